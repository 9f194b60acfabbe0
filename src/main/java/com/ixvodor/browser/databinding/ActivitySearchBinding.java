/*
 * Binds the search screen layout to typed fields: the root ConstraintLayout, a search EditText
 * with a clear icon, a recommendation RecyclerView, a Group, several text views and icons, and
 * three plain View fields. Both inflate overloads end in bind, which casts the root and then finds
 * sixteen children by id in declaration order. It builds the binding only when all are present.
 * The first absent child stops the lookups and raises a NullPointerException carrying that child's
 * resource name, so no partial binding is returned.
 */
package com.ixvodor.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvodor.browser.AppResources;

public final class ActivitySearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * ctl and rootView end up referring to the same ConstraintLayout, and getRoot returns rootView.
   */
  @NonNull
  public final ConstraintLayout ctl;

  @NonNull
  public final AppCompatEditText etSearch;

  /**
   * A Group is a ConstraintLayout helper that controls the visibility of the views it references.
   * It is found by id like any other child.
   */
  @NonNull
  public final Group gr1;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivPrivacyFlag;

  @NonNull
  public final ImageView ivSearchLogo;

  @NonNull
  public final RecyclerView rvRecommend;

  @NonNull
  public final TextView tvCom;

  @NonNull
  public final TextView tvM;

  @NonNull
  public final TextView tvNet;

  @NonNull
  public final TextView tvPrivacyDes;

  @NonNull
  public final TextView tvPrivacyTag;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvWww;

  @NonNull
  public final View vBottomLine;

  @NonNull
  public final View viewDivider;

  @NonNull
  public final View viewLine;

  /**
   * Private, so bind is the only place instances are made and every field is non-null once a
   * binding exists.
   */
  private ActivitySearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout ctl, @NonNull AppCompatEditText etSearch, @NonNull Group gr1,
      @NonNull ImageView ivClear, @NonNull ImageView ivPrivacyFlag,
      @NonNull ImageView ivSearchLogo, @NonNull RecyclerView rvRecommend, @NonNull TextView tvCom,
      @NonNull TextView tvM, @NonNull TextView tvNet, @NonNull TextView tvPrivacyDes,
      @NonNull TextView tvPrivacyTag, @NonNull TextView tvSearch, @NonNull TextView tvWww,
      @NonNull View vBottomLine, @NonNull View viewDivider, @NonNull View viewLine) {
    this.rootView = rootView;
    this.ctl = ctl;
    this.etSearch = etSearch;
    this.gr1 = gr1;
    this.ivClear = ivClear;
    this.ivPrivacyFlag = ivPrivacyFlag;
    this.ivSearchLogo = ivSearchLogo;
    this.rvRecommend = rvRecommend;
    this.tvCom = tvCom;
    this.tvM = tvM;
    this.tvNet = tvNet;
    this.tvPrivacyDes = tvPrivacyDes;
    this.tvPrivacyTag = tvPrivacyTag;
    this.tvSearch = tvSearch;
    this.tvWww = tvWww;
    this.vBottomLine = vBottomLine;
    this.viewDivider = viewDivider;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // This one-argument form inflates without a parent. The layout root's layout_ attributes get
    // no parent to build params from, and the view is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps LayoutInflater's return value as the new root, which bind requires.
    // addView below does the attaching when asked and needs a non-null parent.
    View root = inflater.inflate(AppResources.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any lookup, so a root of another type fails with
      // ClassCastException rather than the missing-view exception. It is not searched for because
      // findChildViewById looks only below the root.
      ConstraintLayout ctl = (ConstraintLayout) rootView;

      // Every lookup sets id first. The labelled break below relies on that, since id is the only
      // record of which view failed.
      id = AppResources.id.et_search;
      AppCompatEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = AppResources.id.gr_1;
      Group gr1 = ViewBindings.findChildViewById(rootView, id);
      if (gr1 == null) {
        break missingId;
      }

      id = AppResources.id.iv_clear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = AppResources.id.iv_privacy_flag;
      ImageView ivPrivacyFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivPrivacyFlag == null) {
        break missingId;
      }

      id = AppResources.id.iv_search_logo;
      ImageView ivSearchLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchLogo == null) {
        break missingId;
      }

      id = AppResources.id.rv_recommend;
      RecyclerView rvRecommend = ViewBindings.findChildViewById(rootView, id);
      if (rvRecommend == null) {
        break missingId;
      }

      id = AppResources.id.tv_com;
      TextView tvCom = ViewBindings.findChildViewById(rootView, id);
      if (tvCom == null) {
        break missingId;
      }

      id = AppResources.id.tv_m;
      TextView tvM = ViewBindings.findChildViewById(rootView, id);
      if (tvM == null) {
        break missingId;
      }

      id = AppResources.id.tv_net;
      TextView tvNet = ViewBindings.findChildViewById(rootView, id);
      if (tvNet == null) {
        break missingId;
      }

      id = AppResources.id.tv_privacy_des;
      TextView tvPrivacyDes = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyDes == null) {
        break missingId;
      }

      id = AppResources.id.tv_privacy_tag;
      TextView tvPrivacyTag = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyTag == null) {
        break missingId;
      }

      id = AppResources.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = AppResources.id.tv_www;
      TextView tvWww = ViewBindings.findChildViewById(rootView, id);
      if (tvWww == null) {
        break missingId;
      }

      id = AppResources.id.v_bottom_line;
      View vBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (vBottomLine == null) {
        break missingId;
      }

      id = AppResources.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      id = AppResources.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast root is passed both as rootView and as ctl.
      return new ActivitySearchBinding((ConstraintLayout) rootView, ctl, etSearch, gr1, ivClear,
          ivPrivacyFlag, ivSearchLogo, rvRecommend, tvCom, tvM, tvNet, tvPrivacyDes, tvPrivacyTag,
          tvSearch, tvWww, vBottomLine, viewDivider, viewLine);
    }
    // Example: if view_line were absent, all fifteen earlier checks pass and the break comes with
    // id set to view_line's id. The message then ends with id/view_line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
