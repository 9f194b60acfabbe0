/*
 * Wraps the activity_tool_list_recommend layout: a LinearLayout root holding a background image, a
 * RecyclerView, a NestedScrollView, a custom state view and a title bar. bind looks the five
 * children up in order and throws an exception naming the first one that is absent. The title bar
 * is stored as a CommonTopBarBinding built from the found view, so callers use its fields rather
 * than the bare view.
 */
package com.ixvodor.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvodor.tools.AppResources;
import com.elletra.tools.recommend.ToolListRecommendStateView;

public final class ActivityToolListRecommendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView listBackground;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final NestedScrollView main;

  @NonNull
  public final ToolListRecommendStateView tipsView;

  @NonNull
  public final CommonTopBarBinding titleBar;

  private ActivityToolListRecommendBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView listBackground, @NonNull RecyclerView listView,
      @NonNull NestedScrollView main, @NonNull ToolListRecommendStateView tipsView,
      @NonNull CommonTopBarBinding titleBar) {
    this.rootView = rootView;
    this.listBackground = listBackground;
    this.listView = listView;
    this.main = main;
    this.tipsView = tipsView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityToolListRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityToolListRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout's own root reaches bind; the parent, if given, only
    // supplies layout params and must be non-null when attachToParent is true.
    View root = inflater.inflate(AppResources.layout.activity_tool_list_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityToolListRecommendBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error message.
    int id;
    missingId: {
      id = AppResources.id.list_background;
      AppCompatImageView listBackground = ViewBindings.findChildViewById(rootView, id);
      if (listBackground == null) {
        break missingId;
      }

      id = AppResources.id.list_view;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      // This main is a NestedScrollView found among the root's descendants, and it is distinct
      // from the LinearLayout returned by getRoot.
      id = AppResources.id.main;
      NestedScrollView main = ViewBindings.findChildViewById(rootView, id);
      if (main == null) {
        break missingId;
      }

      id = AppResources.id.tips_view;
      // The lookup is generic, so the found view is taken as ToolListRecommendStateView; a view
      // with this id but of another type would fail with a ClassCastException.
      ToolListRecommendStateView tipsView = ViewBindings.findChildViewById(rootView, id);
      if (tipsView == null) {
        break missingId;
      }

      id = AppResources.id.title_bar;
      // Looked up as a plain View and null-checked first, so CommonTopBarBinding.bind is only
      // given an existing view.
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      CommonTopBarBinding binding_titleBar = CommonTopBarBinding.bind(titleBar);

      // Cast to LinearLayout, so the layout root must be of that type.
      return new ActivityToolListRecommendBinding((LinearLayout) rootView, listBackground, listView,
          main, tipsView, binding_titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
