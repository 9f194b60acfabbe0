package com.ixvodor.browser.webview;

import android.content.DialogInterface;

// Forwards dialog button clicks to BaseWebView.
public final class BaseWebViewDialogClickListener implements DialogInterface.OnClickListener {
  /**
   * Keeps no state; passes the dialog and the clicked button or item index through unchanged.
   */
  @Override
  public final void onClick(DialogInterface dialog, int which) {
    BaseWebView.dismissDialog(dialog, which);
  }
}
