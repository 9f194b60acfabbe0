/*
 * Runnable that sends action events, picked by kind, to the object Spreadsheet.a returns for the
 * stored spreadsheet.
 */
package app.office.render;

import com.prilaria.render.office.ss.control.Spreadsheet;
import com.prilaria.render.office.ss.model.baseModel.Sheet;

public final class SpreadsheetSheetTask implements Runnable {
    // Selects the action performed by run()
    public final int kind;

    public final Spreadsheet spreadsheet;

    public SpreadsheetSheetTask(Spreadsheet spreadsheet, int kind) {
        this.kind = kind;
        this.spreadsheet = spreadsheet;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            // Kinds 0 and 1 are identical and send only event 536870922 with a null argument.
            case 0:
                Spreadsheet.a(spreadsheet).actionEvent(536870922, null);
                return;
            case 1:
                Spreadsheet.a(spreadsheet).actionEvent(536870922, null);
                return;
            default:
                // Looks up the sheet for the value Spreadsheet.b gives, in the object
                // Spreadsheet.d returns, to build a label: if c gives "Book1" and the sheet is
                // named "Sheet2", the text is "Book1 : Sheet2".
                Sheet sheet = Spreadsheet.d(spreadsheet).getSheet(Spreadsheet.b(spreadsheet));
                Spreadsheet.a(spreadsheet).actionEvent(1073741824, Spreadsheet.c(spreadsheet) + " : " + sheet.getSheetName());
                Spreadsheet.a(spreadsheet).actionEvent(26, Boolean.FALSE);
                // Closes with the same event kinds 0 and 1 send, then requests a redraw.
                Spreadsheet.a(spreadsheet).actionEvent(536870922, null);
                spreadsheet.postInvalidate();
        }
    }
}
