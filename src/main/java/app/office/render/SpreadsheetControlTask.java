/*
 * Runnable that performs one of five spreadsheet control actions, picked by kind. Each action is
 * skipped whenever SSControl.a(control) returns true.
 */
package app.office.render;

import com.prilaria.render.office.ss.control.SSControl;

public final class SpreadsheetControlTask implements Runnable {
    // Selects the action performed by run()
    public final int kind;

    public final SSControl control;

    public SpreadsheetControlTask(SSControl control, int kind) {
        this.kind = kind;
        this.control = control;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            // Kind 0 calls changeZoom on the main frame before SSControl.d, so the zoom change
            // happens first.
            case 0:
                if (!SSControl.a(control)) {
                    control.getMainFrame().changeZoom();
                    SSControl.d(control);
                }
                return;
            // Kinds 1 and 2 run identical code, calling only SSControl.d with no zoom change.
            case 1:
                if (!SSControl.a(control)) {
                    SSControl.d(control);
                }
                return;
            case 2:
                if (!SSControl.a(control)) {
                    SSControl.d(control);
                }
                return;
            case 3:
                if (!SSControl.a(control)) {
                    control.getMainFrame().updateToolsbarStatus();
                }
                return;
            // Any kind outside 0 to 3, negatives included, ends here and calls createPicture on
            // what SSControl.c returns.
            default:
                if (!SSControl.a(control)) {
                    SSControl.c(control).createPicture();
                }
        }
    }
}
