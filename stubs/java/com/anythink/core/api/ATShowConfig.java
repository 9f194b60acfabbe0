/* Stand-in for the TopOn (AnyThink) ad SDK, which no registry serves: only the members the app calls. */
package com.anythink.core.api;

/** Show options: the scenario id. */
public final class ATShowConfig {
    public final String scenarioId;

    private ATShowConfig(String scenarioId) {
        this.scenarioId = scenarioId;
    }

    /** Builds an ATShowConfig. */
    public static final class Builder {
        private String scenarioId = "";

        public Builder scenarioId(String id) {
            scenarioId = id;
            return this;
        }

        public ATShowConfig build() {
            return new ATShowConfig(scenarioId);
        }
    }
}
