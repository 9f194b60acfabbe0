/* Stand-in for the TopOn (AnyThink) ad SDK, which no registry serves: only the members the app calls. */
package com.anythink.core.api;

/** A load or show failure. */
public class AdError {
    private final String code;
    private final String desc;

    public AdError(String code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public String getCode() { return code; }
    public String getDesc() { return desc; }
    public String getFullErrorInfo() { return "code:" + code + ", desc:" + desc; }

    public void printStackTrace() {
        System.err.println(getFullErrorInfo());
    }
}
