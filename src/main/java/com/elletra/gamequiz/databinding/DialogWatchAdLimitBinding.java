/*
 * Gives typed access to the views of the watch-ad limit dialog layout. inflate inflates the layout
 * and passes its root to bind. bind looks up five required child views in a fixed order and builds
 * the binding only when every one is present. Otherwise it throws a NullPointerException naming
 * the first missing id.
 */
package com.elletra.gamequiz.databinding;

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

import com.elletra.gamequiz.ResourceIds;

public final class DialogWatchAdLimitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvAdDesc;

  @NonNull
  public final TextView tvAdTitle;

  @NonNull
  public final TextView tvOk;

  /**
   * Private: only bind constructs the binding, after each view has been found.
   */
  private DialogWatchAdLimitBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull ImageView ivClose, @NonNull TextView tvAdDesc,
      @NonNull TextView tvAdTitle, @NonNull TextView tvOk) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.ivClose = ivClose;
    this.tvAdDesc = tvAdDesc;
    this.tvAdTitle = tvAdTitle;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling inflate with a null parent and attaching off.
   */
  @NonNull
  public static DialogWatchAdLimitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWatchAdLimitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so that the inflater can build fitting layout params. The addView
    // below does the attaching, and with attachToParent true the parent must not be null.
    View root = inflater.inflate(ResourceIds.layout.dialog_watch_ad_limit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWatchAdLimitBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks out of this block, leaving id set to that view's id for the error
    // below. The remaining lookups are skipped.
    missingId: {
      id = ResourceIds.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = ResourceIds.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = ResourceIds.id.tv_ad_desc;
      TextView tvAdDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvAdDesc == null) {
        break missingId;
      }

      id = ResourceIds.id.tv_ad_title;
      TextView tvAdTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAdTitle == null) {
        break missingId;
      }

      id = ResourceIds.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      // Reached after all five lookups succeed. The root must be a ConstraintLayout or this cast
      // throws a ClassCastException.
      return new DialogWatchAdLimitBinding((ConstraintLayout) rootView, clContent, ivClose,
          tvAdDesc, tvAdTitle, tvOk);
    }
    // For example, if tv_ad_desc is missing, the two lookups before it succeeded and the message
    // names tv_ad_desc in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
