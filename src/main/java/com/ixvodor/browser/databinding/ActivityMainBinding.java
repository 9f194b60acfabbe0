/*
 * Binds the main screen layout to typed fields: a container frame, two ConstraintLayout groups for
 * network traffic, and text views for upload, download, size and unit values in both a regular and
 * a ball variant. Both inflate overloads end in bind, which resolves nine children by id in
 * declaration order and returns the binding only if all are present. On the first absent child it
 * throws a NullPointerException naming that child's resource. A layout edit that drops or renames
 * an id therefore fails here at bind time rather than later.
 */
package com.ixvodor.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvodor.browser.AppResources;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * 整体
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clNetBall;

  @NonNull
  public final ConstraintLayout clNetTraffic;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextView tvDownloadTraffic;

  @NonNull
  public final TextView tvTrafficSize;

  @NonNull
  public final TextView tvTrafficSizeBall;

  @NonNull
  public final TextView tvTrafficUnit;

  @NonNull
  public final TextView tvTrafficUnitBall;

  @NonNull
  public final TextView tvUploadTraffic;

  /**
   * This only stores the views. Every argument has already been checked for presence in bind,
   * which is the sole caller of this private constructor.
   */
  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clNetBall, @NonNull ConstraintLayout clNetTraffic,
      @NonNull FrameLayout flContainer, @NonNull ConstraintLayout main,
      @NonNull TextView tvDownloadTraffic, @NonNull TextView tvTrafficSize,
      @NonNull TextView tvTrafficSizeBall, @NonNull TextView tvTrafficUnit,
      @NonNull TextView tvTrafficUnitBall, @NonNull TextView tvUploadTraffic) {
    this.rootView = rootView;
    this.clNetBall = clNetBall;
    this.clNetTraffic = clNetTraffic;
    this.flContainer = flContainer;
    this.main = main;
    this.tvDownloadTraffic = tvDownloadTraffic;
    this.tvTrafficSize = tvTrafficSize;
    this.tvTrafficSizeBall = tvTrafficSizeBall;
    this.tvTrafficUnit = tvTrafficUnit;
    this.tvTrafficUnitBall = tvTrafficUnitBall;
    this.tvUploadTraffic = tvUploadTraffic;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attaching give a free-standing view whose root layout_ attributes have
    // no parent to build params from. The caller adds it to a window or parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false even when attaching makes LayoutInflater return the inflated root instead of
    // parent, which is what bind needs. parent still supplies layout params.
    View root = inflater.inflate(AppResources.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = AppResources.id.cl_net_ball;
      ConstraintLayout clNetBall = ViewBindings.findChildViewById(rootView, id);
      if (clNetBall == null) {
        break missingId;
      }

      id = AppResources.id.cl_net_traffic;
      ConstraintLayout clNetTraffic = ViewBindings.findChildViewById(rootView, id);
      if (clNetTraffic == null) {
        break missingId;
      }

      id = AppResources.id.fl_container;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      // main is the root itself, cast rather than looked up, because findChildViewById searches
      // only the root's descendants. It is the same object getRoot returns.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = AppResources.id.tv_download_traffic;
      TextView tvDownloadTraffic = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadTraffic == null) {
        break missingId;
      }

      id = AppResources.id.tv_traffic_size;
      TextView tvTrafficSize = ViewBindings.findChildViewById(rootView, id);
      if (tvTrafficSize == null) {
        break missingId;
      }

      id = AppResources.id.tv_traffic_size_ball;
      TextView tvTrafficSizeBall = ViewBindings.findChildViewById(rootView, id);
      if (tvTrafficSizeBall == null) {
        break missingId;
      }

      id = AppResources.id.tv_traffic_unit;
      TextView tvTrafficUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvTrafficUnit == null) {
        break missingId;
      }

      id = AppResources.id.tv_traffic_unit_ball;
      TextView tvTrafficUnitBall = ViewBindings.findChildViewById(rootView, id);
      if (tvTrafficUnitBall == null) {
        break missingId;
      }

      id = AppResources.id.tv_upload_traffic;
      TextView tvUploadTraffic = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadTraffic == null) {
        break missingId;
      }

      return new ActivityMainBinding((ConstraintLayout) rootView, clNetBall, clNetTraffic,
          flContainer, main, tvDownloadTraffic, tvTrafficSize, tvTrafficSizeBall, tvTrafficUnit,
          tvTrafficUnitBall, tvUploadTraffic);
    }
    // Example: if the layout lacks tv_traffic_unit, the break happens right after id was set to
    // it. getResourceName then yields a name ending in id/tv_traffic_unit, and the message reports
    // that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
