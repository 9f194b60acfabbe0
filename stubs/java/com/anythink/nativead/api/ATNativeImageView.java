/* Stand-in for the TopOn (AnyThink) ad SDK, which no registry serves: only the members the app calls. */
package com.anythink.nativead.api;

import android.content.Context;
import android.graphics.Color;
import android.widget.ImageView;

/** An image of the ad; the stand-in draws a solid colour instead of fetching the URL. */
public class ATNativeImageView extends ImageView {
    public ATNativeImageView(Context context) {
        super(context);
    }

    public void setImage(String url) {
        setBackgroundColor(Color.rgb(0x3A, 0x6E, 0xA5));
    }
}
