/*
 * Wraps the floating game layout, rooted in a FrameLayout, with two required ImageView children:
 * close_window and leading. inflate creates the view tree, and bind resolves both children,
 * throwing when either is missing.
 */
package com.elletra.notification.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elletra.notification.NotificationResources;

/**
 * A view binding class for the layout <code>R.layout.layout_floating_game_view</code>.
 */
public final class LayoutFloatingGameViewBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Holds the view found under the close_window ID; the field name is the camel-case form of
     * that ID.
     */
    @NonNull
    public final ImageView closeWindow;

    @NonNull
    public final ImageView leading;

    private LayoutFloatingGameViewBinding(@NonNull FrameLayout rootView, @NonNull ImageView closeWindow,
                                          @NonNull ImageView leading) {
        this.rootView = rootView;
        this.closeWindow = closeWindow;
        this.leading = leading;
    }

    @NonNull
    public static LayoutFloatingGameViewBinding bind(@NonNull View view) {
        // close_window is searched first. If it is absent, leading is never looked up and the
        // message names close_window.
        int id = NotificationResources.id.close_window;
        ImageView closeWindowView = (ImageView) ViewBindings.findChildViewById(view, id);
        if (closeWindowView != null) {
            id = NotificationResources.id.leading;
            ImageView leadingView = (ImageView) ViewBindings.findChildViewById(view, id);
            if (leadingView != null) {
                // Both children were found, and the cast needs a FrameLayout root.
                return new LayoutFloatingGameViewBinding((FrameLayout) view, closeWindowView, leadingView);
            }
        }

        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static LayoutFloatingGameViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with a null parent and no attaching, so the root gets no LayoutParams
        // from a parent.
        return inflate(inflater, (ViewGroup) null, false);
    }

    @NonNull
    public static LayoutFloatingGameViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                        boolean attachToParent) {
        View root = inflater.inflate(NotificationResources.layout.layout_floating_game_view, parent, false);
        if (attachToParent) {
            // The root is added before bind runs, so if bind throws, the parent still holds the
            // added view.
            parent.addView(root);
        }

        return bind(root);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }
}
