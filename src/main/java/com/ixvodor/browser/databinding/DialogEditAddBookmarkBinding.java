/*
 * Binds the dialog_edit_add_bookmark layout, a FrameLayout root holding two EditText inputs and
 * four TextViews. Both inflate overloads hand the root to bind, which resolves all six children by
 * id in a fixed order. It constructs the holder only if none is missing; otherwise it throws with
 * the first absent id's resource name. The root has no public field of its own and is reached
 * through getRoot.
 */
package com.ixvodor.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvodor.browser.AppResources;

public final class DialogEditAddBookmarkBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText etAddMarkTitle;

  @NonNull
  public final EditText etAddMarkUrl;

  @NonNull
  public final TextView tvAddMarkCancel;

  @NonNull
  public final TextView tvAddMarkDes;

  @NonNull
  public final TextView tvAddMarkSave;

  @NonNull
  public final TextView tvAddMarkTitle;

  /**
   * Receives views that are already resolved and performs no checks. bind is its only caller,
   * which is what keeps every field non-null.
   */
  private DialogEditAddBookmarkBinding(@NonNull FrameLayout rootView,
      @NonNull EditText etAddMarkTitle, @NonNull EditText etAddMarkUrl,
      @NonNull TextView tvAddMarkCancel, @NonNull TextView tvAddMarkDes,
      @NonNull TextView tvAddMarkSave, @NonNull TextView tvAddMarkTitle) {
    this.rootView = rootView;
    this.etAddMarkTitle = etAddMarkTitle;
    this.etAddMarkUrl = etAddMarkUrl;
    this.tvAddMarkCancel = tvAddMarkCancel;
    this.tvAddMarkDes = tvAddMarkDes;
    this.tvAddMarkSave = tvAddMarkSave;
    this.tvAddMarkTitle = tvAddMarkTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditAddBookmarkBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached and without layout params from a container, so the
    // caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditAddBookmarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params, but attachment is done by hand below. Setting attachToParent
    // to true requires a non-null parent, or addView throws.
    View root = inflater.inflate(AppResources.layout.dialog_edit_add_bookmark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditAddBookmarkBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // A null lookup breaks to the throw after this block with id naming that view. Success returns
    // from inside, so the throw runs only on failure.
    missingId: {
      id = AppResources.id.et_add_mark_title;
      EditText etAddMarkTitle = ViewBindings.findChildViewById(rootView, id);
      if (etAddMarkTitle == null) {
        break missingId;
      }

      id = AppResources.id.et_add_mark_url;
      EditText etAddMarkUrl = ViewBindings.findChildViewById(rootView, id);
      if (etAddMarkUrl == null) {
        break missingId;
      }

      id = AppResources.id.tv_add_mark_cancel;
      TextView tvAddMarkCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvAddMarkCancel == null) {
        break missingId;
      }

      id = AppResources.id.tv_add_mark_des;
      TextView tvAddMarkDes = ViewBindings.findChildViewById(rootView, id);
      if (tvAddMarkDes == null) {
        break missingId;
      }

      id = AppResources.id.tv_add_mark_save;
      TextView tvAddMarkSave = ViewBindings.findChildViewById(rootView, id);
      if (tvAddMarkSave == null) {
        break missingId;
      }

      id = AppResources.id.tv_add_mark_title;
      TextView tvAddMarkTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAddMarkTitle == null) {
        break missingId;
      }

      // The FrameLayout cast comes after all six lookups, so a root of another type shows up as
      // ClassCastException here rather than as a missing-view message.
      return new DialogEditAddBookmarkBinding((FrameLayout) rootView, etAddMarkTitle, etAddMarkUrl,
          tvAddMarkCancel, tvAddMarkDes, tvAddMarkSave, tvAddMarkTitle);
    }
    // If both et_add_mark_url and tv_add_mark_save are absent, et_add_mark_url is named, because
    // its lookup runs first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
