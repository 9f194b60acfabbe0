/*
 * Binds the common sign view layout, a ConstraintLayout root with a FrameLayout, three images and
 * two text views. inflate expands the layout and gives its root to bind. bind takes ctl from the
 * root itself, then finds six children by id in the order fl, iv_coins, iv_day0fWeek, iv_mark,
 * tv_coin_count, tv_dayOfWeek_des. If any is missing, bind throws a NullPointerException naming
 * it, so a returned binding has every field set.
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

import com.elletra.gamequiz.ResourceIds;

public final class LayoutCommonSignViewBinding implements ViewBinding {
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
  public final ImageView ivMark;

  @NonNull
  public final TextView tvCoinCount;

  @NonNull
  public final TextView tvDayOfWeekDes;

  private LayoutCommonSignViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout ctl, @NonNull FrameLayout fl, @NonNull ImageView ivCoins,
      @NonNull ImageView ivDay0fWeek, @NonNull ImageView ivMark, @NonNull TextView tvCoinCount,
      @NonNull TextView tvDayOfWeekDes) {
    this.rootView = rootView;
    this.ctl = ctl;
    this.fl = fl;
    this.ivCoins = ivCoins;
    this.ivDay0fWeek = ivDay0fWeek;
    this.ivMark = ivMark;
    this.tvCoinCount = tvCoinCount;
    this.tvDayOfWeekDes = tvDayOfWeekDes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommonSignViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommonSignViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated view is returned rather than the parent; when
    // attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(ResourceIds.layout.layout_common_sign_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommonSignViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // ctl is the root view itself, so rootView and ctl always refer to the same object; it needs
      // no lookup and cannot be reported missing.
      ConstraintLayout ctl = (ConstraintLayout) rootView;

      // For example, a layout lacking iv_mark passes fl, iv_coins and iv_day0fWeek, then breaks
      // with id equal to ResourceIds.id.iv_mark, and that name ends up in the exception.
      id = ResourceIds.id.fl;
      FrameLayout fl = ViewBindings.findChildViewById(rootView, id);
      if (fl == null) {
        break missingId;
      }

      id = ResourceIds.id.iv_coins;
      ImageView ivCoins = ViewBindings.findChildViewById(rootView, id);
      if (ivCoins == null) {
        break missingId;
      }

      id = ResourceIds.id.iv_day0fWeek;
      ImageView ivDay0fWeek = ViewBindings.findChildViewById(rootView, id);
      if (ivDay0fWeek == null) {
        break missingId;
      }

      id = ResourceIds.id.iv_mark;
      ImageView ivMark = ViewBindings.findChildViewById(rootView, id);
      if (ivMark == null) {
        break missingId;
      }

      id = ResourceIds.id.tv_coin_count;
      TextView tvCoinCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinCount == null) {
        break missingId;
      }

      id = ResourceIds.id.tv_dayOfWeek_des;
      TextView tvDayOfWeekDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDayOfWeekDes == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; otherwise it throws a
      // ClassCastException.
      return new LayoutCommonSignViewBinding((ConstraintLayout) rootView, ctl, fl, ivCoins,
          ivDay0fWeek, ivMark, tvCoinCount, tvDayOfWeekDes);
    }
    // Reached only through a break, with id holding the first child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
