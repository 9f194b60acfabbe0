/*
 * Wraps the adapter_sensor_item layout: a ConstraintLayout root with two required TextViews,
 * sensorNameTv and sensorSupportTv. The inflate overloads route into bind, which looks both up by
 * id and builds the binding only when neither is missing.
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

public final class AdapterSensorItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView sensorNameTv;

  @NonNull
  public final TextView sensorSupportTv;

  private AdapterSensorItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView sensorNameTv, @NonNull TextView sensorSupportTv) {
    this.rootView = rootView;
    this.sensorNameTv = sensorNameTv;
    this.sensorSupportTv = sensorSupportTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSensorItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no layout params from a container; the three-argument
    // form can supply one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSensorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind gets the layout's root itself; attaching with a null parent
    // would fail on addView below.
    View root = inflater.inflate(AppResources.layout.adapter_sensor_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSensorItemBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error message.
    int id;
    missingId: {
      id = AppResources.id.sensorNameTv;
      TextView sensorNameTv = ViewBindings.findChildViewById(rootView, id);
      if (sensorNameTv == null) {
        break missingId;
      }

      // Reached only once sensorNameTv is found, so with both views absent the error names
      // sensorNameTv.
      id = AppResources.id.sensorSupportTv;
      TextView sensorSupportTv = ViewBindings.findChildViewById(rootView, id);
      if (sensorSupportTv == null) {
        break missingId;
      }

      return new AdapterSensorItemBinding((ConstraintLayout) rootView, sensorNameTv, sensorSupportTv);
    }
    // getResourceName converts the id held at the break into its full resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
