/* Stand-in for the TopOn (AnyThink) ad SDK, which no registry serves: only the members the app calls. */
package com.anythink.core.api;

/** Debugger settings; the stand-in ignores them. */
public final class ATDebuggerConfig {
    private ATDebuggerConfig() {}

    /** Builds a config for one network. */
    public static final class Builder {
        public Builder(int networkFirmId) {}

        public ATDebuggerConfig build() {
            return new ATDebuggerConfig();
        }
    }
}
