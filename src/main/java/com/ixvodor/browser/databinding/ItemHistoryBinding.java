/*
 * Binds a history item row: a ConstraintLayout root with a close icon, a site icon and a title
 * text. Instances come from inflate, which builds the row and hands it to bind, or from bind on an
 * existing row. bind takes the root itself as ctl, then requires iv_close, iv_website and
 * tv_title, and throws with the first missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvodor.browser.AppResources;

public final class ItemHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind assigns it from the cast root.
   */
  @NonNull
  public final ConstraintLayout ctl;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivWebsite;

  @NonNull
  public final TextView tvTitle;

  private ItemHistoryBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout ctl,
      @NonNull ImageView ivClose, @NonNull ImageView ivWebsite, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ctl = ctl;
    this.ivClose = ivClose;
    this.ivWebsite = ivWebsite;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives layout params only; the explicit addView below does the attaching and needs a
    // non-null parent.
    View root = inflater.inflate(AppResources.layout.item_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException, not the missing-view exception.
      ConstraintLayout ctl = (ConstraintLayout) rootView;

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

      return new ItemHistoryBinding((ConstraintLayout) rootView, ctl, ivClose, ivWebsite, tvTitle);
    }
    // With iv_close present and iv_website missing, id holds iv_website's id here, and tv_title is
    // never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
