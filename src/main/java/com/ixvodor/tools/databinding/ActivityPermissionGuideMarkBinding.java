/*
 * Wraps the activity_permission_guide_mark layout: inflate produces the view tree, and bind checks
 * it for the one child that must exist, the close image. The root LinearLayoutCompat is exposed
 * twice, privately through getRoot and publicly as main, and both point to the same object.
 */
package com.ixvodor.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvodor.tools.AppResources;

public final class ActivityPermissionGuideMarkBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final LinearLayoutCompat main;

  private ActivityPermissionGuideMarkBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView close, @NonNull LinearLayoutCompat main) {
    this.rootView = rootView;
    this.close = close;
    this.main = main;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPermissionGuideMarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPermissionGuideMarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout's own root comes back; the parent only shapes the root's
    // layout params, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(AppResources.layout.activity_permission_guide_mark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPermissionGuideMarkBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error message.
    int id;
    missingId: {
      id = AppResources.id.close;
      AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      // main is the root itself, taken by a cast rather than a lookup, since findChildViewById
      // searches only the root's descendants and not the root.
      LinearLayoutCompat main = (LinearLayoutCompat) rootView;

      return new ActivityPermissionGuideMarkBinding((LinearLayoutCompat) rootView, close, main);
    }
    // Reached only if close was not found; the message carries the full resource name of that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
