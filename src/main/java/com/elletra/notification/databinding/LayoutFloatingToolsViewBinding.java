/*
 * Binds the floating tools layout to six typed fields: close button, button container, background
 * and leading images, submit text and title. Either inflate overload produces the root view and
 * passes it to bind. bind checks every ID in a fixed order and builds the binding only once all
 * six are present.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elletra.notification.R;

public final class LayoutFloatingToolsViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView closeWindow;

  @NonNull
  public final FrameLayout flBtn;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView leading;

  @NonNull
  public final TextView submit;

  @NonNull
  public final TextView title;

  private LayoutFloatingToolsViewBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView closeWindow, @NonNull FrameLayout flBtn, @NonNull ImageView ivBg,
      @NonNull ImageView leading, @NonNull TextView submit, @NonNull TextView title) {
    this.rootView = rootView;
    this.closeWindow = closeWindow;
    this.flBtn = flBtn;
    this.ivBg = ivBg;
    this.leading = leading;
    this.submit = submit;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFloatingToolsViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFloatingToolsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view as the layout's root, which bind
    // expects. When attachToParent is true the root is added to parent afterwards, so parent must
    // be non-null then.
    View root = inflater.inflate(R.layout.layout_floating_tools_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFloatingToolsViewBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so leaving the block at any null result leaves id
    // naming the view that failed. With both iv_bg and submit missing, only iv_bg is reported,
    // because the checks stop at the first gap.
    missingId: {
      id = R.id.close_window;
      AppCompatImageView closeWindow = ViewBindings.findChildViewById(rootView, id);
      if (closeWindow == null) {
        break missingId;
      }

      id = R.id.fl_btn;
      // findChildViewById returns the declared type through an unchecked generic cast. A view with
      // this ID but of another class therefore fails with ClassCastException on assignment, not
      // with the missing-view error.
      FrameLayout flBtn = ViewBindings.findChildViewById(rootView, id);
      if (flBtn == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.leading;
      ImageView leading = ViewBindings.findChildViewById(rootView, id);
      if (leading == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed. The root must also be a FrameLayout or the cast
      // throws.
      return new LayoutFloatingToolsViewBinding((FrameLayout) rootView, closeWindow, flBtn, ivBg,
          leading, submit, title);
    }
    // Converts the failed ID into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
