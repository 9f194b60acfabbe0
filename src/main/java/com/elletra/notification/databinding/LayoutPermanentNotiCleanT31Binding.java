/*
 * Binds a variant of the clean notification layout with six fixed icon slots instead of a grid. It
 * exposes the clean button and icon, six notification icons, an icon row, an inner container and a
 * count text. bind resolves eleven children by ID and takes llClean from the root itself rather
 * than by lookup. Both inflate overloads go through bind, so every field is non-null in any
 * binding that exists.
 */
package com.elletra.notification.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elletra.notification.R;

public final class LayoutPermanentNotiCleanT31Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cleanBtn;

  @NonNull
  public final ImageView ivClean;

  /**
   * The six icon fields are independent slots with no array or count. Code that fills them must
   * address each one by name, and any layout used must contain all six IDs.
   */
  @NonNull
  public final ImageView ivNotify1;

  @NonNull
  public final ImageView ivNotify2;

  @NonNull
  public final ImageView ivNotify3;

  @NonNull
  public final ImageView ivNotify4;

  @NonNull
  public final ImageView ivNotify5;

  @NonNull
  public final ImageView ivNotify6;

  /**
   * Refers to the same object as rootView, so changes through llClean and through getRoot affect
   * one view.
   */
  @NonNull
  public final LinearLayout llClean;

  @NonNull
  public final LinearLayout llIcons;

  @NonNull
  public final LinearLayout llNotiWb;

  @NonNull
  public final TextView tvCount;

  private LayoutPermanentNotiCleanT31Binding(@NonNull LinearLayout rootView,
      @NonNull TextView cleanBtn, @NonNull ImageView ivClean, @NonNull ImageView ivNotify1,
      @NonNull ImageView ivNotify2, @NonNull ImageView ivNotify3, @NonNull ImageView ivNotify4,
      @NonNull ImageView ivNotify5, @NonNull ImageView ivNotify6, @NonNull LinearLayout llClean,
      @NonNull LinearLayout llIcons, @NonNull LinearLayout llNotiWb, @NonNull TextView tvCount) {
    this.rootView = rootView;
    this.cleanBtn = cleanBtn;
    this.ivClean = ivClean;
    this.ivNotify1 = ivNotify1;
    this.ivNotify2 = ivNotify2;
    this.ivNotify3 = ivNotify3;
    this.ivNotify4 = ivNotify4;
    this.ivNotify5 = ivNotify5;
    this.ivNotify6 = ivNotify6;
    this.llClean = llClean;
    this.llIcons = llIcons;
    this.llNotiWb = llNotiWb;
    this.tvCount = tvCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPermanentNotiCleanT31Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPermanentNotiCleanT31Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation passes attach as false so the inflated root is what bind sees. Parent only
    // supplies layout parameters and must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.layout_permanent_noti_clean_t31, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPermanentNotiCleanT31Binding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first null, leaving id set to that view's ID for the error below. The
    // order is clean_btn, iv_clean, the six icons, ll_icons, ll_noti_wb, then tv_count. If
    // iv_notify_4 is absent, the three views after the icons are never searched.
    missingId: {
      id = R.id.clean_btn;
      TextView cleanBtn = ViewBindings.findChildViewById(rootView, id);
      if (cleanBtn == null) {
        break missingId;
      }

      id = R.id.iv_clean;
      ImageView ivClean = ViewBindings.findChildViewById(rootView, id);
      if (ivClean == null) {
        break missingId;
      }

      // The icons are checked from 1 to 6. A layout with only five icon slots fails at iv_notify_6
      // even if every other ID is present.
      id = R.id.iv_notify_1;
      ImageView ivNotify1 = ViewBindings.findChildViewById(rootView, id);
      if (ivNotify1 == null) {
        break missingId;
      }

      id = R.id.iv_notify_2;
      ImageView ivNotify2 = ViewBindings.findChildViewById(rootView, id);
      if (ivNotify2 == null) {
        break missingId;
      }

      id = R.id.iv_notify_3;
      ImageView ivNotify3 = ViewBindings.findChildViewById(rootView, id);
      if (ivNotify3 == null) {
        break missingId;
      }

      id = R.id.iv_notify_4;
      ImageView ivNotify4 = ViewBindings.findChildViewById(rootView, id);
      if (ivNotify4 == null) {
        break missingId;
      }

      id = R.id.iv_notify_5;
      ImageView ivNotify5 = ViewBindings.findChildViewById(rootView, id);
      if (ivNotify5 == null) {
        break missingId;
      }

      id = R.id.iv_notify_6;
      ImageView ivNotify6 = ViewBindings.findChildViewById(rootView, id);
      if (ivNotify6 == null) {
        break missingId;
      }

      // The root layout itself serves as llClean
      LinearLayout llClean = (LinearLayout) rootView;

      // This lookup follows the llClean assignment, but llClean never affects failure; only ID
      // lookups can leave the block.
      id = R.id.ll_icons;
      LinearLayout llIcons = ViewBindings.findChildViewById(rootView, id);
      if (llIcons == null) {
        break missingId;
      }

      id = R.id.ll_noti_wb;
      LinearLayout llNotiWb = ViewBindings.findChildViewById(rootView, id);
      if (llNotiWb == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as llClean. Both casts need the root
      // to be a LinearLayout.
      return new LayoutPermanentNotiCleanT31Binding((LinearLayout) rootView, cleanBtn, ivClean,
          ivNotify1, ivNotify2, ivNotify3, ivNotify4, ivNotify5, ivNotify6, llClean, llIcons,
          llNotiWb, tvCount);
    }
    // Builds the message from the resource name of whichever ID was being looked up when the block
    // was left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
