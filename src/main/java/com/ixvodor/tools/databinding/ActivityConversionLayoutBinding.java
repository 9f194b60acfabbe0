/*
 * Binds the activity_conversion_layout screen to typed fields under a ConstraintLayout root. The
 * screen holds two groups of title, description and list views, one named for images and one for
 * PDF, plus a history text view and an included top bar. bind walks eight required ids in a fixed
 * order, keeps each found view in a local, and leaves the labeled block on the first null. Only
 * when all eight are present does it build the instance. The inflate overloads create the tree and
 * end in bind.
 */
package com.ixvodor.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvodor.tools.AppResources;

public final class ActivityConversionLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView history;

  @NonNull
  public final RecyclerView imageConvertRecycler;

  @NonNull
  public final TextView imageConvertTvTitle;

  @NonNull
  public final TextView imageConvertTvTitleDesc;

  /**
   * The field keeps the id's capitalisation, so it starts with pDF while the list field below
   * starts with pdf.
   */
  @NonNull
  public final TextView pDFConvertTvTitle;

  @NonNull
  public final TextView pDFConvertTvTitleDesc;

  @NonNull
  public final RecyclerView pdfConvertRecycler;

  @NonNull
  public final CommonTopBarBinding toolBar;

  private ActivityConversionLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView history, @NonNull RecyclerView imageConvertRecycler,
      @NonNull TextView imageConvertTvTitle, @NonNull TextView imageConvertTvTitleDesc,
      @NonNull TextView pDFConvertTvTitle, @NonNull TextView pDFConvertTvTitleDesc,
      @NonNull RecyclerView pdfConvertRecycler, @NonNull CommonTopBarBinding toolBar) {
    this.rootView = rootView;
    this.history = history;
    this.imageConvertRecycler = imageConvertRecycler;
    this.imageConvertTvTitle = imageConvertTvTitle;
    this.imageConvertTvTitleDesc = imageConvertTvTitleDesc;
    this.pDFConvertTvTitle = pDFConvertTvTitle;
    this.pDFConvertTvTitleDesc = pDFConvertTvTitleDesc;
    this.pdfConvertRecycler = pdfConvertRecycler;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Checks run in this order: history, imageConvertRecycler, imageConvertTvTitle,
   * imageConvertTvTitleDesc, pDFConvertTvTitle, pDFConvertTvTitleDesc, pdfConvertRecycler,
   * tool_bar. For example, if only the two pDF text views are absent, the block is left at
   * pDFConvertTvTitle and the message names that id alone.
   */
  @NonNull
  public static ActivityConversionLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then holds the id to report.
    int id;
    missingId: {
      id = AppResources.id.history;
      AppCompatTextView history = ViewBindings.findChildViewById(rootView, id);
      if (history == null) {
        break missingId;
      }

      id = AppResources.id.imageConvertRecycler;
      RecyclerView imageConvertRecycler = ViewBindings.findChildViewById(rootView, id);
      if (imageConvertRecycler == null) {
        break missingId;
      }

      id = AppResources.id.imageConvertTvTitle;
      TextView imageConvertTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (imageConvertTvTitle == null) {
        break missingId;
      }

      id = AppResources.id.imageConvertTvTitleDesc;
      TextView imageConvertTvTitleDesc = ViewBindings.findChildViewById(rootView, id);
      if (imageConvertTvTitleDesc == null) {
        break missingId;
      }

      id = AppResources.id.pDFConvertTvTitle;
      TextView pDFConvertTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (pDFConvertTvTitle == null) {
        break missingId;
      }

      id = AppResources.id.pDFConvertTvTitleDesc;
      TextView pDFConvertTvTitleDesc = ViewBindings.findChildViewById(rootView, id);
      if (pDFConvertTvTitleDesc == null) {
        break missingId;
      }

      id = AppResources.id.pdfConvertRecycler;
      RecyclerView pdfConvertRecycler = ViewBindings.findChildViewById(rootView, id);
      if (pdfConvertRecycler == null) {
        break missingId;
      }

      // tool_bar is looked up as a plain View because its field holds a nested CommonTopBarBinding
      // built from it just below.
      id = AppResources.id.tool_bar;
      View toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }
      CommonTopBarBinding binding_toolBar = CommonTopBarBinding.bind(toolBar);

      // The root cast and the constructor run only after all eight lookups succeed. A root that is
      // not a ConstraintLayout throws ClassCastException here.
      return new ActivityConversionLayoutBinding((ConstraintLayout) rootView, history,
          imageConvertRecycler, imageConvertTvTitle, imageConvertTvTitleDesc, pDFConvertTvTitle,
          pDFConvertTvTitleDesc, pdfConvertRecycler, binding_toolBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ActivityConversionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConversionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The final false keeps inflate from attaching, because an attached inflate returns the parent
    // rather than the new root. Attaching, if asked, happens through addView, so bind always
    // receives the inflated root.
    View root = inflater.inflate(AppResources.layout.activity_conversion_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
