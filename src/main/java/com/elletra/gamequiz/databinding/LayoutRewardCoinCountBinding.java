/*
 * Binds the reward coin count layout by finding three child views under a ConstraintLayout root
 * and keeping them in final fields. Both inflate methods end in bind, and bind can also be called
 * on a root that is already inflated, so an instance is built only when every child is found and
 * the root casts to ConstraintLayout.
 */
package com.elletra.gamequiz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elletra.gamequiz.R;

public final class LayoutRewardCoinCountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout fl;

  @NonNull
  public final ImageFilterView ivCoins;

  @NonNull
  public final TextView tvRewardCount;

  private LayoutRewardCoinCountBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout fl,
      @NonNull ImageFilterView ivCoins, @NonNull TextView tvRewardCount) {
    this.rootView = rootView;
    this.fl = fl;
    this.ivCoins = ivCoins;
    this.tvRewardCount = tvRewardCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRewardCoinCountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRewardCoinCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root, and attach is
    // false so inflate returns the layout's own root rather than the parent. Attaching is done by
    // hand below, so a caller passing true must also pass a non-null parent, because addView is
    // called on it.
    View root = inflater.inflate(R.layout.layout_reward_coin_count, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRewardCoinCountBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.fl;
      FrameLayout fl = ViewBindings.findChildViewById(rootView, id);
      if (fl == null) {
        break missingId;
      }

      id = R.id.iv_coins;
      ImageFilterView ivCoins = ViewBindings.findChildViewById(rootView, id);
      if (ivCoins == null) {
        break missingId;
      }

      id = R.id.tv_reward_count;
      TextView tvRewardCount = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardCount == null) {
        break missingId;
      }

      return new LayoutRewardCoinCountBinding((ConstraintLayout) rootView, fl, ivCoins,
          tvRewardCount);
    }
    // Reached only through a break, with id still set to the failed lookup. For example, if fl
    // exists but iv_coins does not, id holds R.id.iv_coins, and getResourceName turns it into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
