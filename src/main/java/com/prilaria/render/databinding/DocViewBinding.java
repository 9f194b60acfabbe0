/*
 * Holds the views of the document display layout: a DocWebView, two PinchImageView instances, a
 * PinchZoomRecyclerView, two progress bars, a page number text and two frame containers. inflate
 * creates the layout and hands it to bind. bind finds all nine children in a fixed order and
 * builds the binding only when all are present; otherwise it throws, naming the first missing ID.
 * The root itself is kept separately and returned by getRoot.
 */
package com.prilaria.render.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilaria.render.AppResources;
import com.prilaria.render.pdf.PinchZoomRecyclerView;
import com.prilaria.render.widget.DocWebView;
import com.prilaria.render.widget.PinchImageView;

public final class DocViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final DocWebView mDocWeb;

  @NonNull
  public final FrameLayout mFlDocContainer;

  @NonNull
  public final PinchImageView mIvImage;

  @NonNull
  public final PinchImageView mIvPdf;

  @NonNull
  public final FrameLayout mLlBigPdfImage;

  @NonNull
  public final ProgressBar mPbBigLoading;

  @NonNull
  public final TextView mPdfPageNo;

  @NonNull
  public final ProgressBar mPlLoadProgress;

  @NonNull
  public final PinchZoomRecyclerView mRvPdf;

  private DocViewBinding(@NonNull FrameLayout rootView, @NonNull DocWebView mDocWeb,
      @NonNull FrameLayout mFlDocContainer, @NonNull PinchImageView mIvImage,
      @NonNull PinchImageView mIvPdf, @NonNull FrameLayout mLlBigPdfImage,
      @NonNull ProgressBar mPbBigLoading, @NonNull TextView mPdfPageNo,
      @NonNull ProgressBar mPlLoadProgress, @NonNull PinchZoomRecyclerView mRvPdf) {
    this.rootView = rootView;
    this.mDocWeb = mDocWeb;
    this.mFlDocContainer = mFlDocContainer;
    this.mIvImage = mIvImage;
    this.mIvPdf = mIvPdf;
    this.mLlBigPdfImage = mLlBigPdfImage;
    this.mPbBigLoading = mPbBigLoading;
    this.mPdfPageNo = mPdfPageNo;
    this.mPlLoadProgress = mPlLoadProgress;
    this.mRvPdf = mRvPdf;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DocViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params generated from a parent and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DocViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and added afterwards, so the same path serves both attach
    // modes; attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(AppResources.layout.doc_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DocViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this order, and a break on any one skips the constructor and leaves id set to
    // that view's ID, so a missing mDocWeb stops before mFlDocContainer is ever checked.
    missingId: {
      id = AppResources.id.mDocWeb;
      DocWebView mDocWeb = ViewBindings.findChildViewById(rootView, id);
      if (mDocWeb == null) {
        break missingId;
      }

      // Unlike ActivityDocViewerBinding, the container here is a child found by ID rather than the
      // root itself.
      id = AppResources.id.mFlDocContainer;
      FrameLayout mFlDocContainer = ViewBindings.findChildViewById(rootView, id);
      if (mFlDocContainer == null) {
        break missingId;
      }

      id = AppResources.id.mIvImage;
      PinchImageView mIvImage = ViewBindings.findChildViewById(rootView, id);
      if (mIvImage == null) {
        break missingId;
      }

      id = AppResources.id.mIvPdf;
      PinchImageView mIvPdf = ViewBindings.findChildViewById(rootView, id);
      if (mIvPdf == null) {
        break missingId;
      }

      id = AppResources.id.mLlBigPdfImage;
      FrameLayout mLlBigPdfImage = ViewBindings.findChildViewById(rootView, id);
      if (mLlBigPdfImage == null) {
        break missingId;
      }

      id = AppResources.id.mPbBigLoading;
      ProgressBar mPbBigLoading = ViewBindings.findChildViewById(rootView, id);
      if (mPbBigLoading == null) {
        break missingId;
      }

      id = AppResources.id.mPdfPageNo;
      TextView mPdfPageNo = ViewBindings.findChildViewById(rootView, id);
      if (mPdfPageNo == null) {
        break missingId;
      }

      id = AppResources.id.mPlLoadProgress;
      ProgressBar mPlLoadProgress = ViewBindings.findChildViewById(rootView, id);
      if (mPlLoadProgress == null) {
        break missingId;
      }

      id = AppResources.id.mRvPdf;
      PinchZoomRecyclerView mRvPdf = ViewBindings.findChildViewById(rootView, id);
      if (mRvPdf == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a FrameLayout fails here with
      // ClassCastException even after all lookups succeed.
      return new DocViewBinding((FrameLayout) rootView, mDocWeb, mFlDocContainer, mIvImage, mIvPdf,
          mLlBigPdfImage, mPbBigLoading, mPdfPageNo, mPlLoadProgress, mRvPdf);
    }
    // getResourceName turns the failed numeric ID into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
