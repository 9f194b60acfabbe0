/*
 * Binds the activity_conversion_history layout: a LinearLayoutCompat root with a list, an
 * EmptyStateView and an included top bar. bind checks the three children in the order list_view,
 * ll_empty, tool_bar and throws for the first missing one. Only then does it build the instance.
 * inflate creates the views and routes through bind.
 */
package com.ixvodor.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvodor.base.common.EmptyStateView;
import com.ixvodor.tools.AppResources;

public final class ActivityConversionHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final EmptyStateView llEmpty;

  /**
   * Holds the nested binding made from the tool_bar view, so the bar's own children are reached
   * through it rather than through a raw View.
   */
  @NonNull
  public final CommonTopBarBinding toolBar;

  private ActivityConversionHistoryBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView listView, @NonNull EmptyStateView llEmpty,
      @NonNull CommonTopBarBinding toolBar) {
    this.rootView = rootView;
    this.listView = listView;
    this.llEmpty = llEmpty;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConversionHistoryBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then holds the id to report.
    int id;
    missingId: {
      id = AppResources.id.list_view;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = AppResources.id.ll_empty;
      EmptyStateView llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      // The tool bar is checked last, so a layout missing both ll_empty and tool_bar reports
      // ll_empty.
      id = AppResources.id.tool_bar;
      View toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }
      // CommonTopBarBinding.bind runs only after the null check, and any exception it throws
      // propagates out of this method, since nothing here catches it.
      CommonTopBarBinding binding_toolBar = CommonTopBarBinding.bind(toolBar);

      return new ActivityConversionHistoryBinding((LinearLayoutCompat) rootView, listView, llEmpty,
          binding_toolBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Convenience form with no parent: the root gets no layout params from a parent and is not
   * attached.
   */
  @NonNull
  public static ActivityConversionHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConversionHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.activity_conversion_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
