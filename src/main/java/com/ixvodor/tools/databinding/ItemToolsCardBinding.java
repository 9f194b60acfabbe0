/*
 * Wraps the item_tools_card layout, exposing its root ConstraintLayout, an AppCompatImageView and
 * three AppCompatTextViews. inflate builds the tree, optionally adds it to a parent, and hands it
 * to bind. bind resolves continue_btn, leading, sub_title and title in that order, and runs the
 * private constructor only after all four are found. The first absent child ends bind with a
 * NullPointerException carrying its resource name.
 */
package com.ixvodor.tools.databinding;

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

import com.ixvodor.tools.AppResources;

public final class ItemToolsCardBinding implements ViewBinding {
  /**
   * Returned by getRoot; it comes from the view given to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as AppCompatTextView, so the view with ID continue_btn in the layout must be a text view
   * or a subclass of one.
   */
  @NonNull
  public final AppCompatTextView continueBtn;

  @NonNull
  public final AppCompatImageView leading;

  @NonNull
  public final AppCompatTextView subTitle;

  @NonNull
  public final AppCompatTextView title;

  private ItemToolsCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView continueBtn, @NonNull AppCompatImageView leading,
      @NonNull AppCompatTextView subTitle, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.continueBtn = continueBtn;
    this.leading = leading;
    this.subTitle = subTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemToolsCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, leaving placement of the root to the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemToolsCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; when attachToParent is true, addView below attaches the root,
    // so parent must then be non-null.
    View root = inflater.inflate(AppResources.layout.item_tools_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemToolsCardBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = AppResources.id.continue_btn;
      // continue_btn is checked first, so when it is missing, the error names it even if the other
      // three views are missing too.
      AppCompatTextView continueBtn = ViewBindings.findChildViewById(rootView, id);
      if (continueBtn == null) {
        break missingId;
      }

      id = AppResources.id.leading;
      AppCompatImageView leading = ViewBindings.findChildViewById(rootView, id);
      if (leading == null) {
        break missingId;
      }

      id = AppResources.id.sub_title;
      // The ID searched is sub_title, while the field is named subTitle.
      AppCompatTextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = AppResources.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // All four children exist here; the root must be a ConstraintLayout or this cast throws.
      return new ItemToolsCardBinding((ConstraintLayout) rootView, continueBtn, leading, subTitle,
          title);
    }
    // With id still holding the failed lookup, for example title when the other three are found,
    // getResourceName produces the package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
