/*
 * Binds the single-choice option item, a ConstraintLayout with a state image and a title text.
 * inflate expands the layout and passes its root to bind, which looks up option_state and then
 * option_title. Both must exist, or a NullPointerException naming the absent id is thrown, so a
 * returned binding always has both fields set.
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

public final class ItemSingleChoiceOptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView optionState;

  @NonNull
  public final AppCompatTextView optionTitle;

  private ItemSingleChoiceOptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView optionState, @NonNull AppCompatTextView optionTitle) {
    this.rootView = rootView;
    this.optionState = optionState;
    this.optionTitle = optionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSingleChoiceOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSingleChoiceOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated option itself is returned. When attachToParent is
    // true, the view is added to parent afterwards, and parent must then be non-null.
    View root = inflater.inflate(ResourceIds.layout.item_single_choice_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSingleChoiceOptionBinding bind(@NonNull View rootView) {
    int id;
    // On the first null lookup the block is left with id still holding that view's id; for
    // example, if option_state is found but option_title is not, the message names option_title.
    missingId: {
      id = ResourceIds.id.option_state;
      AppCompatImageView optionState = ViewBindings.findChildViewById(rootView, id);
      if (optionState == null) {
        break missingId;
      }

      id = ResourceIds.id.option_title;
      AppCompatTextView optionTitle = ViewBindings.findChildViewById(rootView, id);
      if (optionTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ItemSingleChoiceOptionBinding((ConstraintLayout) rootView, optionState,
          optionTitle);
    }
    // getResourceName turns the numeric id into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
