/*
 * Holds typed references to a FrameLayout root, its Lottie animation view and its text view.
 * inflate builds the views from action_complete_layout and hands the root to bind, which resolves
 * the two children in order and fails on the first one absent. The screen bindings further down
 * call bind directly on an included view they found by id.
 */
package com.ixvodor.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.ixvodor.tools.AppResources;

public final class ActionCompleteLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LottieAnimationView lavComplete;

  @NonNull
  public final TextView tvComplete;

  private ActionCompleteLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull LottieAnimationView lavComplete, @NonNull TextView tvComplete) {
    this.rootView = rootView;
    this.lavComplete = lavComplete;
    this.tvComplete = tvComplete;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionCompleteLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root takes no layout parameters from a container and stays detached
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionCompleteLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.action_complete_layout, parent, false);
    // Attaching is done here instead of by the inflater, so a true flag with a null parent fails
    // on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionCompleteLayoutBinding bind(@NonNull View rootView) {
    // When the block is left early, id holds the view that was not found.
    int id;
    missingId: {
      id = AppResources.id.lav_complete;
      LottieAnimationView lavComplete = ViewBindings.findChildViewById(rootView, id);
      // Once a child is missing, the remaining lookups are skipped and control goes straight to
      // the exception below.
      if (lavComplete == null) {
        break missingId;
      }

      id = AppResources.id.tv_complete;
      TextView tvComplete = ViewBindings.findChildViewById(rootView, id);
      if (tvComplete == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException even though both
      // children were found.
      return new ActionCompleteLayoutBinding((FrameLayout) rootView, lavComplete, tvComplete);
    }
    // Example: lav_complete present and tv_complete absent leaves id set to tv_complete, so the
    // message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
