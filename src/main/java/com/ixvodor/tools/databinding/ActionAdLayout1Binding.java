/*
 * Holds typed references to a ConstraintLayout root, an ad FrameLayout and a close TextView. Both
 * inflate overloads end in bind, which looks up each required child by id and builds the holder
 * only when every one is present, so callers can read the public fields without null checks.
 */
package com.ixvodor.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvodor.tools.AppResources;

public final class ActionAdLayout1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flAdContainer;

  @NonNull
  public final TextView tvClose;

  private ActionAdLayout1Binding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flAdContainer, @NonNull TextView tvClose) {
    this.rootView = rootView;
    this.flAdContainer = flAdContainer;
    this.tvClose = tvClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionAdLayout1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionAdLayout1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets its layout parameters shape the root, while false holds off attaching.
    // When attachToParent is true, parent must be non-null, because addView is then called on it.
    View root = inflater.inflate(AppResources.layout.action_ad_layout_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionAdLayout1Binding bind(@NonNull View rootView) {
    // When the block is left early, id holds the view that was not found.
    int id;
    // Lookups run in field order, and the first missing child stops the rest, so only one name is
    // ever reported.
    missingId: {
      id = AppResources.id.fl_ad_container;
      FrameLayout flAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (flAdContainer == null) {
        break missingId;
      }

      id = AppResources.id.tv_close;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other type fails here with ClassCastException,
      // after both lookups have succeeded.
      return new ActionAdLayout1Binding((ConstraintLayout) rootView, flAdContainer, tvClose);
    }
    // Example: if fl_ad_container is found but tv_close is not, id still holds tv_close, and
    // getResourceName gives its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
