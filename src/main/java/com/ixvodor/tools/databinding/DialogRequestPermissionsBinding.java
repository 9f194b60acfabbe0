/*
 * Binds a dialog layout rooted in a FrameLayout to typed references for a close button, an icon,
 * two text views and a submit text view. Callers use either inflate overload or call bind on a
 * view that is already inflated. Every path ends in bind, which resolves the five children in a
 * fixed order and returns only when all of them exist.
 */
package com.ixvodor.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.utils.widget.ImageFilterButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvodor.tools.AppResources;

public final class DialogRequestPermissionsBinding implements ViewBinding {
  /**
   * Returned by getRoot, and the five child fields are found beneath it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageFilterButton close;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatTextView subTitle;

  @NonNull
  public final AppCompatTextView submit;

  @NonNull
  public final AppCompatTextView title;

  private DialogRequestPermissionsBinding(@NonNull FrameLayout rootView,
      @NonNull ImageFilterButton close, @NonNull AppCompatImageView icon,
      @NonNull AppCompatTextView subTitle, @NonNull AppCompatTextView submit,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.close = close;
    this.icon = icon;
    this.subTitle = subTitle;
    this.submit = submit;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRequestPermissionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRequestPermissionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for root. Attaching is
    // left to the addView step, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(AppResources.layout.dialog_request_permissions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRequestPermissionsBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported in the exception.
    int id;
    missingId: {
      // Lookups run close, icon, subTitle, submit, title, and the first missing one stops the
      // block, so later ids are never checked. If both icon and submit are absent, only icon is
      // reported.
      id = AppResources.id.close;
      ImageFilterButton close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = AppResources.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = AppResources.id.subTitle;
      AppCompatTextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = AppResources.id.submit;
      AppCompatTextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = AppResources.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast assumes the layout root is a FrameLayout, and any other root type throws
      // ClassCastException even after all children were found.
      return new DialogRequestPermissionsBinding((FrameLayout) rootView, close, icon, subTitle,
          submit, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
