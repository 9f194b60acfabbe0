/*
 * Reports pull-to-refresh as inactive: the method returns false whatever state it is given.
 */
package app.ui.geometry;

import androidx.compose.material3.pulltorefresh.PullToRefreshState;

public abstract class PullRefreshDefaults {

   public static boolean isPullToRefreshActive(PullToRefreshState state) {
      return false;
   }
}
