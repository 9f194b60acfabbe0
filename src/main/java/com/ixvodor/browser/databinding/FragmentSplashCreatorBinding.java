/*
 * Binds the splash creator layout, a ConstraintLayout root holding a checkbox, a privacy row with
 * its text, a Lottie animation view and a start text. Instances come from inflate, which builds
 * the tree and passes it on, or from bind applied to an existing tree. If a child is missing, bind
 * throws an exception naming the first missing id and never returns a partial binding. clGuide is
 * not looked up as a child: it is the root itself, so clGuide and getRoot() return the same
 * object.
 */
package com.ixvodor.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.ixvodor.browser.AppResources;

public final class FragmentSplashCreatorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cb;

  /**
   * Same object as rootView; bind fills it from the cast root, not from an id lookup.
   */
  @NonNull
  public final ConstraintLayout clGuide;

  @NonNull
  public final LinearLayout llPrivacy;

  @NonNull
  public final LottieAnimationView lottie;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvStart;

  private FragmentSplashCreatorBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox cb,
      @NonNull ConstraintLayout clGuide, @NonNull LinearLayout llPrivacy,
      @NonNull LottieAnimationView lottie, @NonNull TextView tvPrivacy, @NonNull TextView tvStart) {
    this.rootView = rootView;
    this.cb = cb;
    this.clGuide = clGuide;
    this.llPrivacy = llPrivacy;
    this.lottie = lottie;
    this.tvPrivacy = tvPrivacy;
    this.tvStart = tvStart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSplashCreatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSplashCreatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here, because attaching happens below; a null parent
    // combined with attachToParent true fails at addView.
    View root = inflater.inflate(AppResources.layout.fragment_splash_creator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSplashCreatorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookup order is cb, ll_privacy, lottie, tv_privacy, tv_start, and id is updated before each
    // search so that a break leaves it on the first absent view.
    missingId: {
      id = AppResources.id.cb;
      CheckBox cb = ViewBindings.findChildViewById(rootView, id);
      if (cb == null) {
        break missingId;
      }

      // The root becomes clGuide directly, with no id or null check; if cb is absent the exception
      // fires before this cast, and otherwise a root that is not a ConstraintLayout throws
      // ClassCastException here.
      ConstraintLayout cl_guide = (ConstraintLayout) rootView;

      id = AppResources.id.ll_privacy;
      LinearLayout llPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (llPrivacy == null) {
        break missingId;
      }

      id = AppResources.id.lottie;
      LottieAnimationView lottie = ViewBindings.findChildViewById(rootView, id);
      if (lottie == null) {
        break missingId;
      }

      id = AppResources.id.tv_privacy;
      TextView tvPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacy == null) {
        break missingId;
      }

      id = AppResources.id.tv_start;
      TextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      return new FragmentSplashCreatorBinding((ConstraintLayout) rootView, cb, cl_guide, llPrivacy,
          lottie, tvPrivacy, tvStart);
    }
    // If tv_privacy is missing, for example, id holds tv_privacy's id because tv_start was never
    // reached, and that resource's full name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
