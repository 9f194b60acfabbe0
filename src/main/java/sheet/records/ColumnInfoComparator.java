/*
 * Orders ColumnInfoRecord objects by ascending first column through one shared INSTANCE. For first
 * columns 3 and 7, compare returns -4, and equal first columns give 0.
 */
package sheet.records;

import java.util.Comparator;

import org.apache.poi.hssf.record.ColumnInfoRecord;

public final class ColumnInfoComparator implements Comparator   {
   public static final ColumnInfoComparator INSTANCE = new ColumnInfoComparator();
  @Override
  public final int compare(Object left, Object right) {
    ColumnInfoRecord leftRecord = (ColumnInfoRecord)left;
    ColumnInfoRecord rightRecord = (ColumnInfoRecord)right;
    return leftRecord.getFirstColumn() - rightRecord.getFirstColumn();
  }
}
