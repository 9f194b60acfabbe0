/*
 * Wraps the document viewer screen's layout. Both inflate overloads build the view tree and end in
 * bind, which looks up the required views once and keeps them as fields. If a required view is
 * missing, bind throws an exception naming the first missing view ID.
 */
package com.prilaria.render.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilaria.render.AppResources;
import com.prilaria.render.widget.DocView;

public final class ActivityDocViewerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageButton changeOritation;

  @NonNull
  public final DocView mDocView;

  @NonNull
  public final FrameLayout mFlDocContainer;

  /**
   * Private, so instances come only from bind, after every required view has been found.
   */
  private ActivityDocViewerBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageButton changeOritation, @NonNull DocView mDocView,
      @NonNull FrameLayout mFlDocContainer) {
    this.rootView = rootView;
    this.changeOritation = changeOritation;
    this.mDocView = mDocView;
    this.mFlDocContainer = mFlDocContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDocViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDocViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root, while false defers
    // attaching; when attachToParent is true, parent must be non-null.
    View root = inflater.inflate(AppResources.layout.activity_doc_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDocViewerBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves the block with id still holding the lookup that failed, so the code after
    // the block can report that ID by name.
    missingId: {
      id = AppResources.id.change_oritation;
      AppCompatImageButton changeOritation = ViewBindings.findChildViewById(rootView, id);
      if (changeOritation == null) {
        break missingId;
      }

      id = AppResources.id.mDocView;
      DocView mDocView = ViewBindings.findChildViewById(rootView, id);
      if (mDocView == null) {
        break missingId;
      }

      // The container is the root itself, so these casts throw ClassCastException if the root is
      // not a FrameLayout.
      FrameLayout mFlDocContainer = (FrameLayout) rootView;

      return new ActivityDocViewerBinding((FrameLayout) rootView, changeOritation, mDocView,
          mFlDocContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
