/*
 * Binds an edit item layout whose root is a LinearLayout holding an editable content field, a
 * submit button and a title text. An instance comes from inflate, which builds the tree and calls
 * bind, or from bind on an existing tree. bind checks content_field, submit and title in that
 * order and stops at the first one absent, throwing with that view's resource name.
 */
package com.ixvodor.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.ixvodor.browser.AppResources;

public final class ItemEditBinding implements ViewBinding {
  /**
   * Unlike the constraint-layout bindings, the root here is a LinearLayout, and getRoot returns
   * that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText contentField;

  @NonNull
  public final MaterialButton submit;

  @NonNull
  public final AppCompatTextView title;

  private ItemEditBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText contentField, @NonNull MaterialButton submit,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.contentField = contentField;
    this.submit = submit;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches on its own; parent only shapes the layout params, and it must be
    // non-null if attachToParent is true.
    View root = inflater.inflate(AppResources.layout.item_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEditBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = AppResources.id.content_field;
      AppCompatEditText contentField = ViewBindings.findChildViewById(rootView, id);
      if (contentField == null) {
        break missingId;
      }

      id = AppResources.id.submit;
      MaterialButton submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = AppResources.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all three children are found, so a root of the
      // wrong class surfaces here as ClassCastException.
      return new ItemEditBinding((LinearLayout) rootView, contentField, submit, title);
    }
    // If submit is missing, id was last set to submit's id and the exception names it; title is
    // never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
