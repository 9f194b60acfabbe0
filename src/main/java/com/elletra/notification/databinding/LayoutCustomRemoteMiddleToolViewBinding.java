/*
 * Wraps the middle tool notification layout, rooted in a LinearLayout, with three required
 * children: the btn TextView, the submit ImageView and the title TextView. inflate creates the
 * view tree and passes its root to bind. bind checks the children in a fixed order and stops at
 * the first missing one.
 */
package com.elletra.notification.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elletra.notification.NotificationResources;

/**
 * A view binding class for the layout <code>R.layout.layout_custom_remote_middle_tool_view</code>.
 */
public final class LayoutCustomRemoteMiddleToolViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView btn;

    @NonNull
    public final ImageView submit;

    @NonNull
    public final TextView title;

    private LayoutCustomRemoteMiddleToolViewBinding(@NonNull LinearLayout rootView, @NonNull TextView btn,
                                                    @NonNull ImageView submit, @NonNull TextView title) {
        this.rootView = rootView;
        this.btn = btn;
        this.submit = submit;
        this.title = title;
    }

    @NonNull
    public static LayoutCustomRemoteMiddleToolViewBinding bind(@NonNull View view) {
        // id is reassigned before each lookup, so when a lookup fails it holds the ID that failed.
        // For example, if btn and submit are found but title is absent, the message names title's
        // resource.
        int id = NotificationResources.id.btn;
        TextView btnView = (TextView) ViewBindings.findChildViewById(view, id);
        if (btnView != null) {
            id = NotificationResources.id.submit;
            ImageView submitView = (ImageView) ViewBindings.findChildViewById(view, id);
            if (submitView != null) {
                id = NotificationResources.id.title;
                TextView titleView = (TextView) ViewBindings.findChildViewById(view, id);
                if (titleView != null) {
                    // Reached only when all three lookups succeed. The root must be a
                    // LinearLayout, or the cast throws.
                    return new LayoutCustomRemoteMiddleToolViewBinding((LinearLayout) view, btnView, submitView, titleView);
                }
            }
        }

        // Only failed lookups reach here.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static LayoutCustomRemoteMiddleToolViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    @NonNull
    public static LayoutCustomRemoteMiddleToolViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                                  boolean attachToParent) {
        // The parent is used only for layout parameters. Attaching is left to the next step, so
        // bind gets the inflated root.
        View root = inflater.inflate(NotificationResources.layout.layout_custom_remote_middle_tool_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        // bind runs whether or not the root was attached, so a missing child throws after addView
        // has already added the root.
        return bind(root);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
