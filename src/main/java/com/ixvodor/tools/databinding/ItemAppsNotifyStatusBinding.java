/*
 * Binds the item_apps_notify_status layout to typed references for its root ConstraintLayout, two
 * ImageViews and one TextView. Either inflate overload builds the view tree and passes it to bind.
 * bind finds each child by ID and only then calls the private constructor, so every public field
 * is set once and is non-null afterwards. A tree missing any of the three children makes bind
 * throw instead of returning a partial binding.
 */
package com.ixvodor.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvodor.tools.AppResources;

public final class ItemAppsNotifyStatusBinding implements ViewBinding {
  /**
   * Private, so callers reach the root only through getRoot; bind casts the given view to
   * ConstraintLayout, so a root of another type fails with ClassCastException, but only after all
   * three children have been found.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAppIcon;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final TextView tvAppName;

  private ItemAppsNotifyStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAppIcon, @NonNull ImageView ivStatus, @NonNull TextView tvAppName) {
    this.rootView = rootView;
    this.ivAppIcon = ivAppIcon;
    this.ivStatus = ivStatus;
    this.tvAppName = tvAppName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAppsNotifyStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root receives no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAppsNotifyStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so the parent only supplies layout params and attachment
    // happens through addView below; passing attachToParent true therefore needs a non-null
    // parent.
    View root = inflater.inflate(AppResources.layout.item_apps_notify_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAppsNotifyStatusBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = AppResources.id.iv_app_icon;
      // Yields null when no view under rootView has this ID, which triggers the break below.
      ImageView ivAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAppIcon == null) {
        break missingId;
      }

      id = AppResources.id.iv_status;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = AppResources.id.tv_app_name;
      TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      return new ItemAppsNotifyStatusBinding((ConstraintLayout) rootView, ivAppIcon, ivStatus,
          tvAppName);
    }
    // Reached only by a break, with id still holding the lookup that failed; for example, if
    // iv_app_icon is found but iv_status is not, the message names iv_status in package:type/entry
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
