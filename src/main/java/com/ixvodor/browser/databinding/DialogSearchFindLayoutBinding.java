/*
 * Collects the nine child views of the dialog_search_find_layout layout into public final fields:
 * an edit text, a nested ConstraintLayout, a text view, four image views and two plain views.
 * inflate creates the tree and passes it to bind, which can also be called directly on an existing
 * tree. bind resolves each id in declaration order and throws on the first one it cannot find. The
 * class keeps no state beyond these references.
 */
package com.ixvodor.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvodor.browser.AppResources;

public final class DialogSearchFindLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeFindIv;

  @NonNull
  public final ConstraintLayout editContainerCl;

  @NonNull
  public final AppCompatEditText inputEditTv;

  /**
   * Typed as plain View, so a view of any class with this id satisfies the lookup.
   */
  @NonNull
  public final View lineOne;

  @NonNull
  public final View lineTwo;

  @NonNull
  public final TextView matchNumTv;

  @NonNull
  public final ImageView nextIv;

  @NonNull
  public final ImageView preIv;

  @NonNull
  public final ImageView searchIconIv;

  /**
   * Private; only bind constructs an instance, after all nine lookups have returned non-null
   * views.
   */
  private DialogSearchFindLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeFindIv, @NonNull ConstraintLayout editContainerCl,
      @NonNull AppCompatEditText inputEditTv, @NonNull View lineOne, @NonNull View lineTwo,
      @NonNull TextView matchNumTv, @NonNull ImageView nextIv, @NonNull ImageView preIv,
      @NonNull ImageView searchIconIv) {
    this.rootView = rootView;
    this.closeFindIv = closeFindIv;
    this.editContainerCl = editContainerCl;
    this.inputEditTv = inputEditTv;
    this.lineOne = lineOne;
    this.lineTwo = lineTwo;
    this.matchNumTv = matchNumTv;
    this.nextIv = nextIv;
    this.preIv = preIv;
    this.searchIconIv = searchIconIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSearchFindLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSearchFindLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred so the inflater returns the layout's own root rather than the parent.
    // bind needs that root for its cast and its searches.
    View root = inflater.inflate(AppResources.layout.dialog_search_find_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSearchFindLayoutBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so a missing view is reported by its resource name.
    int id;
    missingId: {
      id = AppResources.id.closeFindIv;
      ImageView closeFindIv = ViewBindings.findChildViewById(rootView, id);
      if (closeFindIv == null) {
        break missingId;
      }

      id = AppResources.id.editContainerCl;
      // The lookups reach any depth below rootView, so views that sit inside this nested
      // container, if any, are found as well.
      ConstraintLayout editContainerCl = ViewBindings.findChildViewById(rootView, id);
      if (editContainerCl == null) {
        break missingId;
      }

      id = AppResources.id.inputEditTv;
      AppCompatEditText inputEditTv = ViewBindings.findChildViewById(rootView, id);
      if (inputEditTv == null) {
        break missingId;
      }

      id = AppResources.id.lineOne;
      // lineOne and lineTwo are read as View, so their lookups can fail only when no view carries
      // the id, never because of a type mismatch.
      View lineOne = ViewBindings.findChildViewById(rootView, id);
      if (lineOne == null) {
        break missingId;
      }

      id = AppResources.id.lineTwo;
      View lineTwo = ViewBindings.findChildViewById(rootView, id);
      if (lineTwo == null) {
        break missingId;
      }

      id = AppResources.id.matchNumTv;
      TextView matchNumTv = ViewBindings.findChildViewById(rootView, id);
      if (matchNumTv == null) {
        break missingId;
      }

      id = AppResources.id.nextIv;
      ImageView nextIv = ViewBindings.findChildViewById(rootView, id);
      if (nextIv == null) {
        break missingId;
      }

      id = AppResources.id.preIv;
      ImageView preIv = ViewBindings.findChildViewById(rootView, id);
      if (preIv == null) {
        break missingId;
      }

      id = AppResources.id.searchIconIv;
      ImageView searchIconIv = ViewBindings.findChildViewById(rootView, id);
      if (searchIconIv == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast. The fields are passed in the same order
      // as the constructor's parameters, and swapping two of the same type, such as nextIv and
      // preIv, would compile without complaint.
      return new DialogSearchFindLayoutBinding((ConstraintLayout) rootView, closeFindIv,
          editContainerCl, inputEditTv, lineOne, lineTwo, matchNumTv, nextIv, preIv, searchIconIv);
    }
    // Converts the int id into its full resource name so the exception message points at the
    // layout entry instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
