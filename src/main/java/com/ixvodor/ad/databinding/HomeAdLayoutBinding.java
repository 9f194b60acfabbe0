/*
 * Gives typed access to six child views of the home_ad_layout layout under a FrameLayout root.
 * Either inflate overload builds the view tree and passes it to bind, which looks up each child by
 * id in a fixed order and builds the binding only when all six are found. The first missing child
 * stops the search and is named in the exception's message. Every field is final and set once in
 * the private constructor, so a binding always holds the views it was made with.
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
 * Typed references to the views of home_ad_layout.xml that the ad clients fill. All are required.
 */
public final class HomeAdLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ATNativeAdView atAd;

  @NonNull
  public final FrameLayout cv;

  @NonNull
  public final LinearLayout ctl;

  @NonNull
  public final FrameLayout flMaxContainer;

  @NonNull
  public final TextView skipBtn;

  @NonNull
  public final TextView tvTitle;

  private HomeAdLayoutBinding(@NonNull FrameLayout rootView, @NonNull ATNativeAdView atAd, @NonNull FrameLayout cv, @NonNull LinearLayout ctl, @NonNull FrameLayout flMaxContainer, @NonNull TextView skipBtn, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.atAd = atAd;
    this.cv = cv;
    this.ctl = ctl;
    this.flMaxContainer = flMaxContainer;
    this.skipBtn = skipBtn;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeAdLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root comes back unattached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeAdLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build the root's layout params, and attaching
    // is done by hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.home_ad_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeAdLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before it is checked, so after a break id holds the first missing view,
    // e.g. with cv absent id is R.id.cv, atAd having already been found.
    missingId: {
      id = R.id.atAd;
      ATNativeAdView atAd = ViewBindings.findChildViewById(rootView, id);
      if (atAd == null) {
        break missingId;
      }

      id = R.id.cv;
      FrameLayout cv = ViewBindings.findChildViewById(rootView, id);
      if (cv == null) {
        break missingId;
      }

      id = R.id.ctl;
      LinearLayout ctl = ViewBindings.findChildViewById(rootView, id);
      if (ctl == null) {
        break missingId;
      }

      id = R.id.fl_max_container;
      FrameLayout flMaxContainer = ViewBindings.findChildViewById(rootView, id);
      if (flMaxContainer == null) {
        break missingId;
      }

      id = R.id.skip_btn;
      TextView skipBtn = ViewBindings.findChildViewById(rootView, id);
      if (skipBtn == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast, not checked: a root that is not a FrameLayout throws ClassCastException
      // here even with all six children present.
      return new HomeAdLayoutBinding((FrameLayout) rootView, atAd, cv, ctl, flMaxContainer, skipBtn, tvTitle);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
