/*
 * Holds a shared formula record, the cell that first uses it, and an array with one slot per cell
 * of the formula's range for the FormulaRecordAggregate objects that share it. formulaCount tracks
 * how many slots are in use and starts at 0.
 */
package sheet.records;

import org.apache.poi.hssf.record.SharedFormulaRecord;
import org.apache.poi.hssf.record.aggregates.FormulaRecordAggregate;
import org.apache.poi.ss.util.CellReference;

public final class SharedFormulaTable {
  public final SharedFormulaRecord sharedFormula;
  
  public final CellReference firstCell;

  public final FormulaRecordAggregate[] formulas;

  public int formulaCount;

  
  public SharedFormulaTable(SharedFormulaRecord sharedFormula, CellReference firstCell) {
    // The first cell must lie inside the shared range. Otherwise construction fails with an
    // IllegalArgumentException whose message names both the cell and the range.
    if (!sharedFormula.isInRange(firstCell.getRow(), firstCell.getCol()))
      throw new IllegalArgumentException("First formula cell " + firstCell
          .formatAsString() + " is not shared formula range " + sharedFormula
          .getRange() + "."); 
    this.sharedFormula = sharedFormula;
    this.firstCell = firstCell;
    int nCols = sharedFormula.getLastColumn() - sharedFormula.getFirstColumn() + 1;
    int nRows = sharedFormula.getLastRow() - sharedFormula.getFirstRow() + 1;
    // Example: columns 1 to 3 and rows 1 to 4 give 3 columns times 4 rows, so the array has 12
    // slots.
    this.formulas = new FormulaRecordAggregate[nCols * nRows];
    this.formulaCount = 0;
  }
  
  @Override
  public final String toString() {
    StringBuffer b = new StringBuffer(64);
    com.applovin.mediation.adapters.a_2.u(SharedFormulaTable.class, b, " [");
    // The range is written inside the brackets, so the text ends with that range.
    b.append(this.sharedFormula.getRange());
    b.append("]");
    return b.toString();
  }
}
