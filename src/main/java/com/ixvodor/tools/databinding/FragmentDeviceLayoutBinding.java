/*
 * Binds a layout rooted in a NestedScrollView that holds twenty-two required child views. These
 * are three parallel cpu, sensor and state groups of image, text, RecyclerView and
 * ConstraintLayout container, plus phone image and text views, a device container, a FrameLayout
 * button holder, a skip text view and a top container. Every entry point ends in bind, which
 * resolves the children one by one in a fixed order and builds the binding only when all are
 * present. The binding only keeps references, and filling the recyclers or texts is left to
 * callers.
 */
package com.ixvodor.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvodor.tools.AppResources;

public final class FragmentDeviceLayoutBinding implements ViewBinding {
  /**
   * The scroll view is returned by getRoot, and every child field was found beneath it by bind.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView cpuInfoIv;

  @NonNull
  public final TextView cpuInfoTv;

  /**
   * The cpu, sensor and state groups each have an image, a text, a RecyclerView and a
   * ConstraintLayout container, and bind looks up each group's four ids consecutively.
   */
  @NonNull
  public final RecyclerView cpuRecycler;

  @NonNull
  public final ConstraintLayout cpuRecyclerContainer;

  @NonNull
  public final ConstraintLayout deviceInfoContainer;

  /**
   * Looked up under the snake_case id fl_btn_container, and skipBtn likewise uses skip_btn.
   */
  @NonNull
  public final FrameLayout flBtnContainer;

  @NonNull
  public final ImageView phoneBigIcon;

  @NonNull
  public final ImageView phoneIcon;

  @NonNull
  public final TextView phoneModel;

  @NonNull
  public final TextView phoneModelTv;

  @NonNull
  public final TextView phoneSystem;

  @NonNull
  public final TextView phoneSystemTv;

  @NonNull
  public final ImageView sensorInfoIv;

  @NonNull
  public final TextView sensorInfoTv;

  @NonNull
  public final RecyclerView sensorRecycler;

  @NonNull
  public final ConstraintLayout sensorRecyclerContainer;

  @NonNull
  public final AppCompatTextView skipBtn;

  @NonNull
  public final ImageView stateInfoIv;

  @NonNull
  public final TextView stateInfoTv;

  @NonNull
  public final RecyclerView stateRecycler;

  @NonNull
  public final ConstraintLayout stateRecyclerContainer;

  @NonNull
  public final ConstraintLayout topContainerCl;

