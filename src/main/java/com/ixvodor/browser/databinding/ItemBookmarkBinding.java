/*
 * Binds one bookmark item row: a ConstraintLayout root with a guideline, a close icon, a site
 * icon, and title and URL texts. inflate builds the row from the layout, optionally into a parent,
 * and bind then resolves the five children in order. bind throws with the first missing id, so a
 * returned binding never holds null fields. ctl and the root are the same object.
 */
package com.ixvodor.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvodor.browser.AppResources;

public final class ItemBookmarkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not a separate child; bind sets it to the root view itself.
   */
  @NonNull
  public final ConstraintLayout ctl;

  /**
   * A Guideline is a View, so it is looked up and required like the visible children even though
   * it only positions them.
   */
  @NonNull
  public final Guideline gl1;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivWebsite;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUrl;

  private ItemBookmarkBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout ctl,
      @NonNull Guideline gl1, @NonNull ImageView ivClose, @NonNull ImageView ivWebsite,
      @NonNull TextView tvTitle, @NonNull TextView tvUrl) {
    this.rootView = rootView;
    this.ctl = ctl;
    this.gl1 = gl1;
    this.ivClose = ivClose;
    this.ivWebsite = ivWebsite;
    this.tvTitle = tvTitle;
    this.tvUrl = tvUrl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookmarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookmarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only; the row is attached by the addView below, which fails
    // if parent is null while attachToParent is true.
    View root = inflater.inflate(AppResources.layout.item_bookmark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookmarkBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The root is cast to ctl first, which throws ClassCastException for a root that is not a
    // ConstraintLayout before any id is tried; the lookups then run gl_1, iv_close, iv_website,
    // tv_title, tv_url.
    missingId: {
      ConstraintLayout ctl = (ConstraintLayout) rootView;

      id = AppResources.id.gl_1;
      Guideline gl1 = ViewBindings.findChildViewById(rootView, id);
      if (gl1 == null) {
        break missingId;
      }

      id = AppResources.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = AppResources.id.iv_website;
      ImageView ivWebsite = ViewBindings.findChildViewById(rootView, id);
      if (ivWebsite == null) {
        break missingId;
      }

      id = AppResources.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = AppResources.id.tv_url;
      TextView tvUrl = ViewBindings.findChildViewById(rootView, id);
      if (tvUrl == null) {
        break missingId;
      }

      return new ItemBookmarkBinding((ConstraintLayout) rootView, ctl, gl1, ivClose, ivWebsite,
          tvTitle, tvUrl);
    }
    // If only tv_url is missing, the four earlier lookups succeed, id holds tv_url's id, and the
    // message ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
