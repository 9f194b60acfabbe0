/* Stand-in for the TopOn (AnyThink) ad SDK, which no registry serves: only the members the app calls. */
package com.anythink.nativead.api;

import android.view.View;
import java.util.ArrayList;
import java.util.List;

/** The views a native ad registers; a tap on a click view counts as a click. */
public class ATNativePrepareInfo {
    List<View> clickViews = new ArrayList<>();

    public void setClickViewList(List<View> views) { clickViews = views; }
    public void setTitleView(View view) {}
    public void setDescView(View view) {}
    public void setCtaView(View view) {}
    public void setIconView(View view) {}
    public void setMainImageView(View view) {}
}
