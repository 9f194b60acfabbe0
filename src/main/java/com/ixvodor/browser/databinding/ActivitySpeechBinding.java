/*
 * Holds typed references to the views of the activity_speech layout so callers reach them without
 * repeated lookups. Both inflate overloads produce the root view and pass it to bind. bind looks
 * up six required children by id in a fixed order, takes the root itself as main, and builds the
 * immutable holder only after every lookup has succeeded. The first missing child ends the
 * sequence and throws with that resource's name, so a returned object never carries a null view
 * field.
 */
package com.ixvodor.browser.databinding;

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

import com.airbnb.lottie.LottieAnimationView;
import com.ixvodor.browser.AppResources;

public final class ActivitySpeechBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clSpeech;

  @NonNull
  public final ImageView ivExitSpeech;

  @NonNull
  public final ImageView ivSpeaking;

  @NonNull
  public final LottieAnimationView lottieListening;

  @NonNull
  public final LottieAnimationView lottieWave;

  /**
   * Refers to the same object as rootView, because bind fills both from the single root view, so
   * getRoot() and main are interchangeable.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextView tvSpeakContent;

  private ActivitySpeechBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clSpeech, @NonNull ImageView ivExitSpeech,
      @NonNull ImageView ivSpeaking, @NonNull LottieAnimationView lottieListening,
      @NonNull LottieAnimationView lottieWave, @NonNull ConstraintLayout main,
      @NonNull TextView tvSpeakContent) {
    this.rootView = rootView;
    this.clSpeech = clSpeech;
    this.ivExitSpeech = ivExitSpeech;
    this.ivSpeaking = ivSpeaking;
    this.lottieListening = lottieListening;
    this.lottieWave = lottieWave;
    this.main = main;
    this.tvSpeakContent = tvSpeakContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySpeechBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpeechBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params that fit
    // parent without adding the view. Adding it separately below keeps a single return path into
    // bind. When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(AppResources.layout.activity_speech, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySpeechBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = AppResources.id.cl_speech;
      ConstraintLayout clSpeech = ViewBindings.findChildViewById(rootView, id);
      if (clSpeech == null) {
        break missingId;
      }

      id = AppResources.id.iv_exit_speech;
      ImageView ivExitSpeech = ViewBindings.findChildViewById(rootView, id);
      if (ivExitSpeech == null) {
        break missingId;
      }

      id = AppResources.id.iv_speaking;
      ImageView ivSpeaking = ViewBindings.findChildViewById(rootView, id);
      if (ivSpeaking == null) {
        break missingId;
      }

      id = AppResources.id.lottie_listening;
      LottieAnimationView lottieListening = ViewBindings.findChildViewById(rootView, id);
      if (lottieListening == null) {
        break missingId;
      }

      id = AppResources.id.lottie_wave;
      LottieAnimationView lottieWave = ViewBindings.findChildViewById(rootView, id);
      if (lottieWave == null) {
        break missingId;
      }

      // findChildViewById searches the root's descendants but not the root itself, so main is
      // taken by casting the root. A root that is not a ConstraintLayout throws ClassCastException
      // here.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = AppResources.id.tv_speak_content;
      TextView tvSpeakContent = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeakContent == null) {
        break missingId;
      }

      return new ActivitySpeechBinding((ConstraintLayout) rootView, clSpeech, ivExitSpeech,
          ivSpeaking, lottieListening, lottieWave, main, tvSpeakContent);
    }
    // Reached only through a break, with id still holding the failed lookup. If iv_speaking and
    // lottie_wave are both absent, iv_speaking is checked first and is the one named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
