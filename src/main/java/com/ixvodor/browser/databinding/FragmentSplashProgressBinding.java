/*
 * Binds the splash progress layout, whose ConstraintLayout root contains a card view and a
 * progress bar. inflate builds the tree from the layout resource and delegates to bind, which
 * checks cv and then pBar and throws with the first missing id. clLoading is the root itself
 * rather than a child found by id.
 */
package com.ixvodor.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvodor.browser.AppResources;

public final class FragmentSplashProgressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same instance as rootView, set from the cast root in bind.
   */
  @NonNull
  public final ConstraintLayout clLoading;

  @NonNull
  public final CardView cv;

  @NonNull
  public final ProgressBar pBar;

  private FragmentSplashProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clLoading, @NonNull CardView cv, @NonNull ProgressBar pBar) {
    this.rootView = rootView;
    this.clLoading = clLoading;
    this.cv = cv;
    this.pBar = pBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSplashProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSplashProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so parent only contributes layout params; the addView below
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(AppResources.layout.fragment_splash_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSplashProgressBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of another class throws ClassCastException
      // instead of the missing-view exception.
      ConstraintLayout cl_loading = (ConstraintLayout) rootView;

      id = AppResources.id.cv;
      CardView cv = ViewBindings.findChildViewById(rootView, id);
      if (cv == null) {
        break missingId;
      }

      id = AppResources.id.pBar;
      ProgressBar pBar = ViewBindings.findChildViewById(rootView, id);
      if (pBar == null) {
        break missingId;
      }

      return new FragmentSplashProgressBinding((ConstraintLayout) rootView, cl_loading, cv, pBar);
    }
    // id here is cv's id when the card is absent, or pBar's id when only the progress bar is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
