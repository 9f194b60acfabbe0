/*
 * Inflates or wraps the fragment_notification_cleaner layout and keeps final references to its
 * required child views, with a ConstraintLayout as root. Both inflate overloads inflate without
 * attaching and pass the result to bind, which looks up each child by id in a fixed order. The
 * binding is built only when every lookup succeeds. Otherwise a NullPointerException names the
 * first id that was absent.
 */
package com.ixvodor.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvodor.tools.AppResources;

public final class FragmentNotificationCleanerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final LinearLayout llGrant;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvCleanAll;

  @NonNull
  public final TextView tvGrant;

  @NonNull
  public final TextView tvGrantTip;

  /**
   * Declared as plain View, so any view class under view_mask satisfies bind; only its absence
   * fails.
   */
  @NonNull
  public final View viewMask;

  private FragmentNotificationCleanerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull LinearLayout llEmpty,
      @NonNull LinearLayout llGrant, @NonNull RecyclerView rv, @NonNull TextView tvCleanAll,
      @NonNull TextView tvGrant, @NonNull TextView tvGrantTip, @NonNull View viewMask) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.llEmpty = llEmpty;
    this.llGrant = llGrant;
    this.rv = rv;
    this.tvCleanAll = tvCleanAll;
    this.tvGrant = tvGrant;
    this.tvGrantTip = tvGrantTip;
    this.viewMask = viewMask;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationCleanerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationCleanerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater, so root is always the inflated layout, not
    // parent. A true flag with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(AppResources.layout.fragment_notification_cleaner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationCleanerBinding bind(@NonNull View rootView) {
    // The first view that cannot be found leaves the block with its id kept for the error.
    int id;
    missingId: {
      // Lookup order decides the reported id: with cl_content found and ll_grant missing, the
      // block exits with id equal to ll_grant, and tv_clean_all is never searched.
      id = AppResources.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = AppResources.id.ll_empty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = AppResources.id.ll_grant;
      LinearLayout llGrant = ViewBindings.findChildViewById(rootView, id);
      if (llGrant == null) {
        break missingId;
      }

      id = AppResources.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = AppResources.id.tv_clean_all;
      TextView tvCleanAll = ViewBindings.findChildViewById(rootView, id);
      if (tvCleanAll == null) {
        break missingId;
      }

      id = AppResources.id.tv_grant;
      TextView tvGrant = ViewBindings.findChildViewById(rootView, id);
      if (tvGrant == null) {
        break missingId;
      }

      id = AppResources.id.tv_grant_tip;
      TextView tvGrantTip = ViewBindings.findChildViewById(rootView, id);
      if (tvGrantTip == null) {
        break missingId;
      }

      id = AppResources.id.view_mask;
      View viewMask = ViewBindings.findChildViewById(rootView, id);
      if (viewMask == null) {
        break missingId;
      }

      // Casting rootView to ConstraintLayout comes after all lookups, so a root of another class
      // throws ClassCastException only once every child was found.
      return new FragmentNotificationCleanerBinding((ConstraintLayout) rootView, clContent, llEmpty,
          llGrant, rv, tvCleanAll, tvGrant, tvGrantTip, viewMask);
    }
    // id still holds the last lookup attempted, which is the one that returned null, because every
    // other path out of the block returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
