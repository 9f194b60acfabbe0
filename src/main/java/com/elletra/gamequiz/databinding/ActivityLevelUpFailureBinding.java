/*
 * Gives typed access to the views of the level-up failure screen layout. Both inflate overloads
 * inflate the layout and pass its root to bind. bind looks up ten required child views by id, in a
 * fixed order, and passes them with the root to the private constructor. That makes bind the only
 * way to get an instance, so every public field is set once and is never null.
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

public final class ActivityLevelUpFailureBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. bind casts the given root to ConstraintLayout, so a root of any
   * other type fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clLevel;

  @NonNull
  public final ConstraintLayout clRecovery;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivLevelBg;

  @NonNull
  public final RewardPackagesView layoutRewardsPack;

  /**
   * Typed as AppCompatTextView, so the view under tv_coins must be that class or a subclass.
   * Otherwise bind fails with a ClassCastException at the assignment, not with the missing-view
   * error.
   */
  @NonNull
  public final AppCompatTextView tvCoins;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvQuestion;

  @NonNull
  public final TextView tvRecovery;

  @NonNull
  public final TextView tvRestart;

  private ActivityLevelUpFailureBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clLevel, @NonNull ConstraintLayout clRecovery,
      @NonNull ImageView ivBg, @NonNull ImageView ivLevelBg,
      @NonNull RewardPackagesView layoutRewardsPack, @NonNull AppCompatTextView tvCoins,
      @NonNull TextView tvLevel, @NonNull TextView tvQuestion, @NonNull TextView tvRecovery,
      @NonNull TextView tvRestart) {
    this.rootView = rootView;
    this.clLevel = clLevel;
    this.clRecovery = clRecovery;
    this.ivBg = ivBg;
    this.ivLevelBg = ivLevelBg;
    this.layoutRewardsPack = layoutRewardsPack;
    this.tvCoins = tvCoins;
    this.tvLevel = tvLevel;
    this.tvQuestion = tvQuestion;
    this.tvRecovery = tvRecovery;
    this.tvRestart = tvRestart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params derived from a parent until the
   * caller adds it somewhere.
   */
  @NonNull
  public static ActivityLevelUpFailureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLevelUpFailureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater with attaching off, so it can still build layout params that
    // suit the parent. Attaching is done separately below, and only when asked for.
    View root = inflater.inflate(ResourceIds.layout.activity_level_up_failure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLevelUpFailureBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block. A failed lookup breaks out while id still holds the id just searched, so the
    // code after the block can name it. The lookups after it are skipped.
    missingId: {
      id = ResourceIds.id.cl_level;
      ConstraintLayout clLevel = ViewBindings.findChildViewById(rootView, id);
      if (clLevel == null) {
        break missingId;
      }

      id = ResourceIds.id.cl_recovery;
      ConstraintLayout clRecovery = ViewBindings.findChildViewById(rootView, id);
      if (clRecovery == null) {
        break missingId;
      }

      id = ResourceIds.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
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

      id = ResourceIds.id.tv_question;
      TextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      id = ResourceIds.id.tv_recovery;
      TextView tvRecovery = ViewBindings.findChildViewById(rootView, id);
      if (tvRecovery == null) {
        break missingId;
      }

      id = ResourceIds.id.tv_restart;
      TextView tvRestart = ViewBindings.findChildViewById(rootView, id);
      if (tvRestart == null) {
        break missingId;
      }

      // Reached only when all ten lookups found a view.
      return new ActivityLevelUpFailureBinding((ConstraintLayout) rootView, clLevel, clRecovery,
          ivBg, ivLevelBg, layoutRewardsPack, tvCoins, tvLevel, tvQuestion, tvRecovery, tvRestart);
    }
    // getResourceName returns the package:type/entry form. For example, if cl_level and
    // cl_recovery are found but iv_bg is not, id holds the iv_bg id and the message ends with that
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
