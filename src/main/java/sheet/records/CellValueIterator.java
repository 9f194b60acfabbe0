/*
 * Walks a two-dimensional array of cell value records row by row and column by column, returning
 * only the non-null cells. The kind field picks which of two ValueRecordsAggregate types supplies
 * the array. advance keeps rowIndex and colIndex parked on the next cell to return, so hasNext
 * only checks whether rowIndex is still inside the outer array. next copies that position into row
 * and column before advancing, and remove clears the slot at row and column, which is the cell
 * last returned by next.
 */
package sheet.records;

import java.util.Iterator;

import org.apache.poi.hssf.record.CellValueRecordInterface;
import org.apache.poi.hssf.record.aggregates.ValueRecordsAggregate;

public final class CellValueIterator implements Iterator {
  // 0: Apache POI aggregate, 1: document renderer aggregate
  public final  int kind;
  public final Iterable aggregate;
  /**
   * row and column hold the position of the last cell handed out by next, which remove reads. They
   * start at 0 and -1.
   */
  public int column;
  public int row;
  /**
   * rowIndex and colIndex point at the next cell to return. A colIndex of -1 means the scan of row
   * rowIndex has not started yet.
   */
  public int rowIndex;
  public int colIndex;

  public CellValueIterator(com.prilaria.render.office.fc.hssf.record.aggregates.ValueRecordsAggregate aggregate){
    kind = 1;
    this.aggregate = aggregate;
    this.row = 0;
    this.column = -1;
    this.rowIndex = 0;
    this.colIndex = -1;
    // Calls advance once so the first non-null cell is already located before hasNext is asked.
    advance();
  }
  public CellValueIterator(ValueRecordsAggregate aggregate) {
    kind = 0;
    this.aggregate = aggregate;
    this.row = 0;
    this.column = -1;
    this.rowIndex = 0;
    this.colIndex = -1;
    advance();
  }
  // moves to the next non-null cell, or past the last row
  public final void advance() {
    switch (kind) {
      case 0:
        if (rowIndex < ((ValueRecordsAggregate) aggregate).records.length) {
          // Example: for records [[A, null], null, [null, B]], a scan starting at (0,-1) stops at
          // (0,0) on A. The next scan steps over (0,1), runs off row 0, skips null row 1, passes
          // (2,0) and stops at (2,1) on B. One more scan runs off row 2 and leaves rowIndex at 3,
          // so hasNext becomes false.
          while (rowIndex < ((ValueRecordsAggregate) aggregate).records.length) {
            // Each pass moves one column right. A null row, or a column past the row's end, sends
            // the scan to the start of the next row.
            ++colIndex;
            if (((ValueRecordsAggregate) aggregate).records[rowIndex] == null  || colIndex >= ((ValueRecordsAggregate) aggregate).records[rowIndex].length) {
              ++rowIndex;
              colIndex = -1;
            } else if (((ValueRecordsAggregate) aggregate).records[rowIndex][colIndex] != null) {
              return;
            }
          }
        }
        return;
      case 1:
        // The same scan as kind 0, reading the array through the static getRecords of the kind 1
        // aggregate each time.
        if (rowIndex < com.prilaria.render.office.fc.hssf.record.aggregates.ValueRecordsAggregate.getRecords((com.prilaria.render.office.fc.hssf.record.aggregates.ValueRecordsAggregate) aggregate).length) {
          while (rowIndex < com.prilaria.render.office.fc.hssf.record.aggregates.ValueRecordsAggregate.getRecords((com.prilaria.render.office.fc.hssf.record.aggregates.ValueRecordsAggregate) aggregate).length) {
            ++colIndex;
            if (com.prilaria.render.office.fc.hssf.record.aggregates.ValueRecordsAggregate.getRecords((com.prilaria.render.office.fc.hssf.record.aggregates.ValueRecordsAggregate) aggregate)[rowIndex] == null  || colIndex >= com.prilaria.render.office.fc.hssf.record.aggregates.ValueRecordsAggregate.getRecords((com.prilaria.render.office.fc.hssf.record.aggregates.ValueRecordsAggregate) aggregate)[rowIndex].length) {
              ++rowIndex;
              colIndex = -1;
            } else if (com.prilaria.render.office.fc.hssf.record.aggregates.ValueRecordsAggregate.getRecords((com.prilaria.render.office.fc.hssf.record.aggregates.ValueRecordsAggregate) aggregate)[rowIndex][colIndex] != null) {
              return;
            }
          }
        }

    }
  }

  @Override
  public final boolean hasNext() {
    // Any kind other than 1 is read as an Apache POI aggregate.
    switch (kind)
    {
      case 0:
      default:
        return rowIndex < ((ValueRecordsAggregate) aggregate).records.length;
      case 1:
        return rowIndex < com.prilaria.render.office.fc.hssf.record.aggregates.ValueRecordsAggregate.getRecords((com.prilaria.render.office.fc.hssf.record.aggregates.ValueRecordsAggregate) aggregate)
                .length;

    }
  }

  @Override
  public final Object next() {
    switch (kind) {
      case 0:
              // Checked before reading, so an exhausted iterator throws IndexOutOfBoundsException
              // instead of indexing past the array.
              if(!hasNext()){
                throw new IndexOutOfBoundsException("iterator has no next");
              }
              // The position is saved before advance moves rowIndex and colIndex, so that remove
              // can later clear exactly this slot.
              row = rowIndex;
              column = colIndex;
              CellValueRecordInterface record = ((ValueRecordsAggregate) this.aggregate)
                      .records[row][column];
              advance();
              return record;
      default:
        if(!hasNext()){
          throw new IndexOutOfBoundsException("iterator has no next");
        }
        row = rowIndex;
        column = colIndex;
        com.prilaria.render.office.fc.hssf.record.CellValueRecordInterface documentRecord = com.prilaria
                .render.office.fc.hssf.record.aggregates.ValueRecordsAggregate.getRecords(
                (com.prilaria.render.office.fc.hssf.record.aggregates.ValueRecordsAggregate) aggregate)[row][column];
        advance();
        return documentRecord;
    }
  }

  @Override
  public final void remove() {
    // Removal only nulls the array slot. advance already skips null entries, so the current scan
    // is not disturbed, and any later walk over the array also skips that cell.
    switch(kind) {
      case 0:
        ((ValueRecordsAggregate)this.aggregate).records[this.row][this.column] = null;
        return;
      case 1:
        com.prilaria.render.office.fc.hssf.record.aggregates.ValueRecordsAggregate.getRecords((com.prilaria.render.office.fc.hssf.record.aggregates.ValueRecordsAggregate) aggregate)[this.row][this.column] = null;

    }
  }
}
