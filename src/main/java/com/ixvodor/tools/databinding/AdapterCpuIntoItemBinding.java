/*
 * Wraps the adapter_cpu_into_item layout, a ConstraintLayout root with two required TextViews,
 * cpuModel and cpuModelTv. Either inflate overload ends in bind, which returns a binding only when
 * both text views are found.
 */
package com.ixvodor.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvodor.tools.AppResources;

public final class AdapterCpuIntoItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cpuModel;

  @NonNull
  public final TextView cpuModelTv;

  private AdapterCpuIntoItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cpuModel,
      @NonNull TextView cpuModelTv) {
    this.rootView = rootView;
    this.cpuModel = cpuModel;
    this.cpuModelTv = cpuModelTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterCpuIntoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterCpuIntoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching gives the root its layout params from that parent;
    // attaching happens below, and only works with a non-null parent.
    View root = inflater.inflate(AppResources.layout.adapter_cpu_into_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterCpuIntoItemBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error message.
    int id;
    missingId: {
      id = AppResources.id.cpuModel;
      TextView cpuModel = ViewBindings.findChildViewById(rootView, id);
      if (cpuModel == null) {
        break missingId;
      }

      // Looked up only after cpuModel is found; if both views are missing, the error names
      // cpuModel.
      id = AppResources.id.cpuModelTv;
      TextView cpuModelTv = ViewBindings.findChildViewById(rootView, id);
      if (cpuModelTv == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new AdapterCpuIntoItemBinding((ConstraintLayout) rootView, cpuModel, cpuModelTv);
    }
    // Only the break path reaches here; getResourceName gives the full name of the id that was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
