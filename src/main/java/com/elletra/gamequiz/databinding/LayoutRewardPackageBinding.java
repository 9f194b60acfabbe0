/*
 * Binds the reward package layout: three numbered sets, each an ImageView, a LottieAnimationView
 * and a TextView, plus one ProgressBar, all under a ConstraintLayout root. inflate builds the tree
 * from the layout resource and passes its root to bind. bind looks up all ten children and only
 * builds an instance if each one is present, then exposes them as public final fields. A binding
 * stays tied to the views it was built from, so a new root needs a new call to bind.
 */
package com.elletra.gamequiz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.elletra.gamequiz.R;

public final class LayoutRewardPackageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLevel1;

  @NonNull
  public final ImageView ivLevel2;

  @NonNull
  public final ImageView ivLevel3;

  @NonNull
  public final LottieAnimationView lottieLevel1;

  @NonNull
  public final LottieAnimationView lottieLevel2;

  @NonNull
  public final LottieAnimationView lottieLevel3;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvLevel1;

  @NonNull
  public final TextView tvLevel2;

  @NonNull
  public final TextView tvLevel3;

  private LayoutRewardPackageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivLevel1, @NonNull ImageView ivLevel2, @NonNull ImageView ivLevel3,
      @NonNull LottieAnimationView lottieLevel1, @NonNull LottieAnimationView lottieLevel2,
      @NonNull LottieAnimationView lottieLevel3, @NonNull ProgressBar progressBar,
      @NonNull TextView tvLevel1, @NonNull TextView tvLevel2, @NonNull TextView tvLevel3) {
    this.rootView = rootView;
    this.ivLevel1 = ivLevel1;
    this.ivLevel2 = ivLevel2;
    this.ivLevel3 = ivLevel3;
    this.lottieLevel1 = lottieLevel1;
    this.lottieLevel2 = lottieLevel2;
    this.lottieLevel3 = lottieLevel3;
    this.progressBar = progressBar;
    this.tvLevel1 = tvLevel1;
    this.tvLevel2 = tvLevel2;
    this.tvLevel3 = tvLevel3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRewardPackageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and is left detached, so the
    // caller must add getRoot() to a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRewardPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root layout params that fit that
    // parent while still returning the root itself for bind. The manual addView then attaches it
    // only on request, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.layout_reward_package, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRewardPackageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Lookups run in field order: iv_level1 to 3, lottie_level1 to 3, progressBar, then
      // tv_level1 to 3. The exception therefore names only the earliest missing id in this order,
      // even when several are absent.
      id = R.id.iv_level1;
      ImageView ivLevel1 = ViewBindings.findChildViewById(rootView, id);
      if (ivLevel1 == null) {
        break missingId;
      }

      id = R.id.iv_level2;
      ImageView ivLevel2 = ViewBindings.findChildViewById(rootView, id);
      if (ivLevel2 == null) {
        break missingId;
      }

      id = R.id.iv_level3;
      ImageView ivLevel3 = ViewBindings.findChildViewById(rootView, id);
      if (ivLevel3 == null) {
        break missingId;
      }

      id = R.id.lottie_level1;
      LottieAnimationView lottieLevel1 = ViewBindings.findChildViewById(rootView, id);
      if (lottieLevel1 == null) {
        break missingId;
      }

      id = R.id.lottie_level2;
      LottieAnimationView lottieLevel2 = ViewBindings.findChildViewById(rootView, id);
      if (lottieLevel2 == null) {
        break missingId;
      }

      id = R.id.lottie_level3;
      LottieAnimationView lottieLevel3 = ViewBindings.findChildViewById(rootView, id);
      if (lottieLevel3 == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_level1;
      TextView tvLevel1 = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel1 == null) {
        break missingId;
      }

      id = R.id.tv_level2;
      TextView tvLevel2 = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel2 == null) {
        break missingId;
      }

      id = R.id.tv_level3;
      TextView tvLevel3 = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel3 == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. The views in each group share a
      // type, so swapping tvLevel1 and tvLevel2, for example, would still compile but put each
      // view in the wrong field.
      return new LayoutRewardPackageBinding((ConstraintLayout) rootView, ivLevel1, ivLevel2,
          ivLevel3, lottieLevel1, lottieLevel2, lottieLevel3, progressBar, tvLevel1, tvLevel2,
          tvLevel3);
    }
    // id still holds the last id that was tried, which is the first one missing, and
    // getResourceName turns that number into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
