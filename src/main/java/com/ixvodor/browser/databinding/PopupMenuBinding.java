/*
 * Gives typed access to the views of a popup menu layout. inflate builds the layout from a
 * LayoutInflater and hands its root to bind. bind looks up each required child by id and passes
 * them all to the private constructor. The lookups run in a fixed order inside a labeled block,
 * and the first one that returns null breaks out; the method then throws a NullPointerException
 * that names that id's resource. A binding object therefore exists only when every view was found
 * and the root is a FrameLayout, and its fields never change afterwards.
 */
package com.ixvodor.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvodor.browser.AppResources;

public final class PopupMenuBinding implements ViewBinding {
  /**
   * The inflated root view itself, cast to FrameLayout in bind and handed out by getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clFloatingWindow;

  @NonNull
  public final LinearLayout ctl;

  @NonNull
  public final TextView floatingWindowLabel;

  @NonNull
  public final ImageView floatingWindowSwitch;

  @NonNull
  public final ImageView ivDesktopMode;

  @NonNull
  public final ImageView ivNetworkTraffic;

  @NonNull
  public final ImageView ivNtfManage;

  @NonNull
  public final ImageView ivSetDefault;

  @NonNull
  public final TextView newReminderLabel;

  @NonNull
  public final TextView searchFindText;

  @NonNull
  public final TextView tvAbout;

  @NonNull
  public final TextView tvAddMark;

  @NonNull
  public final TextView tvDesktopMode;

  @NonNull
  public final TextView tvHistory;

  @NonNull
  public final TextView tvMark;

  @NonNull
  public final TextView tvNetworkTraffic;

  @NonNull
  public final TextView tvNtfManage;

  @NonNull
  public final TextView tvSetDefault;

  @NonNull
  public final TextView tvTabs;

  /**
   * Private so that bind is the only way in. It runs only after all nineteen child lookups
   * succeed, which is why every field can be marked NonNull.
   */
  private PopupMenuBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout clFloatingWindow,
      @NonNull LinearLayout ctl, @NonNull TextView floatingWindowLabel,
      @NonNull ImageView floatingWindowSwitch, @NonNull ImageView ivDesktopMode,
      @NonNull ImageView ivNetworkTraffic, @NonNull ImageView ivNtfManage,
      @NonNull ImageView ivSetDefault, @NonNull TextView newReminderLabel,
      @NonNull TextView searchFindText, @NonNull TextView tvAbout, @NonNull TextView tvAddMark,
      @NonNull TextView tvDesktopMode, @NonNull TextView tvHistory, @NonNull TextView tvMark,
      @NonNull TextView tvNetworkTraffic, @NonNull TextView tvNtfManage,
      @NonNull TextView tvSetDefault, @NonNull TextView tvTabs) {
    this.rootView = rootView;
    this.clFloatingWindow = clFloatingWindow;
    this.ctl = ctl;
    this.floatingWindowLabel = floatingWindowLabel;
    this.floatingWindowSwitch = floatingWindowSwitch;
    this.ivDesktopMode = ivDesktopMode;
    this.ivNetworkTraffic = ivNetworkTraffic;
    this.ivNtfManage = ivNtfManage;
    this.ivSetDefault = ivSetDefault;
    this.newReminderLabel = newReminderLabel;
    this.searchFindText = searchFindText;
    this.tvAbout = tvAbout;
    this.tvAddMark = tvAddMark;
    this.tvDesktopMode = tvDesktopMode;
    this.tvHistory = tvHistory;
    this.tvMark = tvMark;
    this.tvNetworkTraffic = tvNetworkTraffic;
    this.tvNtfManage = tvNtfManage;
    this.tvSetDefault = tvSetDefault;
    this.tvTabs = tvTabs;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same object that bind received.
    return rootView;
  }

  @NonNull
  public static PopupMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching. With true, LayoutInflater would return
    // the parent instead of the inflated root, and bind needs the root.
    View root = inflater.inflate(AppResources.layout.popup_menu, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent; with null, this call throws a
      // NullPointerException after the view has been inflated.
      parent.addView(root);
    }
    // Can still throw if the inflated layout lacks any required id.
    return bind(root);
  }

  @NonNull
  public static PopupMenuBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, reported below.
    int id;
    missingId: {
      // Each step writes its id into id before searching, so after a break id names the view that
      // was missing. Views later in the order are never searched: if ctl is absent, the error
      // names ctl even when tv_tabs is absent too.
      id = AppResources.id.cl_floating_window;
      ConstraintLayout clFloatingWindow = ViewBindings.findChildViewById(rootView, id);
      if (clFloatingWindow == null) {
        break missingId;
      }

      id = AppResources.id.ctl;
      LinearLayout ctl = ViewBindings.findChildViewById(rootView, id);
      if (ctl == null) {
        break missingId;
      }

      id = AppResources.id.floating_window_label;
      TextView floatingWindowLabel = ViewBindings.findChildViewById(rootView, id);
      if (floatingWindowLabel == null) {
        break missingId;
      }

      id = AppResources.id.floating_window_switch;
      ImageView floatingWindowSwitch = ViewBindings.findChildViewById(rootView, id);
      if (floatingWindowSwitch == null) {
        break missingId;
      }

      id = AppResources.id.iv_desktop_mode;
      ImageView ivDesktopMode = ViewBindings.findChildViewById(rootView, id);
      if (ivDesktopMode == null) {
        break missingId;
      }

      id = AppResources.id.iv_network_traffic;
      ImageView ivNetworkTraffic = ViewBindings.findChildViewById(rootView, id);
      if (ivNetworkTraffic == null) {
        break missingId;
      }

      id = AppResources.id.iv_ntf_manage;
      ImageView ivNtfManage = ViewBindings.findChildViewById(rootView, id);
      if (ivNtfManage == null) {
        break missingId;
      }

      id = AppResources.id.iv_set_default;
      ImageView ivSetDefault = ViewBindings.findChildViewById(rootView, id);
      if (ivSetDefault == null) {
        break missingId;
      }

      id = AppResources.id.new_reminder_label;
      TextView newReminderLabel = ViewBindings.findChildViewById(rootView, id);
      if (newReminderLabel == null) {
        break missingId;
      }

      id = AppResources.id.search_find_text;
      TextView searchFindText = ViewBindings.findChildViewById(rootView, id);
      if (searchFindText == null) {
        break missingId;
      }

      id = AppResources.id.tv_about;
      TextView tvAbout = ViewBindings.findChildViewById(rootView, id);
      if (tvAbout == null) {
        break missingId;
      }

      id = AppResources.id.tv_add_mark;
      TextView tvAddMark = ViewBindings.findChildViewById(rootView, id);
      if (tvAddMark == null) {
        break missingId;
      }

      id = AppResources.id.tv_desktop_mode;
      TextView tvDesktopMode = ViewBindings.findChildViewById(rootView, id);
      if (tvDesktopMode == null) {
        break missingId;
      }

      id = AppResources.id.tv_history;
      TextView tvHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvHistory == null) {
        break missingId;
      }

      id = AppResources.id.tv_mark;
      TextView tvMark = ViewBindings.findChildViewById(rootView, id);
      if (tvMark == null) {
        break missingId;
      }

      id = AppResources.id.tv_network_traffic;
      TextView tvNetworkTraffic = ViewBindings.findChildViewById(rootView, id);
      if (tvNetworkTraffic == null) {
        break missingId;
      }

      id = AppResources.id.tv_ntf_manage;
      TextView tvNtfManage = ViewBindings.findChildViewById(rootView, id);
      if (tvNtfManage == null) {
        break missingId;
      }

      id = AppResources.id.tv_set_default;
      TextView tvSetDefault = ViewBindings.findChildViewById(rootView, id);
      if (tvSetDefault == null) {
        break missingId;
      }

      id = AppResources.id.tv_tabs;
      TextView tvTabs = ViewBindings.findChildViewById(rootView, id);
      if (tvTabs == null) {
        break missingId;
      }

      // Reached only when all lookups found a view; the root's type is not checked until this
      // cast.
      return new PopupMenuBinding((FrameLayout) rootView, clFloatingWindow, ctl,
          floatingWindowLabel, floatingWindowSwitch, ivDesktopMode, ivNetworkTraffic, ivNtfManage,
          ivSetDefault, newReminderLabel, searchFindText, tvAbout, tvAddMark, tvDesktopMode,
          tvHistory, tvMark, tvNetworkTraffic, tvNtfManage, tvSetDefault, tvTabs);
    }
    // getResourceName turns the int id back into its package:type/entry name for the message, for
    // example one ending in id/tv_about if that view is missing. If the id has no resource entry,
    // it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
