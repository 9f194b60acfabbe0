/*
 * Wraps the question notification layout, rooted in a FrameLayout, with four required children: a
 * content TextView, the judge_false and judge_true ImageViews, and a leading TextView. inflate
 * creates the view tree and passes it to bind. bind resolves the children in that order and throws
 * on the first one that is absent.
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
 * A view binding class for the layout <code>R.layout.layout_custom_remote_question_view</code>.
 */
public final class LayoutCustomRemoteQuestionViewBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView content;

    @NonNull
    public final ImageView judgeFalse;

    @NonNull
    public final ImageView judgeTrue;

    /**
     * Here leading is a TextView, while the game and news layouts bind the same ID as an
     * ImageView; the cast in bind follows this layout.
     */
    @NonNull
    public final TextView leading;

    private LayoutCustomRemoteQuestionViewBinding(@NonNull FrameLayout rootView, @NonNull TextView content,
                                                  @NonNull ImageView judgeFalse, @NonNull ImageView judgeTrue,
                                                  @NonNull TextView leading) {
        this.rootView = rootView;
        this.content = content;
        this.judgeFalse = judgeFalse;
        this.judgeTrue = judgeTrue;
        this.leading = leading;
    }

    @NonNull
    public static LayoutCustomRemoteQuestionViewBinding bind(@NonNull View view) {
        // id tracks the ID being searched. If content and judge_false are found but judge_true is
        // missing, the chain stops there, leading is never searched, and the message names
        // judge_true.
        int id = NotificationResources.id.content;
        TextView contentView = (TextView) ViewBindings.findChildViewById(view, id);
        if (contentView != null) {
            id = NotificationResources.id.judge_false;
            ImageView judgeFalseView = (ImageView) ViewBindings.findChildViewById(view, id);
            if (judgeFalseView != null) {
                id = NotificationResources.id.judge_true;
                ImageView judgeTrueView = (ImageView) ViewBindings.findChildViewById(view, id);
                if (judgeTrueView != null) {
                    id = NotificationResources.id.leading;
                    TextView leadingView = (TextView) ViewBindings.findChildViewById(view, id);
                    if (leadingView != null) {
                        // All four children were found, and the root must be a FrameLayout for
                        // this cast to succeed.
                        return new LayoutCustomRemoteQuestionViewBinding((FrameLayout) view, contentView, judgeFalseView, judgeTrueView, leadingView);
                    }
                }
            }
        }

        // getResourceName turns the numeric ID into its resource name, so the message shows which
        // view the layout lacks.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static LayoutCustomRemoteQuestionViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    @NonNull
    public static LayoutCustomRemoteQuestionViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                                boolean attachToParent) {
        // Passing false makes the inflater return the layout root itself; attaching is done
        // manually below.
        View root = inflater.inflate(NotificationResources.layout.layout_custom_remote_question_view, parent, false);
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
