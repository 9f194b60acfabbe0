/*
 * Binds the surprise sign view layout: six children under a ConstraintLayout root, with the root
 * itself also exposed as ctl. inflate builds the tree from the layout resource and calls bind.
 * bind casts the root, looks up the children one by one, and either returns an instance holding
 * all of them or throws, naming the first id it could not find.
 */
package com.elletra.gamequiz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elletra.gamequiz.R;

public final class LayoutSurpriseSignViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout ctl;

  @NonNull
  public final FrameLayout fl;

  @NonNull
  public final ImageView ivCoins;

  @NonNull
  public final ImageView ivDay0fWeek;

  @NonNull
  public final TextView tvCoinCount;

  @NonNull
  public final TextView tvDayOfWeekDes;

  @NonNull
  public final TextView tvSurprise;

  private LayoutSurpriseSignViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout ctl, @NonNull FrameLayout fl, @NonNull ImageView ivCoins,
      @NonNull ImageView ivDay0fWeek, @NonNull TextView tvCoinCount,
      @NonNull TextView tvDayOfWeekDes, @NonNull TextView tvSurprise) {
    this.rootView = rootView;
    this.ctl = ctl;
    this.fl = fl;
    this.ivCoins = ivCoins;
    this.ivDay0fWeek = ivDay0fWeek;
    this.tvCoinCount = tvCoinCount;
    this.tvDayOfWeekDes = tvDayOfWeekDes;
    this.tvSurprise = tvSurprise;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSurpriseSignViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and is not attached.
    // The caller must place getRoot() in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSurpriseSignViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; with attach false, inflate returns the layout's
    // own root for bind. The later addView needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.layout_surprise_sign_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSurpriseSignViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // ctl comes from casting the root, not from a lookup, so it is the same object as rootView.
      // The cast fails with ClassCastException when the root is another type, before any child is
      // checked.
      ConstraintLayout ctl = (ConstraintLayout) rootView;

      // Lookups run fl, iv_coins, iv_day0fWeek, tv_coin_count, tv_dayOfWeek_des, then tv_surprise.
      // The first null stops the block, so later ids are never checked.
      id = R.id.fl;
      FrameLayout fl = ViewBindings.findChildViewById(rootView, id);
      if (fl == null) {
        break missingId;
      }

      id = R.id.iv_coins;
      ImageView ivCoins = ViewBindings.findChildViewById(rootView, id);
      if (ivCoins == null) {
        break missingId;
      }

      id = R.id.iv_day0fWeek;
      ImageView ivDay0fWeek = ViewBindings.findChildViewById(rootView, id);
      if (ivDay0fWeek == null) {
        break missingId;
      }

      id = R.id.tv_coin_count;
      TextView tvCoinCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinCount == null) {
        break missingId;
      }

      id = R.id.tv_dayOfWeek_des;
      TextView tvDayOfWeekDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDayOfWeekDes == null) {
        break missingId;
      }

      id = R.id.tv_surprise;
      TextView tvSurprise = ViewBindings.findChildViewById(rootView, id);
      if (tvSurprise == null) {
        break missingId;
      }

      return new LayoutSurpriseSignViewBinding((ConstraintLayout) rootView, ctl, fl, ivCoins,
          ivDay0fWeek, tvCoinCount, tvDayOfWeekDes, tvSurprise);
    }
    // id still holds the first id that was not found. For example, if only tv_surprise is absent,
    // the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
