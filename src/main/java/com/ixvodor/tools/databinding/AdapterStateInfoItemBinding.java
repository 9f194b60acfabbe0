/*
 * Wraps the adapter_state_info_item layout: a ConstraintLayout root with an image, two TextViews
 * and a ProgressBar, all of them required. bind searches for the four children by id in a fixed
 * order, stops at the first absent one and throws a NullPointerException naming it. Otherwise the
 * private constructor stores all four along with the root. Both inflate overloads end in bind, so
 * an inflated layout that lacks any of these views never yields a binding.
 */
package com.ixvodor.tools.databinding;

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

import com.ixvodor.tools.AppResources;

public final class AdapterStateInfoItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView stateCpuIv;

  @NonNull
  public final TextView stateCpuTv;

  @NonNull
  public final TextView stateCpuUsageTv;

  @NonNull
  public final ProgressBar stateProgress;

  private AdapterStateInfoItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView stateCpuIv, @NonNull TextView stateCpuTv,
      @NonNull TextView stateCpuUsageTv, @NonNull ProgressBar stateProgress) {
    this.rootView = rootView;
    this.stateCpuIv = stateCpuIv;
    this.stateCpuTv = stateCpuTv;
    this.stateCpuUsageTv = stateCpuUsageTv;
    this.stateProgress = stateProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterStateInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterStateInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so the returned view is the layout's root; the parent, if
    // any, only supplies layout params and must be non-null when attachToParent is true.
    View root = inflater.inflate(AppResources.layout.adapter_state_info_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterStateInfoItemBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error message.
    int id;
    missingId: {
      // Order decides the error: if stateCpuTv and stateProgress are both missing, id holds
      // stateCpuTv at the break and stateProgress is never looked up.
      id = AppResources.id.stateCpuIv;
      ImageView stateCpuIv = ViewBindings.findChildViewById(rootView, id);
      if (stateCpuIv == null) {
        break missingId;
      }

      id = AppResources.id.stateCpuTv;
      TextView stateCpuTv = ViewBindings.findChildViewById(rootView, id);
      if (stateCpuTv == null) {
        break missingId;
      }

      id = AppResources.id.stateCpuUsageTv;
      TextView stateCpuUsageTv = ViewBindings.findChildViewById(rootView, id);
      if (stateCpuUsageTv == null) {
        break missingId;
      }

      id = AppResources.id.stateProgress;
      ProgressBar stateProgress = ViewBindings.findChildViewById(rootView, id);
      if (stateProgress == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a root of another type throws ClassCastException
      // here.
      return new AdapterStateInfoItemBinding((ConstraintLayout) rootView, stateCpuIv, stateCpuTv,
          stateCpuUsageTv, stateProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
