// Stand-in for Google's User Messaging Platform (not served): parameters of a consent request.
package com.google.android.ump;

/** Parameters of a consent request (none are used). */
public class ConsentRequestParameters {
    /** Builds the parameters. */
    public static class Builder {
        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}
