/*
 * Lets SearchActivity use one listener class for six different clicks. Each instance keeps the
 * activity and a selector fixed at construction, and onClick passes the activity and the clicked
 * view to the matching static handler.
 */
package com.ixvodor.browser.search;

import android.view.View;

// Routes a click to the SearchActivity handler chosen by the selector.
public final class SearchActivityClickListener implements View.OnClickListener {
  public final int selector;
  public final SearchActivity activity;

  public SearchActivityClickListener(SearchActivity activity, int selector) {
    this.selector = selector;
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    switch (selector) {
      case 0:
        SearchActivity.onSearchClick(activity, view);
        break;
      case 1:
        SearchActivity.onClearClick(activity, view);
        break;
      case 2:
        SearchActivity.onWwwClick(activity, view);
        break;
      case 3:
        SearchActivity.onMClick(activity, view);
        break;
      case 4:
        SearchActivity.onComClick(activity, view);
        break;
      // Every selector outside 0 to 4, negative ones included, ends up here.
      default:
        SearchActivity.onNetClick(activity, view);
        break;
    }
  }
}
