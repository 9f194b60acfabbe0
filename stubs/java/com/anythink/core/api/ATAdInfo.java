/* Stand-in for the TopOn (AnyThink) ad SDK, which no registry serves: only the members the app calls. */
package com.anythink.core.api;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/** What one shown placeholder ad reports: its placement and no revenue. */
public class ATAdInfo {
    private final String placementId;
    private final String showId = UUID.randomUUID().toString();

    public ATAdInfo(String placementId) {
        this.placementId = placementId;
    }

    public String getAdsourceId() { return placementId; }
    public String getCurrency() { return "USD"; }
    public String getEcpmPrecision() { return "estimated"; }
    public Map<String, Object> getExtInfoMap() { return new HashMap<>(); }
    public int getNetworkFirmId() { return 0; }
    public String getNetworkName() { return "Placeholder"; }
    public String getNetworkPlacementId() { return placementId; }
    public String getPlacementId() { return placementId; }
    public Double getPublisherRevenue() { return 0.0; }
    public String getShowId() { return showId; }
    public String getTopOnPlacementId() { return placementId; }

    @Override
    public String toString() {
        return "ATAdInfo{placementId=" + placementId + ", showId=" + showId + "}";
    }
}
