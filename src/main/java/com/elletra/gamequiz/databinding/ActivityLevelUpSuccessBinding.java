/*
 * Gives typed access to the views of the level-up success layout. The inflate overloads inflate
 * the layout and pass the root to bind. bind checks eight required child views in order and builds
 * the binding only when all of them are present. Otherwise it throws a NullPointerException naming
 * the first id that was not found.
 */
package com.elletra.gamequiz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elletra.game.quiz.ui.view.RewardPackagesView;
import com.elletra.gamequiz.ResourceIds;

/**
 * Instances are immutable; a new one comes from each inflate or bind call.
 */
public final class ActivityLevelUpSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clReward;

  @NonNull
  public final ImageView ivLevelBg;

  @NonNull
  public final RewardPackagesView layoutRewardsPack;

  /**
   * Needs an AppCompatTextView under tv_coins; a plain TextView there makes bind throw a
   * ClassCastException.
   */
  @NonNull
  public final AppCompatTextView tvCoins;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvNextLevel;

  @NonNull
  public final TextView tvReward;

  @NonNull
  public final TextView tvRewardCoins;

  private ActivityLevelUpSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clReward, @NonNull ImageView ivLevelBg,
      @NonNull RewardPackagesView layoutRewardsPack, @NonNull AppCompatTextView tvCoins,
      @NonNull TextView tvLevel, @NonNull TextView tvNextLevel, @NonNull TextView tvReward,
      @NonNull TextView tvRewardCoins) {
    this.rootView = rootView;
    this.clReward = clReward;
    this.ivLevelBg = ivLevelBg;
    this.layoutRewardsPack = layoutRewardsPack;
    this.tvCoins = tvCoins;
    this.tvLevel = tvLevel;
    this.tvNextLevel = tvNextLevel;
    this.tvReward = tvReward;
    this.tvRewardCoins = tvRewardCoins;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflate with a null parent and no attaching.
   */
  @NonNull
  public static ActivityLevelUpSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLevelUpSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always turned off here, so the explicit addView below is the only attach. With
    // attachToParent true, parent must not be null.
    View root = inflater.inflate(ResourceIds.layout.activity_level_up_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLevelUpSuccessBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup that returns null breaks to the error path, leaving id set to the id that
    // failed.
    missingId: {
      id = ResourceIds.id.cl_reward;
      ConstraintLayout clReward = ViewBindings.findChildViewById(rootView, id);
      if (clReward == null) {
        break missingId;
      }

      id = ResourceIds.id.iv_level_bg;
      ImageView ivLevelBg = ViewBindings.findChildViewById(rootView, id);
      if (ivLevelBg == null) {
        break missingId;
      }

      id = ResourceIds.id.layout_rewards_pack;
      RewardPackagesView layoutRewardsPack = ViewBindings.findChildViewById(rootView, id);
      if (layoutRewardsPack == null) {
        break missingId;
      }

      id = ResourceIds.id.tv_coins;
      AppCompatTextView tvCoins = ViewBindings.findChildViewById(rootView, id);
      if (tvCoins == null) {
        break missingId;
      }

      id = ResourceIds.id.tv_level;
      TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = ResourceIds.id.tv_next_level;
      TextView tvNextLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvNextLevel == null) {
        break missingId;
      }

      id = ResourceIds.id.tv_reward;
      TextView tvReward = ViewBindings.findChildViewById(rootView, id);
      if (tvReward == null) {
        break missingId;
      }

      id = ResourceIds.id.tv_reward_coins;
      TextView tvRewardCoins = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardCoins == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout for this cast to succeed.
      return new ActivityLevelUpSuccessBinding((ConstraintLayout) rootView, clReward, ivLevelBg,
          layoutRewardsPack, tvCoins, tvLevel, tvNextLevel, tvReward, tvRewardCoins);
    }
    // For example, if the first five views are found but tv_next_level is missing, id is the
    // tv_next_level id and its full resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
