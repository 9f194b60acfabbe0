/*
 * Binds an item whose ConstraintLayout root holds an image and a description text. inflate builds
 * the tree from the layout resource and passes it to bind. bind uses the root itself as ctl, then
 * requires iv_kingkong and tv_kingkong_des, and throws with the first missing id.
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

public final class ItemKingkongbitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, taken from the cast root rather than looked up by id.
   */
  @NonNull
  public final ConstraintLayout ctl;

  @NonNull
  public final ImageView ivKingkong;

  @NonNull
  public final TextView tvKingkongDes;

  private ItemKingkongbitBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout ctl, @NonNull ImageView ivKingkong,
      @NonNull TextView tvKingkongDes) {
    this.rootView = rootView;
    this.ctl = ctl;
    this.ivKingkong = ivKingkong;
    this.tvKingkongDes = tvKingkongDes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKingkongbitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKingkongbitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only contributes layout params; the view is added below, and that step fails on a
    // null parent when attachToParent is true.
    View root = inflater.inflate(AppResources.layout.item_kingkongbit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKingkongbitBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Casting first means a root that is not a ConstraintLayout fails with ClassCastException
      // before either child is searched.
      ConstraintLayout ctl = (ConstraintLayout) rootView;

      id = AppResources.id.iv_kingkong;
      ImageView ivKingkong = ViewBindings.findChildViewById(rootView, id);
      if (ivKingkong == null) {
        break missingId;
      }

      id = AppResources.id.tv_kingkong_des;
      TextView tvKingkongDes = ViewBindings.findChildViewById(rootView, id);
      if (tvKingkongDes == null) {
        break missingId;
      }

      return new ItemKingkongbitBinding((ConstraintLayout) rootView, ctl, ivKingkong,
          tvKingkongDes);
    }
    // When iv_kingkong is present but tv_kingkong_des is not, id holds the description's id and
    // the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
