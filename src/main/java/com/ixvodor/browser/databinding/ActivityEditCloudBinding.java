/*
 * Gives typed references to a screen with a close button and a list. inflate builds the layout,
 * optionally attaches it, and calls bind. bind finds the close button and the RecyclerView by ID
 * and exposes the root both through getRoot and as main. Either child being absent stops binding
 * with an exception naming that ID.
 */
package com.ixvodor.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvodor.browser.AppResources;

public final class ActivityEditCloudBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton close;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final RecyclerView recyclerview;

  /**
   * The constructor is private, so only bind creates instances, once both children are found.
   */
  private ActivityEditCloudBinding(@NonNull LinearLayout rootView, @NonNull ImageButton close,
      @NonNull LinearLayout main, @NonNull RecyclerView recyclerview) {
    this.rootView = rootView;
    this.close = close;
    this.main = main;
    this.recyclerview = recyclerview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditCloudBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditCloudBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached returns the layout's own root, and the parent only shapes its layout
    // params.
    View root = inflater.inflate(AppResources.layout.activity_edit_cloud, parent, false);
    if (attachToParent) {
      // This is skipped when the single-argument inflate passes a null parent with false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditCloudBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id still holding the missing view's ID.
    missingId: {
      id = AppResources.id.close;
      ImageButton close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      // The root is cast rather than looked up, because the child search does not match the root
      // itself. A root that is not a LinearLayout throws ClassCastException here.
      LinearLayout main = (LinearLayout) rootView;

      id = AppResources.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      // rootView and main refer to the same object.
      return new ActivityEditCloudBinding((LinearLayout) rootView, close, main, recyclerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
