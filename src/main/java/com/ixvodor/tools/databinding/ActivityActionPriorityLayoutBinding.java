/*
 * Binds a screen from activity_action_priority_layout, using the same seventeen ids, in the same
 * lookup order, as the dealwith screen binding above. The ConstraintLayout root carries a loading
 * area, an app card, a content container, five groups, two icons, a Lottie view, a scanning label
 * and four included sub-layouts. bind resolves them one by one, wraps each included view in its
 * own binding class right away, and returns a holder only when nothing is missing. Otherwise it
 * throws naming the first absent id.
 */
package com.ixvodor.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.ixvodor.base.databinding.DialogSimpleMessageBinding;
import com.ixvodor.tools.AppResources;

public final class ActivityActionPriorityLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested holder for the completion panel. Its FrameLayout root had to contain lav_complete and
   * tv_complete for this screen to bind.
   */
  @NonNull
  public final ActionCompleteLayoutBinding actionComplete;

  /**
   * Nested holder for the ad panel. It requires a ConstraintLayout root with fl_ad_container and
   * tv_close inside it.
   */
  @NonNull
  public final ActionAdLayout1Binding adContainer;

  @NonNull
  public final ConstraintLayout clLoading;

  @NonNull
  public final CardView cvApp;

  /**
   * Nested holder that DialogSimpleMessageBinding.bind built from the view with id
   * dissuade_dialog_container.
   */
  @NonNull
  public final DialogSimpleMessageBinding dissuadeDialogContainer;

  @NonNull
  public final FrameLayout flContentContainer;

  @NonNull
  public final Guideline gl1;

  /**
   * ConstraintLayout Group views pass their visibility and elevation to the views they reference.
   * Changing gr1 through gr5 therefore affects several views at once.
   */
  @NonNull
  public final Group gr1;

  @NonNull
  public final Group gr2;

  @NonNull
  public final Group gr3;

  @NonNull
  public final Group gr4;

  @NonNull
  public final Group gr5;

  @NonNull
  public final AppCompatImageView ivIcon1;

  @NonNull
  public final AppCompatImageView ivIcon2;

  @NonNull
  public final LottieAnimationView lav;

  @NonNull
  public final CommonTopBarBinding toolBar;

  @NonNull
  public final TextView tvScanning;

  /**
   * Private, so an instance exists only after bind has resolved every reference passed in.
   */
  private ActivityActionPriorityLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ActionCompleteLayoutBinding actionComplete,
      @NonNull ActionAdLayout1Binding adContainer, @NonNull ConstraintLayout clLoading,
      @NonNull CardView cvApp, @NonNull DialogSimpleMessageBinding dissuadeDialogContainer,
      @NonNull FrameLayout flContentContainer, @NonNull Guideline gl1, @NonNull Group gr1,
      @NonNull Group gr2, @NonNull Group gr3, @NonNull Group gr4, @NonNull Group gr5,
      @NonNull AppCompatImageView ivIcon1, @NonNull AppCompatImageView ivIcon2,
      @NonNull LottieAnimationView lav, @NonNull CommonTopBarBinding toolBar,
      @NonNull TextView tvScanning) {
    this.rootView = rootView;
    this.actionComplete = actionComplete;
    this.adContainer = adContainer;
    this.clLoading = clLoading;
    this.cvApp = cvApp;
    this.dissuadeDialogContainer = dissuadeDialogContainer;
    this.flContentContainer = flContentContainer;
    this.gl1 = gl1;
    this.gr1 = gr1;
    this.gr2 = gr2;
    this.gr3 = gr3;
    this.gr4 = gr4;
    this.gr5 = gr5;
    this.ivIcon1 = ivIcon1;
    this.ivIcon2 = ivIcon2;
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
  public static ActivityActionPriorityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActionPriorityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. Attaching is left to the check below, which
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(AppResources.layout.activity_action_priority_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActionPriorityLayoutBinding bind(@NonNull View rootView) {
    // When the block is left early, id holds the view that was not found.
    int id;
    missingId: {
      id = AppResources.id.action_complete;
      View actionComplete = ViewBindings.findChildViewById(rootView, id);
      if (actionComplete == null) {
        break missingId;
      }
      // Binding the included view immediately means a missing child inside the completion panel
      // throws from ActionCompleteLayoutBinding.bind before any later id here is tried.
      ActionCompleteLayoutBinding binding_actionComplete = ActionCompleteLayoutBinding.bind(actionComplete);

      id = AppResources.id.ad_container;
      View adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }
      // ActionAdLayout1Binding.bind casts this view to ConstraintLayout, so a differently typed ad
      // panel root fails with ClassCastException at this point.
      ActionAdLayout1Binding binding_adContainer = ActionAdLayout1Binding.bind(adContainer);

      id = AppResources.id.cl_loading;
      ConstraintLayout clLoading = ViewBindings.findChildViewById(rootView, id);
      if (clLoading == null) {
        break missingId;
      }

      id = AppResources.id.cv_app;
      CardView cvApp = ViewBindings.findChildViewById(rootView, id);
      if (cvApp == null) {
        break missingId;
      }

      id = AppResources.id.dissuade_dialog_container;
      View dissuadeDialogContainer = ViewBindings.findChildViewById(rootView, id);
      if (dissuadeDialogContainer == null) {
        break missingId;
      }
      // No exception is caught here, so a failure inside DialogSimpleMessageBinding.bind ends this
      // method.
      DialogSimpleMessageBinding binding_dissuadeDialogContainer = DialogSimpleMessageBinding.bind(dissuadeDialogContainer);

      id = AppResources.id.fl_content_container;
      FrameLayout flContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContentContainer == null) {
        break missingId;
      }

      id = AppResources.id.gl_1;
      Guideline gl1 = ViewBindings.findChildViewById(rootView, id);
      if (gl1 == null) {
        break missingId;
      }

      id = AppResources.id.gr_1;
      Group gr1 = ViewBindings.findChildViewById(rootView, id);
      if (gr1 == null) {
        break missingId;
      }

      id = AppResources.id.gr_2;
      Group gr2 = ViewBindings.findChildViewById(rootView, id);
      if (gr2 == null) {
        break missingId;
      }

      id = AppResources.id.gr_3;
      Group gr3 = ViewBindings.findChildViewById(rootView, id);
      if (gr3 == null) {
        break missingId;
      }

      id = AppResources.id.gr_4;
      Group gr4 = ViewBindings.findChildViewById(rootView, id);
      if (gr4 == null) {
        break missingId;
      }

      id = AppResources.id.gr_5;
      Group gr5 = ViewBindings.findChildViewById(rootView, id);
      if (gr5 == null) {
        break missingId;
      }

      id = AppResources.id.iv_icon_1;
      AppCompatImageView ivIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon1 == null) {
        break missingId;
      }

      id = AppResources.id.iv_icon_2;
      AppCompatImageView ivIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon2 == null) {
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
      // The top bar is wrapped before tv_scanning is checked, so an exception from
      // CommonTopBarBinding.bind comes ahead of a missing tv_scanning.
      CommonTopBarBinding binding_toolBar = CommonTopBarBinding.bind(toolBar);

      id = AppResources.id.tv_scanning;
      TextView tvScanning = ViewBindings.findChildViewById(rootView, id);
      if (tvScanning == null) {
        break missingId;
      }

      // Reached only when all seventeen ids and the four nested binds succeed. The root must be a
      // ConstraintLayout, or the cast throws ClassCastException.
      return new ActivityActionPriorityLayoutBinding((ConstraintLayout) rootView,
          binding_actionComplete, binding_adContainer, clLoading, cvApp,
          binding_dissuadeDialogContainer, flContentContainer, gl1, gr1, gr2, gr3, gr4, gr5, ivIcon1,
          ivIcon2, lav, binding_toolBar, tvScanning);
    }
    // Example: if cv_app is present but dissuade_dialog_container is absent, id holds
    // dissuade_dialog_container here, and the lookups from fl_content_container on never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
