/*
 * Wraps the tool notification layout, rooted in a LinearLayout, with four required children: a btn
 * TextView, the leading and submit ImageViews, and a title TextView. inflate builds the view tree,
 * and bind turns it into a binding by checking each child in turn.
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
 * A view binding class for the layout <code>R.layout.layout_custom_remote_tool_view</code>.
 */
public final class LayoutCustomRemoteToolViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView btn;

    @NonNull
    public final ImageView leading;

    @NonNull
    public final ImageView submit;

    @NonNull
    public final TextView title;

    /**
     * The constructor is private, so instances come only from bind, which passes it four non-null
     * child views.
     */
    private LayoutCustomRemoteToolViewBinding(@NonNull LinearLayout rootView, @NonNull TextView btn,
                                              @NonNull ImageView leading, @NonNull ImageView submit,
                                              @NonNull TextView title) {
        this.rootView = rootView;
        this.btn = btn;
        this.leading = leading;
        this.submit = submit;
        this.title = title;
    }

    @NonNull
    public static LayoutCustomRemoteToolViewBinding bind(@NonNull View view) {
        // Lookups follow the order btn, leading, submit, title, and id is overwritten before each
        // one. For example, if only submit is missing, id holds submit's ID when the chain falls
        // through, and title is never looked up.
        int id = NotificationResources.id.btn;
        TextView btnView = (TextView) ViewBindings.findChildViewById(view, id);
        if (btnView != null) {
            id = NotificationResources.id.leading;
            ImageView leadingView = (ImageView) ViewBindings.findChildViewById(view, id);
            if (leadingView != null) {
                id = NotificationResources.id.submit;
                ImageView submitView = (ImageView) ViewBindings.findChildViewById(view, id);
                if (submitView != null) {
                    id = NotificationResources.id.title;
                    TextView titleView = (TextView) ViewBindings.findChildViewById(view, id);
                    if (titleView != null) {
                        // A LinearLayout root is required here; any other root class throws
                        // ClassCastException.
                        return new LayoutCustomRemoteToolViewBinding((LinearLayout) view, btnView, leadingView, submitView, titleView);
                    }
                }
            }
        }

        // Every failed lookup ends here, because the successful path returns from inside the
        // nested checks.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static LayoutCustomRemoteToolViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    @NonNull
    public static LayoutCustomRemoteToolViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                            boolean attachToParent) {
        // With attachToRoot false, the inflater returns the layout root instead of the parent,
        // which is what bind needs.
        View root = inflater.inflate(NotificationResources.layout.layout_custom_remote_tool_view, parent, false);
        if (attachToParent) {
            // parent must not be null when attachToParent is true, or this call throws
            // NullPointerException.
            parent.addView(root);
        }

        return bind(root);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
