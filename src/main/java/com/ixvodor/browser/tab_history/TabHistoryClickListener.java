/*
 * Lets TabHistoryActivity use one listener class for two clicks: the selector fixed at
 * construction picks the static handler, which receives the activity and the clicked view.
 */
package com.ixvodor.browser.tab_history;

import android.view.View;

// Routes a click to the TabHistoryActivity handler chosen by the selector.
public final class TabHistoryClickListener implements View.OnClickListener {
  public final int selector;
  public final TabHistoryActivity activity;

  public TabHistoryClickListener(TabHistoryActivity activity, int selector) {
    this.selector = selector;
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    switch (selector) {
      case 0:
        TabHistoryActivity.onBackClick(activity, view);
        break;
      // Any selector other than 0 falls through to the trash handler.
      default:
        TabHistoryActivity.onTrashClick(activity, view);
        break;
    }
  }
}
