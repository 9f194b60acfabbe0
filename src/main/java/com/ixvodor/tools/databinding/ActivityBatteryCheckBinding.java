/*
 * Binds the activity_battery_check layout to typed fields for its finish button, grid list,
 * settings button and root. Instances come only from bind or the inflate overloads. inflate
 * creates the views and passes the root to bind, which looks up each required child by id, checks
 * it, and only then calls the private constructor.
 */
package com.ixvodor.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import androidx.viewbinding.ViewBindings;

import com.ixvodor.tools.AppResources;

public final class ActivityBatteryCheckBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView finishBtn;

  @NonNull
  public final RecyclerView gridView;

  /**
   * Holds the same object as rootView; bind fills it from the root itself, not from a child
   * lookup.
   */
  @NonNull
  public final LinearLayoutCompat main;

  @NonNull
  public final MaterialButton settingBtn;

  private ActivityBatteryCheckBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView finishBtn, @NonNull RecyclerView gridView,
      @NonNull LinearLayoutCompat main, @NonNull MaterialButton settingBtn) {
    this.rootView = rootView;
    this.finishBtn = finishBtn;
    this.gridView = gridView;
    this.main = main;
    this.settingBtn = settingBtn;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Lookups run in the order finish_btn, grid_view, setting_btn and stop at the first absent view,
   * so the message names only that one. For example, if finish_btn is found but grid_view is not,
   * id still holds grid_view's id when the block is left, and the message reports grid_view.
   */
  @NonNull
  public static ActivityBatteryCheckBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then holds the id to report.
    int id;
    missingId: {
      id = AppResources.id.finish_btn;
      AppCompatTextView finishBtn = ViewBindings.findChildViewById(rootView, id);
      if (finishBtn == null) {
        break missingId;
      }

      id = AppResources.id.grid_view;
      RecyclerView gridView = ViewBindings.findChildViewById(rootView, id);
      if (gridView == null) {
        break missingId;
      }

      id = com.ixvodor.tools.R.id.setting_btn;
      MaterialButton settingBtn = ViewBindings.findChildViewById(rootView, id);
      if (settingBtn == null) {
        break missingId;
      }

      // main needs no lookup because it is the root. The cast throws ClassCastException if the
      // root is another view type.
      LinearLayoutCompat main = (LinearLayoutCompat) rootView;

      return new ActivityBatteryCheckBinding((LinearLayoutCompat) rootView, finishBtn, gridView,
          main, settingBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ActivityBatteryCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBatteryCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps parent only as the source of layout params. The view is added below
    // only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(AppResources.layout.activity_battery_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
