/*
 * Static factories for the Android ad-selection API: one wraps a selection id and its config into
 * an impression-report request, another returns a new, empty config builder.
 */
package app.ads2;

import android.adservices.adselection.AdSelectionConfig;
import android.adservices.adselection.ReportImpressionRequest;

public abstract class AdSelectionHelper {

   public static ReportImpressionRequest newReportImpressionRequest(long adSelectionId, AdSelectionConfig adSelectionConfig) {
      return new ReportImpressionRequest(adSelectionId, adSelectionConfig);
   }

   public static AdSelectionConfig.Builder newConfigBuilder() {
      return new AdSelectionConfig.Builder();
   }

   public static void noOp() {
   }
}
