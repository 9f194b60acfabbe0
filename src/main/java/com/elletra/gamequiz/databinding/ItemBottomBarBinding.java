/*
 * Wraps the bottom bar item layout, a ConstraintLayout holding a background image, an expand text
 * and an icon. inflate expands the layout and passes its root to bind, which fetches each of the
 * three children by id. bind builds the object only if all three are found; otherwise it throws
 * with the missing id's resource name. Callers can then change the item through the public fields
 * without further lookups.
 */
package com.elletra.gamequiz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elletra.gamequiz.ResourceIds;

public final class ItemBottomBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView background;

  @NonNull
  public final AppCompatTextView expand;

  @NonNull
  public final AppCompatImageView icon;

  private ItemBottomBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView background, @NonNull AppCompatTextView expand,
      @NonNull AppCompatImageView icon) {
    this.rootView = rootView;
    this.background = background;
    this.expand = expand;
    this.icon = icon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBottomBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBottomBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the item root itself rather than the parent; the
    // optional attach follows.
    View root = inflater.inflate(ResourceIds.layout.item_bottom_bar, parent, false);
    // parent must be non-null here, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBottomBarBinding bind(@NonNull View rootView) {
    int id;
    // The label lets any failed lookup jump straight to the exception with id still set to that
    // view's id. Lookups go background, expand, then icon.
    missingId: {
      id = ResourceIds.id.background;
      AppCompatImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = ResourceIds.id.expand;
      AppCompatTextView expand = ViewBindings.findChildViewById(rootView, id);
      if (expand == null) {
        break missingId;
      }

      id = ResourceIds.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new ItemBottomBarBinding((ConstraintLayout) rootView, background, expand, icon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
