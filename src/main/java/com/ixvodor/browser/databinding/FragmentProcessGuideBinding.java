/*
 * Exposes the image view and the two text views of the fragment_process_guide layout, rooted in a
 * ConstraintLayout, as public final fields. inflate creates the tree, attaching it to the parent
 * only when asked, and passes it to bind. bind is also usable on a tree inflated elsewhere. It
 * checks iv, tv_manage_tip and tv_start in that order and throws for the first missing one, so a
 * returned instance always holds all three views.
 */
package com.ixvodor.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvodor.browser.AppResources;

public final class FragmentProcessGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final TextView tvManageTip;

  @NonNull
  public final TextView tvStart;

  /**
   * Private constructor; instances come only from bind after every lookup has succeeded.
   */
  private FragmentProcessGuideBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iv,
      @NonNull TextView tvManageTip, @NonNull TextView tvStart) {
    this.rootView = rootView;
    this.iv = iv;
    this.tvManageTip = tvManageTip;
    this.tvStart = tvStart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProcessGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProcessGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left out of the inflater call so the layout root, not the parent, comes back
    // for bind to cast and search.
    View root = inflater.inflate(AppResources.layout.fragment_process_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProcessGuideBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so a missing view is reported by its resource name.
    int id;
    missingId: {
      id = AppResources.id.iv;
      // The id iv is also used by the permission dialog layout. Each binding searches only its own
      // rootView, so the two never pick up each other's view.
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = AppResources.id.tv_manage_tip;
      TextView tvManageTip = ViewBindings.findChildViewById(rootView, id);
      if (tvManageTip == null) {
        break missingId;
      }

      id = AppResources.id.tv_start;
      TextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout. Example: a layout with all three
      // children present but a FrameLayout root still fails here, with ClassCastException.
      return new FragmentProcessGuideBinding((ConstraintLayout) rootView, iv, tvManageTip,
          tvStart);
    }
    // id holds the first id that failed. Example: with tv_manage_tip missing, the message names
    // tv_manage_tip, and tv_start is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
