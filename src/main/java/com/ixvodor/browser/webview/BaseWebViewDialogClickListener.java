package com.ixvodor.browser.webview;

import android.content.DialogInterface;

// Dismisses the dialog on a button click, as BaseWebView's own listener does.
public final class BaseWebViewDialogClickListener implements DialogInterface.OnClickListener {
  /**
   * Keeps no state; the clicked button or item index does not matter.
   */
  @Override
  public final void onClick(DialogInterface dialog, int which) {
    dialog.dismiss();
  }
}
