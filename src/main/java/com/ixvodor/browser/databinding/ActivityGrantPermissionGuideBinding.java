/*
 * Binds the permission guide layout, a FrameLayout root holding a close button and a Lottie
 * animation view, to typed fields. Callers either inflate the layout through one of the inflate
 * overloads or hand an existing root view to bind. Both paths end in bind, which looks up each
 * required child by id and throws if one is absent.
 */
package com.ixvodor.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.ixvodor.browser.AppResources;

/**
 * 权限引导页
 */
public final class ActivityGrantPermissionGuideBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView closeWindow;

  @NonNull
  public final LottieAnimationView lottie;

  @NonNull
  public final FrameLayout main;

  private ActivityGrantPermissionGuideBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView closeWindow, @NonNull LottieAnimationView lottie,
      @NonNull FrameLayout main) {
    this.rootView = rootView;
    this.closeWindow = closeWindow;
    this.lottie = lottie;
    this.main = main;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGrantPermissionGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGrantPermissionGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This passes false for attaching even when the caller asked to attach. When asked to attach,
    // LayoutInflater returns the parent instead of the new view, and bind needs the layout's own
    // root. The parent is still used to build layout params.
    View root = inflater.inflate(AppResources.layout.activity_grant_permission_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGrantPermissionGuideBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = AppResources.id.close_window;
      AppCompatImageView closeWindow = ViewBindings.findChildViewById(rootView, id);
      if (closeWindow == null) {
        break missingId;
      }

      id = AppResources.id.lottie;
      LottieAnimationView lottie = ViewBindings.findChildViewById(rootView, id);
      if (lottie == null) {
        break missingId;
      }

      // The root itself serves as main, because findChildViewById searches only below the root
      // view, never the root.
      FrameLayout main = (FrameLayout) rootView;

      return new ActivityGrantPermissionGuideBinding((FrameLayout) rootView, closeWindow, lottie,
          main);
    }
    // id still holds the last id tried before the break, so the message names the view that was
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
