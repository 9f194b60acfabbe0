/*
 * Callable that reads one value from the analytics instance's zza helper, picked by mode, so the
 * read can be handed to an executor.
 */
package app.analytics;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.concurrent.Callable;

public final class AnalyticsCallable implements Callable {
   public final int mode;
   public final FirebaseAnalytics analytics;

   public AnalyticsCallable(final FirebaseAnalytics analytics, final int mode) {
      this.mode = mode;
      this.analytics = analytics;
   }

   @Override
   public final Object call() {
      // Mode 0 reads zzl; every other mode, including 1 and negatives, falls through to the
      // default branch and reads zzh.
      switch (mode) {
         default:
            return FirebaseAnalytics.zza(analytics).zzh();
         case 0:
            return FirebaseAnalytics.zza(analytics).zzl();
      }
   }
}
