/*
 * Binds the views of one inflated layout to typed fields, so callers can reach them without
 * looking each one up again. Either inflate overload builds the view tree and hands it to bind.
 * bind resolves every required child by ID and wraps the tool-bar child in its own nested binding.
 * Only after every lookup succeeds does it call the private constructor, and nothing else in the
 * class calls it. All fields are final and set once, so a returned instance keeps non-null
 * references to the same views for its whole life.
 */
package com.ixvodor.lib_third.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvodor.base.databinding.TopbarBinding;
import com.ixvodor.lib_third.AppResources;

public final class ActivityCameraScanResultAvtivityBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It is the same object as main, since bind fills both
   * from the root view it receives.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView content;

  @NonNull
  public final ScrollView contentScroll;

  @NonNull
  public final AppCompatTextView copy;

  @NonNull
  public final View d1;

  @NonNull
  public final View d2;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final LinearLayoutCompat main;

  @NonNull
  public final AppCompatTextView search;

  @NonNull
  public final AppCompatTextView share;

  @NonNull
  public final AppCompatTextView time;

  /**
   * Holds a nested binding for the included tool-bar view rather than the view itself, so callers
   * reach that layout's children through this field.
   */
  @NonNull
  public final TopbarBinding toolBar;

  @NonNull
  public final AppCompatTextView visterBtn;

  private ActivityCameraScanResultAvtivityBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView content, @NonNull ScrollView contentScroll,
      @NonNull AppCompatTextView copy, @NonNull View d1, @NonNull View d2,
      @NonNull AppCompatImageView icon, @NonNull LinearLayoutCompat main,
      @NonNull AppCompatTextView search, @NonNull AppCompatTextView share,
      @NonNull AppCompatTextView time, @NonNull TopbarBinding toolBar,
      @NonNull AppCompatTextView visterBtn) {
    this.rootView = rootView;
    this.content = content;
    this.contentScroll = contentScroll;
    this.copy = copy;
    this.d1 = d1;
    this.d2 = d2;
    this.icon = icon;
    this.main = main;
    this.search = search;
    this.share = share;
    this.time = time;
    this.toolBar = toolBar;
    this.visterBtn = visterBtn;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCameraScanResultAvtivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root is not attached and gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraScanResultAvtivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater and attaches by hand afterwards. The parent is still
    // passed so that the root's layout parameters are built for that container. When
    // attachToParent is true, parent must be non-null, or addView is called on null.
    View root = inflater.inflate(AppResources.layout.activity_camera_scan_result_avtivity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCameraScanResultAvtivityBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    // Each break leaves this block with id still holding the lookup that failed, while a full run
    // returns before the error lines below. The order of checks decides which ID is named when
    // several are missing: if both copy and share are missing, copy is reported.
    missingId: {
      id = AppResources.id.content;
      AppCompatTextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = AppResources.id.content_scroll;
      ScrollView contentScroll = ViewBindings.findChildViewById(rootView, id);
      if (contentScroll == null) {
        break missingId;
      }

      id = AppResources.id.copy;
      AppCompatTextView copy = ViewBindings.findChildViewById(rootView, id);
      if (copy == null) {
        break missingId;
      }

      id = AppResources.id.d_1;
      View d1 = ViewBindings.findChildViewById(rootView, id);
      if (d1 == null) {
        break missingId;
      }

      id = AppResources.id.d_2;
      View d2 = ViewBindings.findChildViewById(rootView, id);
      if (d2 == null) {
        break missingId;
      }

      id = AppResources.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // This is not a lookup: the root itself becomes main, with no null check. A root that is not
      // a LinearLayoutCompat fails here with a ClassCastException, not with the missing-view
      // error.
      LinearLayoutCompat main = (LinearLayoutCompat) rootView;

      id = AppResources.id.search;
      AppCompatTextView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = AppResources.id.share;
      AppCompatTextView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = AppResources.id.time;
      AppCompatTextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = AppResources.id.tool_bar;
      View toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }
      // Runs only once the tool-bar view is known to exist. Its own children are then resolved by
      // the nested binding's bind.
      TopbarBinding binding_toolBar = TopbarBinding.bind(toolBar);

      id = AppResources.id.vister_btn;
      AppCompatTextView visterBtn = ViewBindings.findChildViewById(rootView, id);
      if (visterBtn == null) {
        break missingId;
      }

      return new ActivityCameraScanResultAvtivityBinding((LinearLayoutCompat) rootView, content,
          contentScroll, copy, d1, d2, icon, main, search, share, time, binding_toolBar,
          visterBtn);
    }
    // Turns the failed numeric ID into its resource name, so the message names the layout's ID
    // rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
