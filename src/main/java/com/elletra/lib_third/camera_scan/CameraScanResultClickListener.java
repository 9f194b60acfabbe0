/*
 * Dispatches a view click to one of four static handlers on CameraScanResultActivity, chosen by
 * the action code fixed at construction. The stored activity and label string are passed along
 * with the clicked view, so one listener class can serve several buttons.
 */
package com.elletra.lib_third.camera_scan;

import android.view.View;

public final class CameraScanResultClickListener implements View.OnClickListener {
    public final int action;
    public final CameraScanResultActivity activity;
    public final String label;

    public CameraScanResultClickListener(CameraScanResultActivity cameraScanResultActivity, String str, int i) {
        this.action = i;
        this.activity = cameraScanResultActivity;
        this.label = str;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                CameraScanResultActivity.onCopyClick(activity, label, view);
                return;
            case 1:
                CameraScanResultActivity.onShareClick(activity, label, view);
                return;
            case 2:
                CameraScanResultActivity.onSearchClick(activity, label, view);
                return;
            // Any code other than 0, 1 or 2 reaches the visit handler.
            default:
                CameraScanResultActivity.onVisitClick(activity, label, view);
                return;
        }
    }
}
