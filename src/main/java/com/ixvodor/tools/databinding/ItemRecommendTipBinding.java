/*
 * Exposes the item_recommend_tip layout's root ConstraintLayout, an AppCompatImageView and an
 * AppCompatTextView as typed fields. inflate creates the tree, attaches it to a parent on request,
 * and passes it to bind. bind looks up leading and then title, and builds the binding through the
 * private constructor only if both are found. Otherwise it throws a NullPointerException naming
 * the first missing ID.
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

public final class ItemRecommendTipBinding implements ViewBinding {
  /**
   * Set from the view passed to bind, cast to ConstraintLayout; returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView leading;

  @NonNull
  public final AppCompatTextView title;

  private ItemRecommendTipBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView leading, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.leading = leading;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecommendTipBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent here only shapes layout params; attachment is done below by addView, which is
    // reached only when attachToParent is true and then requires a non-null parent.
    View root = inflater.inflate(AppResources.layout.item_recommend_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendTipBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = AppResources.id.leading;
      // Searches below rootView; a null result skips the title lookup and goes straight to the
      // error path.
      AppCompatImageView leading = ViewBindings.findChildViewById(rootView, id);
      if (leading == null) {
        break missingId;
      }

      id = AppResources.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Both children are present at this point; a root that is not a ConstraintLayout fails at
      // this cast.
      return new ItemRecommendTipBinding((ConstraintLayout) rootView, leading, title);
    }
    // id still names the failed lookup; for example, with leading found but title missing, the
    // message ends with the resource name for title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
