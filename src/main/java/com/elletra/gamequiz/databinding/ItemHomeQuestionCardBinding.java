/*
 * Binds the home question card layout: a ConstraintLayout with an ImageFilterView background,
 * content and leading texts, and two image views named judgeFalse and judgeTrue. inflate creates
 * the view tree from the layout resource and passes it to bind. bind resolves the five children by
 * id in a fixed order. It either returns a binding whose fields all point at real views or throws,
 * naming the first id it could not find. getRoot gives the card's top view for adding to a parent.
 */
package com.elletra.gamequiz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elletra.gamequiz.ResourceIds;

public final class ItemHomeQuestionCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageFilterView background;

  @NonNull
  public final AppCompatTextView content;

  @NonNull
  public final AppCompatImageView judgeFalse;

  @NonNull
  public final AppCompatImageView judgeTrue;

  @NonNull
  public final AppCompatTextView leading;

  private ItemHomeQuestionCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageFilterView background, @NonNull AppCompatTextView content,
      @NonNull AppCompatImageView judgeFalse, @NonNull AppCompatImageView judgeTrue,
      @NonNull AppCompatTextView leading) {
    this.rootView = rootView;
    this.background = background;
    this.content = content;
    this.judgeFalse = judgeFalse;
    this.judgeTrue = judgeTrue;
    this.leading = leading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeQuestionCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no parent layout params are generated for the card's root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeQuestionCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the card root, not the parent, comes back from inflate; attaching
    // is done separately when requested and then needs a non-null parent.
    View root = inflater.inflate(ResourceIds.layout.item_home_question_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeQuestionCardBinding bind(@NonNull View rootView) {
    // Each lookup sets id before searching, so breaking out leaves id on the view that was absent.
    // For example, a card where background, content and judge_false are found but judge_true is
    // missing exits with id equal to ResourceIds.id.judge_true.
    int id;
    missingId: {
      id = ResourceIds.id.background;
      ImageFilterView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = ResourceIds.id.content;
      AppCompatTextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = ResourceIds.id.judge_false;
      AppCompatImageView judgeFalse = ViewBindings.findChildViewById(rootView, id);
      if (judgeFalse == null) {
        break missingId;
      }

      id = ResourceIds.id.judge_true;
      AppCompatImageView judgeTrue = ViewBindings.findChildViewById(rootView, id);
      if (judgeTrue == null) {
        break missingId;
      }

      id = ResourceIds.id.leading;
      AppCompatTextView leading = ViewBindings.findChildViewById(rootView, id);
      if (leading == null) {
        break missingId;
      }

      // The cast assumes the card's top element is a ConstraintLayout; otherwise a
      // ClassCastException is thrown.
      return new ItemHomeQuestionCardBinding((ConstraintLayout) rootView, background, content,
          judgeFalse, judgeTrue, leading);
    }
    // The exception names the resource in package:type/name form rather than as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
