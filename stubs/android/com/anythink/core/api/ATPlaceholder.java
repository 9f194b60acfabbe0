/* Stand-in for the TopOn (AnyThink) ad SDK, which no registry serves: only the members the app calls. */
package com.anythink.core.api;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * The stand-in's ad: a solid box that says "Ad". Full-screen ads lay it over the activity with a
 * "Close" button; native ads put it in their container.
 */
public final class ATPlaceholder {
    // Asynchronous, as the SDK's own threads are: a layout barrier that the host leaves on the main
    // queue does not hold its callbacks back.
    private static final Handler MAIN = Handler.createAsync(Looper.getMainLooper());

    private ATPlaceholder() {}

    /** How long a load takes: the ad is there at once, but callbacks come as from a network. */
    public static final long LOAD_MILLIS = 300;

    /** Runs on the main thread after the caller returns, as the SDK's callbacks do. */
    public static void post(Runnable r) {
        MAIN.post(r);
    }

    /** Runs a load's callback on the main thread, [LOAD_MILLIS] after the request. */
    public static void loaded(Runnable r) {
        MAIN.postDelayed(r, LOAD_MILLIS);
    }

    /** The solid "Ad" box; a tap on it counts as a click. */
    public static TextView box(Context context, Runnable onClick) {
        TextView box = new TextView(context);
        box.setText("Ad");
        box.setTextSize(32);
        box.setTextColor(Color.WHITE);
        box.setBackgroundColor(Color.rgb(0x3A, 0x6E, 0xA5));
        box.setGravity(Gravity.CENTER);
        box.setMinHeight(120);
        box.setOnClickListener(v -> onClick.run());
        return box;
    }

    /** Lays a full-screen ad over the activity until "Close" is tapped. */
    public static void showFullScreen(Activity activity, ViewGroup into, Runnable onClick, Runnable onClose) {
        ViewGroup parent = into != null ? into : (ViewGroup) activity.getWindow().getDecorView();
        FrameLayout overlay = new FrameLayout(activity);
        overlay.setBackgroundColor(Color.rgb(0x20, 0x20, 0x20));
        overlay.setClickable(true);
        FrameLayout.LayoutParams boxLp = new FrameLayout.LayoutParams(-1, -1);
        boxLp.setMargins(24, 96, 24, 24);
        overlay.addView(box(activity, onClick), boxLp);
        TextView close = new TextView(activity);
        close.setText("Close");
        close.setTextColor(Color.WHITE);
        close.setBackgroundColor(Color.BLACK);
        close.setPadding(24, 16, 24, 16);
        close.setOnClickListener(v -> {
            parent.removeView(overlay);
            onClose.run();
        });
        overlay.addView(close, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.END));
        parent.addView(overlay, new ViewGroup.LayoutParams(-1, -1));
    }
}
