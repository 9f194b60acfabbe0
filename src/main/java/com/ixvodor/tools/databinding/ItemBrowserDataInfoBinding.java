/*
 * Wraps the item_browser_data_info layout, exposing its root ConstraintLayout, an ImageFilterView
 * and a TextView as final fields. inflate builds the tree, optionally attaches it to the given
 * parent, and delegates to bind. bind resolves both children by ID in a fixed order and constructs
 * the binding only when both are present. A missing child ends in a NullPointerException whose
 * message carries that child's resource name.
 */
package com.ixvodor.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvodor.tools.AppResources;

public final class ItemBrowserDataInfoBinding implements ViewBinding {
  /**
   * bind fills this by casting the passed view, so the layout's root must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageFilterView cb;

  @NonNull
  public final TextView tvDesName;

  private ItemBrowserDataInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageFilterView cb, @NonNull TextView tvDesName) {
    this.rootView = rootView;
    this.cb = cb;
    this.tvDesName = tvDesName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBrowserDataInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent with attachToParent false, so the caller must add the
    // root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBrowserDataInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; when it is true, parent.addView attaches
    // the root after inflation, so parent must not be null in that case.
    View root = inflater.inflate(AppResources.layout.item_browser_data_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBrowserDataInfoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = AppResources.id.cb;
      // The cb lookup runs first, so if both children are absent, the error names cb rather than
      // tv_des_name.
      ImageFilterView cb = ViewBindings.findChildViewById(rootView, id);
      if (cb == null) {
        break missingId;
      }

      id = AppResources.id.tv_des_name;
      TextView tvDesName = ViewBindings.findChildViewById(rootView, id);
      if (tvDesName == null) {
        break missingId;
      }

      return new ItemBrowserDataInfoBinding((ConstraintLayout) rootView, cb, tvDesName);
    }
    // id holds whichever ID broke out of the block; it is converted to its full resource name, so
    // the message is readable instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
