/*
 * Gives typed references to the browser screen's top bar controls, content container, progress
 * bar, search view and bookmark confirmation view. inflate creates the layout, adds it to the
 * parent only when asked, and passes it to bind. bind looks up all eleven children by ID in a
 * fixed order. The first child that is absent aborts binding with a NullPointerException naming
 * that ID, so a binding is never created with a missing view.
 */
package com.ixvodor.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvodor.browser.AppResources;
import com.ixvodor.browser.view.AddMarkSuccessView;
import com.ixvodor.browser.webview.dialog.SearchFindDialog;

public final class ActivityBrowserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AddMarkSuccessView aDsv;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ImageView ivHome;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final ImageView ivPrivateFlag;

  @NonNull
  public final ImageView ivRefresh;

  @NonNull
  public final ConstraintLayout layoutTop;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final SearchFindDialog searchDialogView;

  @NonNull
  public final TextView tvInputContent;

  @NonNull
  public final View viewLine;

  /**
   * The constructor is private, so instances come only from bind, after all eleven lookups have
   * succeeded.
   */
  private ActivityBrowserBinding(@NonNull ConstraintLayout rootView,
      @NonNull AddMarkSuccessView aDsv, @NonNull FrameLayout flContainer,
      @NonNull ImageView ivHome, @NonNull ImageView ivMenu, @NonNull ImageView ivPrivateFlag,
      @NonNull ImageView ivRefresh, @NonNull ConstraintLayout layoutTop,
      @NonNull ProgressBar pbLoading, @NonNull SearchFindDialog searchDialogView,
      @NonNull TextView tvInputContent, @NonNull View viewLine) {
    this.rootView = rootView;
    this.aDsv = aDsv;
    this.flContainer = flContainer;
    this.ivHome = ivHome;
    this.ivMenu = ivMenu;
    this.ivPrivateFlag = ivPrivateFlag;
    this.ivRefresh = ivRefresh;
    this.layoutTop = layoutTop;
    this.pbLoading = pbLoading;
    this.searchDialogView = searchDialogView;
    this.tvInputContent = tvInputContent;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBrowserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for layout params; attaching is the explicit addView step
    // below.
    View root = inflater.inflate(AppResources.layout.activity_browser, parent, false);
    if (attachToParent) {
      // Calling the single-argument inflate skips this line, because it passes a null parent with
      // false. A true flag requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBrowserBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id holding the ID just tried. For example, if iv_menu is
    // absent, the five lookups after it never run and the message names iv_menu.
    missingId: {
      id = AppResources.id.aDsv;
      // The result type comes from the assignment. A view with this ID that is not an
      // AddMarkSuccessView therefore throws ClassCastException here, not the missing-view
      // exception.
      AddMarkSuccessView aDsv = ViewBindings.findChildViewById(rootView, id);
      if (aDsv == null) {
        break missingId;
      }

      id = AppResources.id.fl_container;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = AppResources.id.iv_home;
      ImageView ivHome = ViewBindings.findChildViewById(rootView, id);
      if (ivHome == null) {
        break missingId;
      }

      id = AppResources.id.iv_menu;
      ImageView ivMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivMenu == null) {
        break missingId;
      }

      id = AppResources.id.iv_private_flag;
      ImageView ivPrivateFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivPrivateFlag == null) {
        break missingId;
      }

      id = AppResources.id.iv_refresh;
      ImageView ivRefresh = ViewBindings.findChildViewById(rootView, id);
      if (ivRefresh == null) {
        break missingId;
      }

      id = AppResources.id.layout_top;
      // layout_top is a nested ConstraintLayout found as a child, unlike the root, which is never
      // given its own field here.
      ConstraintLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = AppResources.id.pb_loading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = AppResources.id.searchDialogView;
      // The search view is a custom view class placed in the layout, found by the same lookup as
      // the platform widgets.
      SearchFindDialog searchDialogView = ViewBindings.findChildViewById(rootView, id);
      if (searchDialogView == null) {
        break missingId;
      }

      id = AppResources.id.tv_input_content;
      TextView tvInputContent = ViewBindings.findChildViewById(rootView, id);
      if (tvInputContent == null) {
        break missingId;
      }

      id = AppResources.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout with a different root type fails here
      // after every child was found.
      return new ActivityBrowserBinding((ConstraintLayout) rootView, aDsv, flContainer, ivHome,
          ivMenu, ivPrivateFlag, ivRefresh, layoutTop, pbLoading, searchDialogView, tvInputContent,
          viewLine);
    }
    // The resource name lets a failure report a readable view ID instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
