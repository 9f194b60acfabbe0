/*
 * Gives typed access to the item_conversion_grid_adapter layout: a root ConstraintLayout, an
 * ImageView and a TextView. Callers either inflate a new tree with one of the inflate overloads or
 * pass an existing root to bind; both paths end in bind. bind resolves convertImage and then
 * convertNameTv, and builds the binding only if both are found. A missing child produces a
 * NullPointerException naming that child's ID.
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

public final class ItemConversionGridAdapterBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is set from the view given to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView convertImage;

  @NonNull
  public final TextView convertNameTv;

  private ItemConversionGridAdapterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView convertImage, @NonNull TextView convertNameTv) {
    this.rootView = rootView;
    this.convertImage = convertImage;
    this.convertNameTv = convertNameTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConversionGridAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout params are not derived from any container
    // and it is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConversionGridAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when a parent is given; attachment is a separate addView step, so
    // with attachToParent true and a null parent the call fails there.
    View root = inflater.inflate(AppResources.layout.item_conversion_grid_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConversionGridAdapterBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = AppResources.id.convertImage;
      // A null result means no view under rootView carries convertImage, and the block is left
      // before convertNameTv is tried.
      ImageView convertImage = ViewBindings.findChildViewById(rootView, id);
      if (convertImage == null) {
        break missingId;
      }

      id = AppResources.id.convertNameTv;
      TextView convertNameTv = ViewBindings.findChildViewById(rootView, id);
      if (convertNameTv == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the cast assumes the layout root is a
      // ConstraintLayout.
      return new ItemConversionGridAdapterBinding((ConstraintLayout) rootView, convertImage,
          convertNameTv);
    }
    // id names the lookup that broke out, for example convertNameTv when only the image is
    // present, and getResourceName expands it for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
