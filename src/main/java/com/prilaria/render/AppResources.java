package com.prilaria.render;

/**
 * The document viewer module's resource ids, as its view bindings name them: the module's R.
 */
public final class AppResources {
  private AppResources() {}

  /** View ids. */
  public static final class id {
    public static int change_oritation = R.id.change_oritation;
    public static int mDocView = R.id.mDocView;
    public static int mDocWeb = R.id.mDocWeb;
    public static int mFlDocContainer = R.id.mFlDocContainer;
    public static int mIvImage = R.id.mIvImage;
    public static int mIvPdf = R.id.mIvPdf;
    public static int mLlBigPdfImage = R.id.mLlBigPdfImage;
    public static int mPbBigLoading = R.id.mPbBigLoading;
    public static int mPdfPageNo = R.id.mPdfPageNo;
    public static int mPlLoadProgress = R.id.mPlLoadProgress;
    public static int mRvPdf = R.id.mRvPdf;
    public static int pageView = R.id.pageView;
    public static int pdf_view_page_loading_progress = R.id.pdf_view_page_loading_progress;
  }

  /** Layouts. */
  public static final class layout {
    public static int activity_doc_viewer = R.layout.activity_doc_viewer;
    public static int doc_view = R.layout.doc_view;
    public static int doc_web_view = R.layout.doc_web_view;
    public static int list_item_pdf = R.layout.list_item_pdf;
    public static int page_item_pdf = R.layout.page_item_pdf;
    public static int pdf_view_page_loading_layout = R.layout.pdf_view_page_loading_layout;
  }
}
