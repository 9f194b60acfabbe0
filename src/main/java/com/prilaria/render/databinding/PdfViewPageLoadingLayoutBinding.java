/*
 * Binds a loading placeholder layout: a FrameLayout root with one required progress bar. inflate
 * creates the layout and passes it to bind, which builds the binding only if
 * pdf_view_page_loading_progress is found under the root.
 */
package com.prilaria.render.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilaria.render.AppResources;

public final class PdfViewPageLoadingLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar pdfViewPageLoadingProgress;

  /**
   * Only bind calls this, after confirming the progress bar exists.
   */
  private PdfViewPageLoadingLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressBar pdfViewPageLoadingProgress) {
    this.rootView = rootView;
    this.pdfViewPageLoadingProgress = pdfViewPageLoadingProgress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PdfViewPageLoadingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PdfViewPageLoadingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent makes addView throw NullPointerException; otherwise
    // the root stays detached for the caller to add.
    View root = inflater.inflate(AppResources.layout.pdf_view_page_loading_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PdfViewPageLoadingLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup comes before the root cast, so a missing progress bar is reported first, and a
      // non-FrameLayout root fails only afterwards with ClassCastException.
      id = AppResources.id.pdf_view_page_loading_progress;
      ProgressBar pdfViewPageLoadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (pdfViewPageLoadingProgress == null) {
        break missingId;
      }

      return new PdfViewPageLoadingLayoutBinding((FrameLayout) rootView,
          pdfViewPageLoadingProgress);
    }
    // id still holds the failed lookup's ID at this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
