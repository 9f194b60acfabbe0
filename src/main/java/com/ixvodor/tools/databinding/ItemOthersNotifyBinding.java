/*
 * Maps the item_others_notify layout to typed fields: the root ConstraintLayout, an ImageView and
 * three TextViews. Both inflate overloads lead to bind, which searches rootView for each child in
 * the order iv_app_icon, tv_app_name, tv_notify_content, tv_notify_time. The private constructor
 * runs only after all four are found, so the fields are never null. If any child is absent, bind
 * stops at that child and throws a NullPointerException naming it by resource name.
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

public final class ItemOthersNotifyBinding implements ViewBinding {
  /**
   * Available through getRoot only; it is the view passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAppIcon;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvNotifyContent;

  @NonNull
  public final TextView tvNotifyTime;

  private ItemOthersNotifyBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAppIcon,
      @NonNull TextView tvAppName, @NonNull TextView tvNotifyContent,
      @NonNull TextView tvNotifyTime) {
    this.rootView = rootView;
    this.ivAppIcon = ivAppIcon;
    this.tvAppName = tvAppName;
    this.tvNotifyContent = tvNotifyContent;
    this.tvNotifyTime = tvNotifyTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOthersNotifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the resulting root has no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOthersNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached even when a parent is given; if attachToParent is true, it
    // is added afterwards with addView, so parent must then be non-null.
    View root = inflater.inflate(AppResources.layout.item_others_notify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOthersNotifyBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = AppResources.id.iv_app_icon;
      // Each lookup below sets id before searching, so at any break id identifies exactly the
      // child that was not found.
      ImageView ivAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAppIcon == null) {
        break missingId;
      }

      id = AppResources.id.tv_app_name;
      TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = AppResources.id.tv_notify_content;
      // Reached only when the icon and app name exist; if the content view is missing, the message
      // names tv_notify_content even if tv_notify_time is absent too.
      TextView tvNotifyContent = ViewBindings.findChildViewById(rootView, id);
      if (tvNotifyContent == null) {
        break missingId;
      }

      id = AppResources.id.tv_notify_time;
      TextView tvNotifyTime = ViewBindings.findChildViewById(rootView, id);
      if (tvNotifyTime == null) {
        break missingId;
      }

      // Reached only when all four lookups return non-null views; the cast requires the layout
      // root to be a ConstraintLayout.
      return new ItemOthersNotifyBinding((ConstraintLayout) rootView, ivAppIcon, tvAppName,
          tvNotifyContent, tvNotifyTime);
    }
    // Converts the failing integer ID into its package:type/entry name so the exception message
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
