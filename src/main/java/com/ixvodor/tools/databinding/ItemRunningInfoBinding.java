/*
 * Provides typed references to the item_running_info layout: a root ConstraintLayout, an ImageView
 * and two TextViews. A tree from either inflate overload, or one supplied by the caller, goes
 * through bind. bind finds iv_running_info, tv_running_name and tv_running_stop in that order. The
 * binding is constructed only when all three exist, so its fields are never null; the first
 * missing child ends the lookup with a NullPointerException that names it.
 */
package com.ixvodor.tools.databinding;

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

import com.ixvodor.tools.AppResources;

public final class ItemRunningInfoBinding implements ViewBinding {
  /**
   * Private root returned by getRoot; bind obtains it by casting the passed view to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivRunningInfo;

  @NonNull
  public final TextView tvRunningName;

  @NonNull
  public final TextView tvRunningStop;

  private ItemRunningInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivRunningInfo, @NonNull TextView tvRunningName,
      @NonNull TextView tvRunningStop) {
    this.rootView = rootView;
    this.ivRunningInfo = ivRunningInfo;
    this.tvRunningName = tvRunningName;
    this.tvRunningStop = tvRunningStop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRunningInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root stays detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRunningInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached; the separate addView step below attaches only on request and
    // would fail with a null parent.
    View root = inflater.inflate(AppResources.layout.item_running_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRunningInfoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = AppResources.id.iv_running_info;
      // Lookups run in a fixed order, so when several children are missing, the error always names
      // the earliest one in this sequence.
      ImageView ivRunningInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivRunningInfo == null) {
        break missingId;
      }

      id = AppResources.id.tv_running_name;
      TextView tvRunningName = ViewBindings.findChildViewById(rootView, id);
      if (tvRunningName == null) {
        break missingId;
      }

      id = AppResources.id.tv_running_stop;
      // Only tried after the image and name views exist; a null result means the layout lacks
      // tv_running_stop.
      TextView tvRunningStop = ViewBindings.findChildViewById(rootView, id);
      if (tvRunningStop == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; it is evaluated only after all
      // three lookups succeed.
      return new ItemRunningInfoBinding((ConstraintLayout) rootView, ivRunningInfo, tvRunningName,
          tvRunningStop);
    }
    // Turns the ID left in id into its full resource name, for example tv_running_name when the
    // icon exists but the name view does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
