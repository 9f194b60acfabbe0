/*
 * Wraps the news notification layout, rooted in a FrameLayout, with a leading ImageView and a
 * title TextView as required children. inflate produces the view tree, and bind resolves both
 * children or throws an error naming the one it could not find.
 */
package com.elletra.notification.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elletra.notification.NotificationResources;

/**
 * A view binding class for the layout <code>R.layout.layout_custom_remote_news_view</code>.
 */
public final class LayoutCustomRemoteNewsViewBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView leading;

    @NonNull
    public final TextView title;

    private LayoutCustomRemoteNewsViewBinding(@NonNull FrameLayout rootView, @NonNull ImageView leading,
                                              @NonNull TextView title) {
        this.rootView = rootView;
        this.leading = leading;
        this.title = title;
    }

    @NonNull
    public static LayoutCustomRemoteNewsViewBinding bind(@NonNull View view) {
        // Lookups run leading first, then title, and id always holds the most recent ID. If
        // leading is missing, title is never searched and the error names leading.
        int id = NotificationResources.id.leading;
        ImageView leadingView = (ImageView) ViewBindings.findChildViewById(view, id);
        if (leadingView != null) {
            id = NotificationResources.id.title;
            TextView titleView = (TextView) ViewBindings.findChildViewById(view, id);
            if (titleView != null) {
                // A root other than FrameLayout fails this cast with ClassCastException.
                return new LayoutCustomRemoteNewsViewBinding((FrameLayout) view, leadingView, titleView);
            }
        }

        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static LayoutCustomRemoteNewsViewBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes in the XML are not turned into
        // LayoutParams, and nothing is attached.
        return inflate(inflater, (ViewGroup) null, false);
    }

    @NonNull
    public static LayoutCustomRemoteNewsViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                            boolean attachToParent) {
        View root = inflater.inflate(NotificationResources.layout.layout_custom_remote_news_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        // Returns the same FrameLayout that was passed to bind.
        return this.rootView;
    }
}
