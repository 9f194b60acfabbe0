/*
 * Binds the two children of the fragment_private_hisotry layout, a LinearLayoutCompat and a
 * RecyclerView, under a ConstraintLayout root. The inflate overloads inflate the layout,
 * optionally add it to the parent, and pass the root to bind. bind finds empty_view then list_view
 * and throws NullPointerException naming the first id it cannot find. The resulting references are
 * final and tied to that one tree.
 */
package com.ixvodor.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvodor.browser.AppResources;

public final class FragmentPrivateHisotryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same id name, empty_view, is bound as an EmptyStateView in the normal history binding.
   * Here it must be a LinearLayoutCompat, because each class casts to the type its own layout
   * declares.
   */
  @NonNull
  public final LinearLayoutCompat emptyView;

  @NonNull
  public final RecyclerView listView;

  private FragmentPrivateHisotryBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat emptyView, @NonNull RecyclerView listView) {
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
  public static FragmentPrivateHisotryBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is created unattached and without container
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPrivateHisotryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.fragment_private_hisotry, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPrivateHisotryBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so a missing view is reported by its resource name.
    int id;
    missingId: {
      id = AppResources.id.empty_view;
      // A view with this id of any class other than LinearLayoutCompat fails here with
      // ClassCastException, not the missing-view exception.
      LinearLayoutCompat emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = AppResources.id.list_view;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      // Only reached when both lookups succeed. The root cast requires a ConstraintLayout.
      return new FragmentPrivateHisotryBinding((ConstraintLayout) rootView, emptyView, listView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
