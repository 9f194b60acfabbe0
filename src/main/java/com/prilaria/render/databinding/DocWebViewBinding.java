/*
 * Binds a layout whose root is a single WebView, exposing it both as the root and as mDocView with
 * no child lookups.
 */
package com.prilaria.render.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prilaria.render.AppResources;

public final class DocWebViewBinding implements ViewBinding {
  @NonNull
  private final WebView rootView;

  @NonNull
  public final WebView mDocView;

  private DocWebViewBinding(@NonNull WebView rootView, @NonNull WebView mDocView) {
    this.rootView = rootView;
    this.mDocView = mDocView;
  }

  @Override
  @NonNull
  public WebView getRoot() {
    return rootView;
  }

  @NonNull
  public static DocWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DocWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.doc_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DocWebViewBinding bind(@NonNull View rootView) {
    // Explicit guard, because the annotation does not stop a null at runtime; unlike the other
    // bindings there is no missing-ID path here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root and mDocView are the same object; a root that is not a WebView throws
    // ClassCastException.
    WebView mDocView = (WebView) rootView;

    return new DocWebViewBinding((WebView) rootView, mDocView);
  }
}
