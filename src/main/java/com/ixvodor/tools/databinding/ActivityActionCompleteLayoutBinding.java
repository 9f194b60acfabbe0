/*
 * Binds a screen whose ConstraintLayout root carries a guideline, a Lottie view, an included top
 * bar and a scanning text view. bind checks the ids in the order gl_1, lav, tool_bar, tv_scanning
 * and stops at the first one missing. The top bar is found as a plain View and then wrapped by
 * CommonTopBarBinding.bind, so its field exposes that nested holder rather than the raw view.
 */
package com.ixvodor.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.ixvodor.tools.AppResources;

public final class ActivityActionCompleteLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline gl1;

  @NonNull
  public final LottieAnimationView lav;

  /**
   * Nested holder over the included top bar; reach the bar's own views through this object's
   * members.
   */
  @NonNull
  public final CommonTopBarBinding toolBar;

  @NonNull
  public final TextView tvScanning;

  private ActivityActionCompleteLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline gl1, @NonNull LottieAnimationView lav,
      @NonNull CommonTopBarBinding toolBar, @NonNull TextView tvScanning) {
    this.rootView = rootView;
    this.gl1 = gl1;
    this.lav = lav;
    this.toolBar = toolBar;
    this.tvScanning = tvScanning;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityActionCompleteLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for no parent and no attaching. The caller must place the returned root into a
    // window or container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActionCompleteLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.activity_action_complete_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActionCompleteLayoutBinding bind(@NonNull View rootView) {
    // When the block is left early, id holds the view that was not found.
    int id;
    missingId: {
      id = AppResources.id.gl_1;
      Guideline gl1 = ViewBindings.findChildViewById(rootView, id);
      if (gl1 == null) {
        break missingId;
      }

      id = AppResources.id.lav;
      LottieAnimationView lav = ViewBindings.findChildViewById(rootView, id);
      if (lav == null) {
        break missingId;
      }

      id = AppResources.id.tool_bar;
      View toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }
      // This runs before tv_scanning is looked up, so anything CommonTopBarBinding.bind throws
      // propagates out of this method before tv_scanning is checked.
      CommonTopBarBinding binding_toolBar = CommonTopBarBinding.bind(toolBar);

      id = AppResources.id.tv_scanning;
      TextView tvScanning = ViewBindings.findChildViewById(rootView, id);
      if (tvScanning == null) {
        break missingId;
      }

      // Reached only when all four ids resolve. The root must be a ConstraintLayout, or the cast
      // throws ClassCastException.
      return new ActivityActionCompleteLayoutBinding((ConstraintLayout) rootView, gl1, lav,
          binding_toolBar, tvScanning);
    }
    // Example: with gl_1 and lav present and tool_bar absent, id equals tool_bar here. That
    // resource name goes into the message, and tv_scanning is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