  /**
   * Parameter order matches both the field order and the bind lookup order. Adding a view means
   * editing the field list, this signature, the assignments and the constructor call in bind
   * together.
   */
  private FragmentDeviceLayoutBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView cpuInfoIv, @NonNull TextView cpuInfoTv,
      @NonNull RecyclerView cpuRecycler, @NonNull ConstraintLayout cpuRecyclerContainer,
      @NonNull ConstraintLayout deviceInfoContainer, @NonNull FrameLayout flBtnContainer,
      @NonNull ImageView phoneBigIcon, @NonNull ImageView phoneIcon, @NonNull TextView phoneModel,
      @NonNull TextView phoneModelTv, @NonNull TextView phoneSystem, @NonNull TextView phoneSystemTv,
      @NonNull ImageView sensorInfoIv, @NonNull TextView sensorInfoTv,
      @NonNull RecyclerView sensorRecycler, @NonNull ConstraintLayout sensorRecyclerContainer,
      @NonNull AppCompatTextView skipBtn, @NonNull ImageView stateInfoIv,
      @NonNull TextView stateInfoTv, @NonNull RecyclerView stateRecycler,
      @NonNull ConstraintLayout stateRecyclerContainer, @NonNull ConstraintLayout topContainerCl) {
    this.rootView = rootView;
    this.cpuInfoIv = cpuInfoIv;
    this.cpuInfoTv = cpuInfoTv;
    this.cpuRecycler = cpuRecycler;
    this.cpuRecyclerContainer = cpuRecyclerContainer;
    this.deviceInfoContainer = deviceInfoContainer;
    this.flBtnContainer = flBtnContainer;
    this.phoneBigIcon = phoneBigIcon;
    this.phoneIcon = phoneIcon;
    this.phoneModel = phoneModel;
    this.phoneModelTv = phoneModelTv;
    this.phoneSystem = phoneSystem;
    this.phoneSystemTv = phoneSystemTv;
    this.sensorInfoIv = sensorInfoIv;
    this.sensorInfoTv = sensorInfoTv;
    this.sensorRecycler = sensorRecycler;
    this.sensorRecyclerContainer = sensorRecyclerContainer;
    this.skipBtn = skipBtn;
    this.stateInfoIv = stateInfoIv;
    this.stateInfoTv = stateInfoTv;
    this.stateRecycler = stateRecycler;
    this.stateRecyclerContainer = stateRecyclerContainer;
    this.topContainerCl = topContainerCl;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeviceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no parent layout params, so the caller must add getRoot() to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater create layout params for the
    // NestedScrollView without adding it. The addView below does the attaching and requires a
    // non-null parent.
    View root = inflater.inflate(AppResources.layout.fragment_device_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeviceLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported in the exception.
    int id;
    missingId: {
      // Lookups follow the alphabetical order of the field names. The first absent view ends the
      // block, so with both cpuInfoTv and skip_btn missing, only cpuInfoTv is reported.
      id = AppResources.id.cpuInfoIv;
      ImageView cpuInfoIv = ViewBindings.findChildViewById(rootView, id);
      if (cpuInfoIv == null) {
        break missingId;
      }

      id = AppResources.id.cpuInfoTv;
      TextView cpuInfoTv = ViewBindings.findChildViewById(rootView, id);
      if (cpuInfoTv == null) {
        break missingId;
      }

      id = AppResources.id.cpuRecycler;
      RecyclerView cpuRecycler = ViewBindings.findChildViewById(rootView, id);
      if (cpuRecycler == null) {
        break missingId;
      }

      id = AppResources.id.cpuRecyclerContainer;
      ConstraintLayout cpuRecyclerContainer = ViewBindings.findChildViewById(rootView, id);
      if (cpuRecyclerContainer == null) {
        break missingId;
      }

      id = AppResources.id.deviceInfoContainer;
      ConstraintLayout deviceInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (deviceInfoContainer == null) {
        break missingId;
      }

      // If this FrameLayout is absent, the message ends in id/fl_btn_container rather than
      // flBtnContainer, because it is built from the id and not from the field.
      id = AppResources.id.fl_btn_container;
      FrameLayout flBtnContainer = ViewBindings.findChildViewById(rootView, id);
      if (flBtnContainer == null) {
        break missingId;
      }

      id = AppResources.id.phoneBigIcon;
      ImageView phoneBigIcon = ViewBindings.findChildViewById(rootView, id);
      if (phoneBigIcon == null) {
        break missingId;
      }

      id = AppResources.id.phoneIcon;
      ImageView phoneIcon = ViewBindings.findChildViewById(rootView, id);
      if (phoneIcon == null) {
        break missingId;
      }

      id = AppResources.id.phoneModel;
      TextView phoneModel = ViewBindings.findChildViewById(rootView, id);
      if (phoneModel == null) {
        break missingId;
      }

      id = AppResources.id.phoneModelTv;
      TextView phoneModelTv = ViewBindings.findChildViewById(rootView, id);
      if (phoneModelTv == null) {
        break missingId;
      }

      id = AppResources.id.phoneSystem;
      TextView phoneSystem = ViewBindings.findChildViewById(rootView, id);
      if (phoneSystem == null) {
        break missingId;
      }

      id = AppResources.id.phoneSystemTv;
      TextView phoneSystemTv = ViewBindings.findChildViewById(rootView, id);
      if (phoneSystemTv == null) {
        break missingId;
      }

      // Reaching the sensor group means all twelve earlier lookups succeeded. A failure here still
      // returns none of them, because nothing is constructed before the final return.
      id = AppResources.id.sensorInfoIv;
      ImageView sensorInfoIv = ViewBindings.findChildViewById(rootView, id);
      if (sensorInfoIv == null) {
        break missingId;
      }

      id = AppResources.id.sensorInfoTv;
      TextView sensorInfoTv = ViewBindings.findChildViewById(rootView, id);
      if (sensorInfoTv == null) {
        break missingId;
      }

      id = AppResources.id.sensorRecycler;
      RecyclerView sensorRecycler = ViewBindings.findChildViewById(rootView, id);
      if (sensorRecycler == null) {
        break missingId;
      }

      id = AppResources.id.sensorRecyclerContainer;
      ConstraintLayout sensorRecyclerContainer = ViewBindings.findChildViewById(rootView, id);
      if (sensorRecyclerContainer == null) {
        break missingId;
      }

      // The generic result of findChildViewById is cast at this assignment, so a view under
      // skip_btn that is not an AppCompatTextView throws ClassCastException here instead of
      // breaking out.
      id = AppResources.id.skip_btn;
      AppCompatTextView skipBtn = ViewBindings.findChildViewById(rootView, id);
      if (skipBtn == null) {
        break missingId;
      }

      id = AppResources.id.stateInfoIv;
      ImageView stateInfoIv = ViewBindings.findChildViewById(rootView, id);
      if (stateInfoIv == null) {
        break missingId;
      }

      id = AppResources.id.stateInfoTv;
      TextView stateInfoTv = ViewBindings.findChildViewById(rootView, id);
      if (stateInfoTv == null) {
        break missingId;
      }

      id = AppResources.id.stateRecycler;
      RecyclerView stateRecycler = ViewBindings.findChildViewById(rootView, id);
      if (stateRecycler == null) {
        break missingId;
      }

      id = AppResources.id.stateRecyclerContainer;
      ConstraintLayout stateRecyclerContainer = ViewBindings.findChildViewById(rootView, id);
      if (stateRecyclerContainer == null) {
        break missingId;
      }

      // topContainerCl is the last check, and only after it passes are all twenty-two views known
      // to be non-null.
      id = AppResources.id.topContainerCl;
      ConstraintLayout topContainerCl = ViewBindings.findChildViewById(rootView, id);
      if (topContainerCl == null) {
        break missingId;
      }

      // The root cast assumes the layout's root is a NestedScrollView, and another root type
      // throws ClassCastException even though every child was found.
      return new FragmentDeviceLayoutBinding((NestedScrollView) rootView, cpuInfoIv, cpuInfoTv,
          cpuRecycler, cpuRecyclerContainer, deviceInfoContainer, flBtnContainer, phoneBigIcon,
          phoneIcon, phoneModel, phoneModelTv, phoneSystem, phoneSystemTv, sensorInfoIv,
          sensorInfoTv, sensorRecycler, sensorRecyclerContainer, skipBtn, stateInfoIv, stateInfoTv,
          stateRecycler, stateRecyclerContainer, topContainerCl);
    }
    // getResourceName turns the failing numeric id into its full resource name, for example one
    // ending in id/phoneModel when that text view is absent, so the message names the view rather
    // than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
