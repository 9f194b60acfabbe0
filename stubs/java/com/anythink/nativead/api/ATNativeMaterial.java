/* Stand-in for the TopOn (AnyThink) ad SDK, which no registry serves: only the members the app calls. */
package com.anythink.nativead.api;

import android.view.View;
import com.anythink.core.api.ATPlaceholder;

/** The placeholder ad's texts; its media is the solid "Ad" box. */
public class ATNativeMaterial {
    private final Runnable onClick;

    ATNativeMaterial(Runnable onClick) {
        this.onClick = onClick;
    }

    public String getTitle() { return "Ad"; }
    public String getDescriptionText() { return "Placeholder ad"; }
    public String getCallToActionText() { return "Open"; }
    public String getIconImageUrl() { return "placeholder"; }
    public String getMainImageUrl() { return ""; }
    public View getAdIconView() { return null; }

    public View getAdMediaView(Object... args) {
        View parent = args.length > 0 && args[0] instanceof View ? (View) args[0] : null;
        return parent == null ? null : ATPlaceholder.box(parent.getContext(), onClick);
    }
}
