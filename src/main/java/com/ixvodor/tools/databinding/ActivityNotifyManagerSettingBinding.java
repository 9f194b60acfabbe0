/*
 * Inflates or wraps the activity_notify_manager_setting layout and holds typed references to its
 * nine required views beside the root ConstraintLayout. Both inflate overloads end in bind, which
 * looks each view up by id in a fixed order and calls the private constructor only when all of
 * them are present. The header is kept as a TopbarBinding built over the found view, so callers
 * reach its inner views through clHeader.
 */
package com.ixvodor.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvodor.base.databinding.TopbarBinding;
import com.ixvodor.tools.AppResources;

public final class ActivityNotifyManagerSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TopbarBinding clHeader;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final ImageView ivHide;

  @NonNull
  public final ImageView ivHideStatus;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvHideDesc;

  @NonNull
  public final TextView tvHideTitle;

  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewMask;

  private ActivityNotifyManagerSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull TopbarBinding clHeader, @NonNull ConstraintLayout clTop, @NonNull ImageView ivHide,
      @NonNull ImageView ivHideStatus, @NonNull RecyclerView rv, @NonNull TextView tvHideDesc,
      @NonNull TextView tvHideTitle, @NonNull View viewLine, @NonNull View viewMask) {
    this.rootView = rootView;
    this.clHeader = clHeader;
    this.clTop = clTop;
    this.ivHide = ivHide;
    this.ivHideStatus = ivHideStatus;
    this.rv = rv;
    this.tvHideDesc = tvHideDesc;
    this.tvHideTitle = tvHideTitle;
    this.viewLine = viewLine;
    this.viewMask = viewMask;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotifyManagerSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the inflated root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotifyManagerSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here: a given parent only supplies layout params, and attaching is
    // done below, so bind always receives the layout's own root rather than the parent.
    View root = inflater.inflate(AppResources.layout.activity_notify_manager_setting, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotifyManagerSettingBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error message.
    int id;
    missingId: {
      // Views are checked in this order and the first missing one ends the search; for example, if
      // iv_hide is absent, id holds iv_hide at the break, the later views are never looked up and
      // the error names iv_hide.
      id = AppResources.id.cl_header;
      View clHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) {
        break missingId;
      }
      // This runs only after the null check, so TopbarBinding.bind always receives an existing
      // view.
      TopbarBinding binding_clHeader = TopbarBinding.bind(clHeader);

      id = AppResources.id.cl_top;
      ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = AppResources.id.iv_hide;
      ImageView ivHide = ViewBindings.findChildViewById(rootView, id);
      if (ivHide == null) {
        break missingId;
      }

      id = AppResources.id.iv_hide_status;
      ImageView ivHideStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivHideStatus == null) {
        break missingId;
      }

      id = AppResources.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = AppResources.id.tv_hide_desc;
      TextView tvHideDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvHideDesc == null) {
        break missingId;
      }

      id = AppResources.id.tv_hide_title;
      TextView tvHideTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHideTitle == null) {
        break missingId;
      }

      id = AppResources.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = AppResources.id.view_mask;
      View viewMask = ViewBindings.findChildViewById(rootView, id);
      if (viewMask == null) {
        break missingId;
      }

      // A layout root that is not a ConstraintLayout throws ClassCastException here, even when
      // every child was found.
      return new ActivityNotifyManagerSettingBinding((ConstraintLayout) rootView, binding_clHeader,
          clTop, ivHide, ivHideStatus, rv, tvHideDesc, tvHideTitle, viewLine, viewMask);
    }
    // Reached only after a break, with id holding the missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
