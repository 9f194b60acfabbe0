package com.ixvodor.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixvodor.browser.R;

/**
 * Holds the views of layout_web_game_loading_overlay, the cover that WebGameContainerActivity
 * shows over a game until its page has loaded.
 */
public final class LayoutWebGameLoadingOverlayBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;
  @NonNull
  public final ProgressBar progressBar2;

  private LayoutWebGameLoadingOverlayBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressBar progressBar2) {
    this.rootView = rootView;
    this.progressBar2 = progressBar2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWebGameLoadingOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWebGameLoadingOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_web_game_loading_overlay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWebGameLoadingOverlayBinding bind(@NonNull View rootView) {
    int id = R.id.progressBar2;
    ProgressBar progressBar2 = ViewBindings.findChildViewById(rootView, id);
    if (progressBar2 == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new LayoutWebGameLoadingOverlayBinding((FrameLayout) rootView, progressBar2);
  }
}
