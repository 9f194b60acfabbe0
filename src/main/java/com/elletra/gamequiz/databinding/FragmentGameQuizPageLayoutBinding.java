/*
 * Holds typed references to the views of the quiz page layout. inflate expands the layout
 * resource, optionally attaches it to a parent, and hands the root to bind. bind looks up seven
 * required child views by id and stores them in public final fields. getRoot returns the top
 * ConstraintLayout to place on screen. A missing child makes bind throw instead of returning a
 * partly filled object, so every field is non-null once construction succeeds.
 */
package com.elletra.gamequiz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elletra.game.quiz.ui.view.QuestionCountProgressBar;
import com.elletra.game.quiz.ui.view.QuestionsChoseGroup;
import com.elletra.gamequiz.ResourceIds;

public final class FragmentGameQuizPageLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton ivBtn;

  @NonNull
  public final QuestionCountProgressBar progress;

  @NonNull
  public final AppCompatImageView questionCard;

  @NonNull
  public final QuestionsChoseGroup questionGroup;

  @NonNull
  public final AppCompatTextView questionTopic;

  @NonNull
  public final AppCompatTextView step;

  @NonNull
  public final AppCompatTextView timer;

  private FragmentGameQuizPageLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton ivBtn, @NonNull QuestionCountProgressBar progress,
      @NonNull AppCompatImageView questionCard, @NonNull QuestionsChoseGroup questionGroup,
      @NonNull AppCompatTextView questionTopic, @NonNull AppCompatTextView step, @NonNull AppCompatTextView timer) {
    this.rootView = rootView;
    this.timer = timer;
    this.ivBtn = ivBtn;
    this.progress = progress;
    this.questionCard = questionCard;
    this.questionGroup = questionGroup;
    this.questionTopic = questionTopic;
    this.step = step;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGameQuizPageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater generates no layout params for the root, so the caller must
    // supply them when adding it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGameQuizPageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params can be built from it. Attaching
    // through inflate would return the parent rather than the new root, so attaching is done by
    // hand below and root stays the inflated layout.
    View root = inflater.inflate(ResourceIds.layout.fragment_game_quiz_page_layout, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGameQuizPageLayoutBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it holds the id of the view that was not
    // found.
    int id;
    // Breaking out of this labelled block skips the return and falls through to the error below.
    // Lookups run in order and stop at the first missing view; for example, if progress is absent,
    // id still equals ResourceIds.id.progress when the block exits.
    missingId: {
      id = ResourceIds.id.iv_btn;
      AppCompatImageButton ivBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivBtn == null) {
        break missingId;
      }

      id = ResourceIds.id.progress;
      QuestionCountProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = ResourceIds.id.question_card;
      AppCompatImageView questionCard = ViewBindings.findChildViewById(rootView, id);
      if (questionCard == null) {
        break missingId;
      }

      id = ResourceIds.id.question_group;
      QuestionsChoseGroup questionGroup = ViewBindings.findChildViewById(rootView, id);
      if (questionGroup == null) {
        break missingId;
      }

      id = ResourceIds.id.question_topic;
      AppCompatTextView questionTopic = ViewBindings.findChildViewById(rootView, id);
      if (questionTopic == null) {
        break missingId;
      }

      id = ResourceIds.id.step;
      AppCompatTextView step = ViewBindings.findChildViewById(rootView, id);
      if (step == null) {
        break missingId;
      }

      id = com.elletra.gamequiz.R.id.timer;
      AppCompatTextView timer = ViewBindings.findChildViewById(rootView, id);
      if (timer == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout; any other root type
      // fails here with a ClassCastException.
      return new FragmentGameQuizPageLayoutBinding((ConstraintLayout) rootView, ivBtn, progress,
          questionCard, questionGroup, questionTopic, step, timer);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the view rather than showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
