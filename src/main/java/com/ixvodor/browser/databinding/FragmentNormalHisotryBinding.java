/*
 * Binds the two children of the fragment_normal_hisotry layout, an EmptyStateView and a
 * RecyclerView, under a ConstraintLayout root. The inflate overloads produce the tree and hand it
 * to bind, which resolves empty_view first and list_view second. bind either returns an instance
 * holding both views or throws NullPointerException naming the first id it could not find.
 */
package com.ixvodor.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvodor.base.common.EmptyStateView;
import com.ixvodor.browser.AppResources;

public final class FragmentNormalHisotryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EmptyStateView emptyView;

  @NonNull
  public final RecyclerView listView;

  /**
   * Private; bind is the sole caller, so both fields are always non-null.
   */
  private FragmentNormalHisotryBinding(@NonNull ConstraintLayout rootView,
      @NonNull EmptyStateView emptyView, @NonNull RecyclerView listView) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.listView = listView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNormalHisotryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNormalHisotryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so the returned view is the layout root and parent
    // only shapes its layout parameters.
    View root = inflater.inflate(AppResources.layout.fragment_normal_hisotry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNormalHisotryBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so a missing view is reported by its resource name.
    int id;
    missingId: {
      id = AppResources.id.empty_view;
      // The id empty_view must resolve to an EmptyStateView in this layout. The same id bound as
      // another class elsewhere does not affect this cast.
      EmptyStateView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = AppResources.id.list_view;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout's root is not a ConstraintLayout.
      return new FragmentNormalHisotryBinding((ConstraintLayout) rootView, emptyView, listView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
