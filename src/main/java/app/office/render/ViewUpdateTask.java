/*
 * Thread whose run passes a payload to one of three document controls or to a PictureManage,
 * picked by kind. For kinds 0 to 2, owner is cast to the matching control and payload to a List.
 * That List goes to updateViewImages on the main frame unless the control's guard method returns
 * true. Any other kind hands a File to PictureManage.a. The work runs on a separate thread only
 * through start(), and a direct run() call stays on the caller's thread.
 */
package app.office.render;

import com.prilaria.render.office.common.picture.PictureManage;
import com.prilaria.render.office.pg.control.PGControl;
import com.prilaria.render.office.ss.control.SSControl;
import com.prilaria.render.office.wp.control.WPControl;

import java.io.File;
import java.util.List;

public final class ViewUpdateTask extends Thread {
    // Selects which control run() works on
    public final int kind;

    public final Object owner;
    public final Object payload;

    public ViewUpdateTask(Object owner, Object payload, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                {
                    SSControl control = (SSControl) owner;
                    if (!SSControl.a(control)) {
                        SSControl.b(control).getMainFrame().updateViewImages((List) payload);
                    }
                    return;
                }
            case 1:
                {
                    PGControl control = (PGControl) owner;
                    if (!PGControl.b(control)) {
                        PGControl.c(control).getMainFrame().updateViewImages((List) payload);
                    }
                    return;
                }
            case 2:
                {
                    WPControl control = (WPControl) owner;
                    if (!WPControl.a(control)) {
                        WPControl.b(control).getMainFrame().updateViewImages((List) payload);
                    }
                    return;
                }
            default:
                // Exceptions from this call are dropped, including a wrong owner or payload type,
                // but a bad cast in kinds 0 to 2 propagates.
                try {
                    PictureManage.a((PictureManage) owner, (File) payload);
                } catch (Exception ex) {
                    // ignored
                }
                return;
        }
    }
}
