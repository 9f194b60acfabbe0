/*
 * Wraps an inflated top-bar layout rooted in a MaterialToolbar and exposes its menu image and
 * title as typed fields. Both inflate overloads end in bind, which looks up each required child
 * before constructing the object, so a returned instance holds no null views.
 */
package com.ixvodor.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.ixvodor.tools.AppResources;

public final class CommonTopBarBinding implements ViewBinding {
  @NonNull
  private final MaterialToolbar rootView;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final MaterialToolbar mtl;

  @NonNull
  public final AppCompatTextView title;

  private CommonTopBarBinding(@NonNull MaterialToolbar rootView, @NonNull ImageView ivMenu,
      @NonNull MaterialToolbar mtl, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.ivMenu = ivMenu;
    this.mtl = mtl;
    this.title = title;
  }

  @Override
  @NonNull
  public MaterialToolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonTopBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonTopBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attach is false lets the parent supply layout params without adding
    // root, and the addView below attaches it once. attachToParent true with a null parent fails
    // at addView.
    View root = inflater.inflate(AppResources.layout.common_top_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonTopBarBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported in the exception.
    int id;
    missingId: {
      id = AppResources.id.iv_menu;
      ImageView ivMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivMenu == null) {
        break missingId;
      }

      // The root doubles as mtl, so a root that is not a MaterialToolbar throws ClassCastException
      // here, after iv_menu has been found.
      MaterialToolbar mtl = (MaterialToolbar) rootView;

      id = AppResources.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new CommonTopBarBinding((MaterialToolbar) rootView, ivMenu, mtl, title);
    }
    // id still holds the lookup that failed, for example title when iv_menu was found, and it is
    // turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
