/*
 * Wraps the activity_splash layout, whose root is itself the only bound view, a
 * FragmentContainerView. Both inflate overloads end in bind, which makes no child lookups and
 * stores the cast root twice: privately as rootView and publicly as main.
 */
package com.ixvodor.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.ixvodor.browser.AppResources;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final FragmentContainerView rootView;

  @NonNull
  public final FragmentContainerView main;

  private ActivitySplashBinding(@NonNull FragmentContainerView rootView,
      @NonNull FragmentContainerView main) {
    this.rootView = rootView;
    this.main = main;
  }

  @Override
  @NonNull
  public FragmentContainerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check the binding would be built holding null
    // in both fields. Failing here reports the parameter name instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FragmentContainerView main = (FragmentContainerView) rootView;

    return new ActivitySplashBinding((FragmentContainerView) rootView, main);
  }
}
