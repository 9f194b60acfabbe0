/*
 * Binds the views of one inflated layout, whose root is a MotionLayout, to typed fields. Either
 * inflate overload builds the view tree and passes it to bind, which resolves each child by ID in
 * a fixed order. bind constructs the instance only after all ten fields are found: nine by lookup,
 * plus the root itself as main. Fields are final and assigned once in the private constructor, so
 * a returned instance holds the same views for its lifetime.
 */
package com.ixvodor.lib_third.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.utils.widget.ImageFilterButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvodor.lib_third.AppResources;

public final class ActivityCameraScannerBinding implements ViewBinding {
  /**
   * Same object as main, since both come from the root passed to bind. getRoot returns this one.
   */
  @NonNull
  private final MotionLayout rootView;

  @NonNull
  public final ImageFilterButton backPress;

  @NonNull
  public final View bottomMark;

  @NonNull
  public final AppCompatTextView cameraTips;

  @NonNull
  public final ImageFilterButton flashBtn;

  @NonNull
  public final MotionLayout main;

  @NonNull
  public final ImageFilterButton photosBtn;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatImageView runningState;

  @NonNull
  public final View topMark;

  /**
   * Typed as the CameraX PreviewView, so callers can use it as the camera preview surface without
   * casting.
   */
  @NonNull
  public final PreviewView viewFinder;

  private ActivityCameraScannerBinding(@NonNull MotionLayout rootView,
      @NonNull ImageFilterButton backPress, @NonNull View bottomMark,
      @NonNull AppCompatTextView cameraTips, @NonNull ImageFilterButton flashBtn,
      @NonNull MotionLayout main, @NonNull ImageFilterButton photosBtn,
      @NonNull ProgressBar progressBar, @NonNull AppCompatImageView runningState,
      @NonNull View topMark, @NonNull PreviewView viewFinder) {
    this.rootView = rootView;
    this.backPress = backPress;
    this.bottomMark = bottomMark;
    this.cameraTips = cameraTips;
    this.flashBtn = flashBtn;
    this.main = main;
    this.photosBtn = photosBtn;
    this.progressBar = progressBar;
    this.runningState = runningState;
    this.topMark = topMark;
    this.viewFinder = viewFinder;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCameraScannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument overload with no parent and no attach, leaving the root detached
    // and without container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then adds the root itself only when asked. Passing parent still
    // lets the inflater build layout parameters suited to it. attachToParent true with a null
    // parent reaches addView on null.
    View root = inflater.inflate(AppResources.layout.activity_camera_scanner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCameraScannerBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    // A failed lookup breaks out of this labeled block with id set to the ID that was not found.
    // Success returns from inside the block, so the throw below runs only on failure. With several
    // IDs missing, the earliest in this order is the one reported, for example flash_btn before
    // top_mark.
    missingId: {
      id = AppResources.id.back_press;
      ImageFilterButton backPress = ViewBindings.findChildViewById(rootView, id);
      if (backPress == null) {
        break missingId;
      }

      id = AppResources.id.bottom_mark;
      View bottomMark = ViewBindings.findChildViewById(rootView, id);
      if (bottomMark == null) {
        break missingId;
      }

      id = AppResources.id.camera_tips;
      AppCompatTextView cameraTips = ViewBindings.findChildViewById(rootView, id);
      if (cameraTips == null) {
        break missingId;
      }

      id = AppResources.id.flash_btn;
      ImageFilterButton flashBtn = ViewBindings.findChildViewById(rootView, id);
      if (flashBtn == null) {
        break missingId;
      }

      // Taken from the root directly, with no lookup or null check. A root of any other type
      // throws ClassCastException here instead of the missing-view exception.
      MotionLayout main = (MotionLayout) rootView;

      id = AppResources.id.photos_btn;
      ImageFilterButton photosBtn = ViewBindings.findChildViewById(rootView, id);
      if (photosBtn == null) {
        break missingId;
      }

      id = AppResources.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = AppResources.id.running_state;
      AppCompatImageView runningState = ViewBindings.findChildViewById(rootView, id);
      if (runningState == null) {
        break missingId;
      }

      id = AppResources.id.top_mark;
      View topMark = ViewBindings.findChildViewById(rootView, id);
      if (topMark == null) {
        break missingId;
      }

      id = AppResources.id.viewFinder;
      PreviewView viewFinder = ViewBindings.findChildViewById(rootView, id);
      if (viewFinder == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root is cast again here for the private root
      // field.
      return new ActivityCameraScannerBinding((MotionLayout) rootView, backPress, bottomMark,
          cameraTips, flashBtn, main, photosBtn, progressBar, runningState, topMark, viewFinder);
    }
    // Converts the numeric ID left by the failed lookup into its resource name, so the exception
    // text names the layout ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
