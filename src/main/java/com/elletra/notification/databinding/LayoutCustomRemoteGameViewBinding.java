/*
 * Wraps the game notification layout, whose root is a FrameLayout, and exposes its one required
 * child, the leading ImageView. inflate builds the view tree and hands its root to bind. bind
 * looks up the child and either returns a binding that holds both views or throws.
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
 * A view binding class for the layout <code>R.layout.layout_custom_remote_game_view</code>.
 */
public final class LayoutCustomRemoteGameViewBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView leading;

    private LayoutCustomRemoteGameViewBinding(@NonNull FrameLayout rootView,
                                              @NonNull ImageView leading) {
        this.rootView = rootView;
        this.leading = leading;
    }

    @NonNull
    public static LayoutCustomRemoteGameViewBinding bind(@NonNull View view) {
        // findChildViewById searches the children of view, not view itself, so a root carrying
        // this ID would not match.
        int id = NotificationResources.id.leading;
        ImageView leadingView = (ImageView) ViewBindings.findChildViewById(view, id);
        if (leadingView == null) {
            String missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        } else {
            // The cast assumes a FrameLayout root; any other root class throws ClassCastException.
            return new LayoutCustomRemoteGameViewBinding((FrameLayout) view, leadingView);
        }
    }

    @NonNull
    public static LayoutCustomRemoteGameViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    @NonNull
    public static LayoutCustomRemoteGameViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                            boolean attachToParent) {
        // Passing false keeps the inflater from attaching the root itself. Attaching is done below
        // instead, so bind always receives the layout root rather than the parent.
        View root = inflater.inflate(NotificationResources.layout.layout_custom_remote_game_view, parent, false);
        // When attachToParent is true, parent must not be null, or addView throws
        // NullPointerException.
        if (attachToParent) {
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
