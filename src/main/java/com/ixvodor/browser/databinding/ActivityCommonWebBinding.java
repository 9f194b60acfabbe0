/*
 * Gives typed references to a screen that hosts web content. inflate builds the layout, optionally
 * attaches it, and calls bind. bind wraps the included top bar, takes the root itself as main, and
 * then finds the divider and the web container. The first missing child ends binding with an
 * exception that names its ID.
 */
package com.ixvodor.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvodor.base.databinding.TopbarBinding;
import com.ixvodor.browser.AppResources;

public final class ActivityCommonWebBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TopbarBinding clTop;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final View viewDivider;

  @NonNull
  public final FrameLayout webContainer;

  /**
   * The constructor is private, so bind is the only way to obtain a binding with all views
   * present.
   */
  private ActivityCommonWebBinding(@NonNull ConstraintLayout rootView,
      @NonNull TopbarBinding clTop, @NonNull ConstraintLayout main, @NonNull View viewDivider,
      @NonNull FrameLayout webContainer) {
    this.rootView = rootView;
    this.clTop = clTop;
    this.main = main;
    this.viewDivider = viewDivider;
    this.webContainer = webContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommonWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommonWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so that the returned view is its own root and not the
    // parent.
    View root = inflater.inflate(AppResources.layout.activity_common_web, parent, false);
    if (attachToParent) {
      // This is skipped for the single-argument inflate, which passes a null parent with false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommonWebBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id holding the lookup that failed, so the message after the block names that
    // view.
    missingId: {
      id = AppResources.id.cl_top;
      View clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }
      // The top bar has its own binding, and its bind can also fail for children inside that bar.
      TopbarBinding binding_clTop = TopbarBinding.bind(clTop);

      // main comes from the root rather than a lookup, because the child search does not check the
      // root's own ID.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = AppResources.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      id = AppResources.id.web_container;
      // web_container must be a FrameLayout. Another view type with this ID throws
      // ClassCastException rather than the missing-view error.
      FrameLayout webContainer = ViewBindings.findChildViewById(rootView, id);
      if (webContainer == null) {
        break missingId;
      }

      return new ActivityCommonWebBinding((ConstraintLayout) rootView, binding_clTop, main,
          viewDivider, webContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
