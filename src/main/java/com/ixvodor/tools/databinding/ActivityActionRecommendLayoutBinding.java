/*
 * Wraps the activity_action_recommend_layout view tree so callers reach its top bar through a
 * typed field instead of repeated lookups. Instances come only from bind or the inflate overloads.
 * inflate builds the views and hands the root to bind, which finds the tool_bar child, wraps it in
 * its own binding and stores both.
 */
package com.ixvodor.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvodor.tools.AppResources;

public final class ActivityActionRecommendLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonTopBarBinding toolBar;

  private ActivityActionRecommendLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonTopBarBinding toolBar) {
    this.rootView = rootView;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The root must be a ConstraintLayout or the cast on return throws ClassCastException. A missing
   * tool_bar child ends in a NullPointerException naming that id.
   */
  @NonNull
  public static ActivityActionRecommendLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then holds the id to report.
    int id;
    missingId: {
      id = AppResources.id.tool_bar;
      View toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }
      CommonTopBarBinding binding_toolBar = CommonTopBarBinding.bind(toolBar);

      return new ActivityActionRecommendLayoutBinding((ConstraintLayout) rootView, binding_toolBar
          );
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ActivityActionRecommendLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActionRecommendLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets a non-null parent supply layout params without adding
    // the view. When attachToParent is true, parent must be non-null because addView is then
    // called on it.
    View root = inflater.inflate(AppResources.layout.activity_action_recommend_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
