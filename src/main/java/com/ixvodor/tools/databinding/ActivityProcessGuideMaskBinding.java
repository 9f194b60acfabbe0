/*
 * Wraps the activity_process_guide_mask layout and exposes its root ConstraintLayout a second time
 * as ctl, alongside a close image and a LinearLayout. bind requires both children and throws an
 * exception naming the first one that is absent; both inflate overloads route through it.
 */
package com.ixvodor.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvodor.tools.AppResources;

public final class ActivityProcessGuideMaskBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout ctl;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout ll;

  private ActivityProcessGuideMaskBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout ctl, @NonNull ImageView ivClose, @NonNull LinearLayout ll) {
    this.rootView = rootView;
    this.ctl = ctl;
    this.ivClose = ivClose;
    this.ll = ll;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProcessGuideMaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProcessGuideMaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind gets the layout's own root; the parent, if any, only supplies
    // layout params and must be non-null when attachToParent is true.
    View root = inflater.inflate(AppResources.layout.activity_process_guide_mask, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProcessGuideMaskBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error message.
    int id;
    missingId: {
      // ctl is the root cast directly, so it needs no lookup and no null check; a root of another
      // type throws ClassCastException here, before any id is assigned.
      ConstraintLayout ctl = (ConstraintLayout) rootView;

      id = AppResources.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // Checked after iv_close, so when both views are absent the error names iv_close.
      id = AppResources.id.ll;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      return new ActivityProcessGuideMaskBinding((ConstraintLayout) rootView, ctl, ivClose, ll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
