/*
 * Binds a page item layout: a FrameLayout root that also serves as containerView and holds a
 * single pageView image. Its structure matches ListItemPdfBinding and differs only in the layout
 * it inflates.
 */
package com.prilaria.render.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilaria.render.AppResources;

public final class PageItemPdfBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout containerView;

  @NonNull
  public final ImageView pageView;

  private PageItemPdfBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout containerView,
      @NonNull ImageView pageView) {
    this.rootView = rootView;
    this.containerView = containerView;
    this.pageView = pageView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageItemPdfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageItemPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent for its layout params and attached by hand only when
    // asked, so parent may be null only when attachToParent is false.
    View root = inflater.inflate(AppResources.layout.page_item_pdf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageItemPdfBinding bind(@NonNull View rootView) {
    // The cast happens first, so a root of another type throws ClassCastException rather than the
    // missing-ID exception.
    FrameLayout containerView = (FrameLayout) rootView;

    int id;
    missingId: {
      id = AppResources.id.pageView;
      ImageView pageView = ViewBindings.findChildViewById(rootView, id);
      if (pageView == null) {
        break missingId;
      }

      return new PageItemPdfBinding((FrameLayout) rootView, containerView, pageView);
    }
    // Converts the numeric ID of pageView into its resource name, so the exception tells which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
