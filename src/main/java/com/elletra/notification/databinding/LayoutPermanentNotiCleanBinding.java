/*
 * Binds the permanent clean notification layout, whose root is a LinearLayout. It exposes a clean
 * button, clean icon, inner container, a grid and a count text. bind looks up the five children in
 * a fixed order and fails on the first missing one.
 */
package com.elletra.notification.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elletra.notification.R;

public final class LayoutPermanentNotiCleanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cleanBtn;

  @NonNull
  public final ImageView ivClean;

  @NonNull
  public final LinearLayout llNotiWb;

  /**
   * Despite its name, this field holds a GridView, and bind requires the view with ID rcv to be
   * one.
   */
  @NonNull
  public final GridView rcv;

  @NonNull
  public final TextView tvCount;

  private LayoutPermanentNotiCleanBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cleanBtn, @NonNull ImageView ivClean, @NonNull LinearLayout llNotiWb,
      @NonNull GridView rcv, @NonNull TextView tvCount) {
    this.rootView = rootView;
    this.cleanBtn = cleanBtn;
    this.ivClean = ivClean;
    this.llNotiWb = llNotiWb;
    this.rcv = rcv;
    this.tvCount = tvCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPermanentNotiCleanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPermanentNotiCleanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that bind receives the layout's own root. attachToParent
    // with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_permanent_noti_clean, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPermanentNotiCleanBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets all five lookups share one failure path. id always names the lookup
    // in progress, so the exception reports the first absent view in the order clean_btn,
    // iv_clean, ll_noti_wb, rcv, tv_count.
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

      id = R.id.ll_noti_wb;
      LinearLayout llNotiWb = ViewBindings.findChildViewById(rootView, id);
      if (llNotiWb == null) {
        break missingId;
      }

      id = R.id.rcv;
      GridView rcv = ViewBindings.findChildViewById(rootView, id);
      if (rcv == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, so a layout whose root is any other type throws
      // ClassCastException.
      return new LayoutPermanentNotiCleanBinding((LinearLayout) rootView, cleanBtn, ivClean,
          llNotiWb, rcv, tvCount);
    }
    // The exception carries the resource name of the failed ID, such as the tv_count entry when
    // only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
