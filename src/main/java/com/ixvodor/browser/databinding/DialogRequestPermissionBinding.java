/*
 * Holds typed references to the image view and the three text views of the
 * dialog_request_permission layout, whose root is a FrameLayout. The inflate overloads inflate the
 * layout, attach it to the parent only on request, and then delegate to bind. bind checks iv,
 * tv_cancel, tv_message and tv_ok in that order and stops at the first one that is absent. An
 * instance therefore exists only when all four views are present, and nothing in it changes
 * afterwards.
 */
package com.ixvodor.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvodor.browser.AppResources;

public final class DialogRequestPermissionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvOk;

  private DialogRequestPermissionBinding(@NonNull FrameLayout rootView, @NonNull ImageView iv,
      @NonNull TextView tvCancel, @NonNull TextView tvMessage, @NonNull TextView tvOk) {
    this.rootView = rootView;
    this.iv = iv;
    this.tvCancel = tvCancel;
    this.tvMessage = tvMessage;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRequestPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout parameters from a container and is left
    // unattached. The caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRequestPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.dialog_request_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRequestPermissionBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so a missing view is reported by its resource name.
    int id;
    missingId: {
      id = AppResources.id.iv;
      // findChildViewById returns whatever type the assignment expects. A view with this id that
      // is not an ImageView fails with ClassCastException here instead of taking the missing-view
      // path.
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = AppResources.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = AppResources.id.tv_message;
      // Example: if iv and tv_cancel are found but tv_message is not, id still holds tv_message
      // when the block is left. The exception then names that view, and tv_ok is never looked up.
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = AppResources.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast. A layout whose root is any other class fails
      // with ClassCastException.
      return new DialogRequestPermissionBinding((FrameLayout) rootView, iv, tvCancel, tvMessage,
          tvOk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
