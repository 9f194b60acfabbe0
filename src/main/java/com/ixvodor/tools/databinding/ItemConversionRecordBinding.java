/*
 * Binds the item_conversion_record layout to its root ConstraintLayout, one AppCompatImageView and
 * two AppCompatTextViews. inflate creates the tree, attaches it on request, and passes it to bind.
 * bind finds the children in the order leading, sub_title, title, and the first one that is
 * missing aborts with a NullPointerException naming it. All three references are final and set
 * only after every lookup succeeds.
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

public final class ItemConversionRecordBinding implements ViewBinding {
  /**
   * Private root, exposed via getRoot; bind casts the incoming view to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView leading;

  /**
   * Filled from the view with ID sub_title, not subTitle.
   */
  @NonNull
  public final AppCompatTextView subTitle;

  @NonNull
  public final AppCompatTextView title;

  private ItemConversionRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView leading, @NonNull AppCompatTextView subTitle,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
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
  public static ItemConversionRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the caller must place the root
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConversionRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; when attachToParent is true, the addView below does
    // it, which requires a non-null parent.
    View root = inflater.inflate(AppResources.layout.item_conversion_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConversionRecordBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = AppResources.id.leading;
      // Null here means no view under rootView has the leading ID, so neither sub_title nor title
      // is checked.
      AppCompatImageView leading = ViewBindings.findChildViewById(rootView, id);
      if (leading == null) {
        break missingId;
      }

      id = AppResources.id.sub_title;
      // The ID looked up is sub_title; a layout that uses subTitle as the ID fails here even if
      // such a view exists.
      AppCompatTextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = AppResources.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemConversionRecordBinding((ConstraintLayout) rootView, leading, subTitle, title);
    }
    // After a break, id still holds the failing ID; with leading and sub_title present but title
    // absent, the message ends with the resource name for title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
