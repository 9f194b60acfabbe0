/*
 * Wraps the activity_traffic_layout layout: a ConstraintLayout root holding a FrameLayout, an
 * image and an inner ConstraintLayout, all of them required. The inflate overloads lead to bind,
 * which finds the three children by id in turn. It either throws an exception naming the first one
 * missing or returns a binding that holds all of them.
 */
package com.ixvodor.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvodor.tools.AppResources;

public final class ActivityTrafficLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final ImageView trafficBackIv;

  @NonNull
  public final ConstraintLayout trafficContainer;

  private ActivityTrafficLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout fragmentContainer, @NonNull ImageView trafficBackIv,
      @NonNull ConstraintLayout trafficContainer) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.trafficBackIv = trafficBackIv;
    this.trafficContainer = trafficContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTrafficLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrafficLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the layout's own root; the parent, when given, only
    // sets the root's layout params and must be non-null if attachToParent is true.
    View root = inflater.inflate(AppResources.layout.activity_traffic_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrafficLayoutBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error message.
    int id;
    missingId: {
      // Ids are checked in this order: with fragmentContainer present but trafficBackIv absent, id
      // holds trafficBackIv at the break and trafficContainer is never looked up.
      id = AppResources.id.fragmentContainer;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = AppResources.id.trafficBackIv;
      ImageView trafficBackIv = ViewBindings.findChildViewById(rootView, id);
      if (trafficBackIv == null) {
        break missingId;
      }

      id = AppResources.id.trafficContainer;
      ConstraintLayout trafficContainer = ViewBindings.findChildViewById(rootView, id);
      if (trafficContainer == null) {
        break missingId;
      }

      // trafficContainer is a descendant found by id, so it is a separate object from the root
      // ConstraintLayout returned by getRoot.
      return new ActivityTrafficLayoutBinding((ConstraintLayout) rootView, fragmentContainer,
          trafficBackIv, trafficContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
