/*
 * Gives typed access to the views of the ad layout. Both inflate overloads end in bind, which
 * looks up every required child by id in a fixed order. The first view it fails to find aborts the
 * binding with an exception that names that id, so either all fields are set or no binding exists.
 */
package com.ixvodor.ad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.anythink.nativead.api.ATNativeAdView;
import com.ixvodor.ad.R;

/**
 * Typed references to the views of action_ad_layout.xml that the ad clients fill. All are required.
 */
public final class ActionAdLayoutBinding implements ViewBinding {
  /**
   * The root as inflated, returned by getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ATNativeAdView atAd;

  @NonNull
  public final FrameLayout flBig;

  @NonNull
  public final FrameLayout flMaxContainer;

  @NonNull
  public final FrameLayout flSmall;

  @NonNull
  public final LinearLayout pCtl;

  @NonNull
  public final TextView tvBtn;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so a binding can only come from bind, after every view was found.
   */
  private ActionAdLayoutBinding(@NonNull FrameLayout rootView, @NonNull ATNativeAdView atAd, @NonNull FrameLayout flBig, @NonNull FrameLayout flMaxContainer, @NonNull FrameLayout flSmall, @NonNull LinearLayout pCtl, @NonNull TextView tvBtn, @NonNull TextView tvDesc, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.atAd = atAd;
    this.flBig = flBig;
    this.flMaxContainer = flMaxContainer;
    this.flSmall = flSmall;
    this.pCtl = pCtl;
    this.tvBtn = tvBtn;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionAdLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the view detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionAdLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView gives the root the parent's layout
    // params while the attach stays explicit. parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.action_ad_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionAdLayoutBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it still names the view that was missing.
    int id;
    // Any break leaves this labeled block and skips the return, falling through to the throw
    // below.
    missingId: {
      id = R.id.atAd;
      // findChildViewById searches the descendants of rootView, not only its direct children.
      ATNativeAdView atAd = ViewBindings.findChildViewById(rootView, id);
      if (atAd == null) {
        break missingId;
      }

      id = R.id.fl_big;
      FrameLayout flBig = ViewBindings.findChildViewById(rootView, id);
      if (flBig == null) {
        break missingId;
      }

      id = R.id.fl_max_container;
      FrameLayout flMaxContainer = ViewBindings.findChildViewById(rootView, id);
      if (flMaxContainer == null) {
        break missingId;
      }

      id = R.id.fl_small;
      FrameLayout flSmall = ViewBindings.findChildViewById(rootView, id);
      if (flSmall == null) {
        break missingId;
      }

      id = R.id.p_ctl;
      LinearLayout pCtl = ViewBindings.findChildViewById(rootView, id);
      if (pCtl == null) {
        break missingId;
      }

      id = R.id.tv_btn;
      TextView tvBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvBtn == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a FrameLayout; binding another kind of view
      // throws ClassCastException.
      return new ActionAdLayoutBinding((FrameLayout) rootView, atAd, flBig, flMaxContainer, flSmall, pCtl, tvBtn, tvDesc, tvTitle);
    }
    // getResourceName gives the full "package:id/name" form. For example, a missing fl_small
    // yields a message ending in id/fl_small.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
