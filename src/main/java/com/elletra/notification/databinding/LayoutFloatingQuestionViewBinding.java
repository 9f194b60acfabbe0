/*
 * Binds the floating question layout, exposing its close button and content text view. bind finds
 * both by ID and throws naming the first one absent, so a successful binding always holds two
 * non-null children.
 */
package com.elletra.notification.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elletra.notification.R;

public final class LayoutFloatingQuestionViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView closeWindow;

  @NonNull
  public final AppCompatTextView content;

  private LayoutFloatingQuestionViewBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView closeWindow, @NonNull AppCompatTextView content) {
    this.rootView = rootView;
    this.closeWindow = closeWindow;
    this.content = content;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFloatingQuestionViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFloatingQuestionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left out of inflation so the inflated root itself is what gets bound. Parent is
    // used only for layout parameters here and must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.layout_floating_question_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFloatingQuestionViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run close_window then content. If the first is missing, the second is never
    // searched, and id keeps close_window for the error message.
    missingId: {
      id = R.id.close_window;
      AppCompatImageView closeWindow = ViewBindings.findChildViewById(rootView, id);
      if (closeWindow == null) {
        break missingId;
      }

      id = R.id.content;
      AppCompatTextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here instead of being bound.
      return new LayoutFloatingQuestionViewBinding((FrameLayout) rootView, closeWindow, content);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
