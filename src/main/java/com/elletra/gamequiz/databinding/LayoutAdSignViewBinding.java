/*
 * Binds the ad sign view layout, whose ConstraintLayout root holds a Group, two images, two linear
 * layouts and three text views. inflate expands the layout resource and hands the root to bind,
 * which checks eight child ids in order and throws on the first one missing. The ctl field is not
 * looked up: bind takes it from the root itself, so ctl and getRoot return the same object. As a
 * ConstraintLayout Group, gr can set the visibility of the views it references together.
 */
package com.elletra.gamequiz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elletra.gamequiz.ResourceIds;

public final class LayoutAdSignViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same instance as rootView (see bind), not a separate child.
   */
  @NonNull
  public final ConstraintLayout ctl;

  @NonNull
  public final Group gr;

  @NonNull
  public final ImageView ivMark;

  @NonNull
  public final ImageView ivWatch;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final LinearLayoutCompat ll1;

  @NonNull
  public final TextView tv3xCount;

  @NonNull
  public final TextView tv3xDes;

  @NonNull
  public final TextView tvCoinCount;

  private LayoutAdSignViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout ctl, @NonNull Group gr, @NonNull ImageView ivMark,
      @NonNull ImageView ivWatch, @NonNull LinearLayout ll,
      @NonNull LinearLayoutCompat ll1, @NonNull TextView tv3xCount, @NonNull TextView tv3xDes,
      @NonNull TextView tvCoinCount) {
    this.rootView = rootView;
    this.ctl = ctl;
    this.gr = gr;
    this.ivMark = ivMark;
    this.ivWatch = ivWatch;
    this.ll = ll;
    this.ll1 = ll1;
    this.tv3xCount = tv3xCount;
    this.tv3xDes = tv3xDes;
    this.tvCoinCount = tvCoinCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAdSignViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAdSignViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done below so that root stays the
    // inflated view, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(ResourceIds.layout.layout_ad_sign_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAdSignViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // ctl is the root cast to ConstraintLayout rather than the result of a child lookup, so it
      // can never be reported missing. A root of another type throws a ClassCastException here,
      // before any id is checked.
      ConstraintLayout ctl = (ConstraintLayout) rootView;

      // From here each lookup stores its id first, so a break leaves id naming the missing view.
      // The order is gr, iv_mark, iv_watch, ll, ll1, then the three text views.
      id = ResourceIds.id.gr;
      Group gr = ViewBindings.findChildViewById(rootView, id);
      if (gr == null) {
        break missingId;
      }

      id = ResourceIds.id.iv_mark;
      ImageView ivMark = ViewBindings.findChildViewById(rootView, id);
      if (ivMark == null) {
        break missingId;
      }

      id = ResourceIds.id.iv_watch;
      ImageView ivWatch = ViewBindings.findChildViewById(rootView, id);
      if (ivWatch == null) {
        break missingId;
      }

      id = ResourceIds.id.ll;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = ResourceIds.id.ll1;
      LinearLayoutCompat ll1 = ViewBindings.findChildViewById(rootView, id);
      if (ll1 == null) {
        break missingId;
      }

      id = ResourceIds.id.tv_3x_count;
      // The local names use underscores but map to the camel-case fields tv3xCount, tv3xDes and
      // tvCoinCount through the constructor's argument order.
      TextView tv_3x_count = ViewBindings.findChildViewById(rootView, id);
      if (tv_3x_count == null) {
        break missingId;
      }

      id = ResourceIds.id.tv_3x_des;
      TextView tv_3x_des = ViewBindings.findChildViewById(rootView, id);
      if (tv_3x_des == null) {
        break missingId;
      }

      id = ResourceIds.id.tv_coin_count;
      TextView tv_coin_count = ViewBindings.findChildViewById(rootView, id);
      if (tv_coin_count == null) {
        break missingId;
      }

      // rootView and ctl receive the same view, so the two fields always refer to one object.
      return new LayoutAdSignViewBinding((ConstraintLayout) rootView, ctl, gr, ivMark, ivWatch, ll,
          ll1, tv_3x_count, tv_3x_des, tv_coin_count);
    }
    // The resource name of the missing id goes into the message, so a failing layout shows which
    // view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
