/*
 * Binds the list screen layout, a ConstraintLayout holding a top bar, a RecyclerView, an
 * empty-state text and a divider, to typed fields. inflate builds the view tree and passes its
 * root to bind. bind finds each child by id in a fixed order and stops at the first absent one,
 * throwing with that view's resource name.
 */
package com.ixvodor.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvodor.base.databinding.TopbarBinding;
import com.ixvodor.browser.AppResources;

public final class ActivityListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TopbarBinding clTop;

  @NonNull
  public final RecyclerView rcv;

  @NonNull
  public final TextView tvEmptyTip;

  @NonNull
  public final View viewDivider;

  private ActivityListBinding(@NonNull ConstraintLayout rootView, @NonNull TopbarBinding clTop,
      @NonNull RecyclerView rcv, @NonNull TextView tvEmptyTip, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.clTop = clTop;
    this.rcv = rcv;
    this.tvEmptyTip = tvEmptyTip;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.activity_list, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup first stores its id in id, so a break out of the block leaves id pointing at
      // the view that was missing.
      id = AppResources.id.cl_top;
      View clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }
      // The top bar is exposed as its own binding rather than a plain View, so its inner views are
      // reached through clTop.
      TopbarBinding binding_clTop = TopbarBinding.bind(clTop);

      id = AppResources.id.rcv;
      RecyclerView rcv = ViewBindings.findChildViewById(rootView, id);
      if (rcv == null) {
        break missingId;
      }

      id = AppResources.id.tv_empty_tip;
      TextView tvEmptyTip = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyTip == null) {
        break missingId;
      }

      id = AppResources.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ActivityListBinding((ConstraintLayout) rootView, binding_clTop, rcv, tvEmptyTip,
          viewDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
