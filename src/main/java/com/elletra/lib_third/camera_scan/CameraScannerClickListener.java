/*
 * Dispatches a click to the back or photos handler on CameraScannerActivity, picked by the action
 * code given at construction, and passes along the stored activity and the clicked view.
 */
package com.elletra.lib_third.camera_scan;

import android.view.View;

public final class CameraScannerClickListener implements View.OnClickListener {
    public final int action;
    public final CameraScannerActivity activity;

    public CameraScannerClickListener(CameraScannerActivity cameraScannerActivity, int i) {
        this.action = i;
        this.activity = cameraScannerActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                CameraScannerActivity.onBackButtonClick(activity, view);
                return;
            // Every code other than 0 goes to the photos handler.
            default:
                CameraScannerActivity.onPhotosButtonClick(activity, view);
                return;
        }
    }
}
