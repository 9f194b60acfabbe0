/*
 * Binds the activity_conversion_layout_demo screen to typed fields under a ConstraintLayout root:
 * three buttons, two Guidelines, an image view, a text view and an included top bar. bind resolves
 * eight required ids in order and throws NullPointerException naming the first missing one. The
 * inflate overloads create the views and delegate to bind. The included bar is wrapped with
 * TopbarBinding from com.ixvodor.base.databinding, not the CommonTopBarBinding used by the other
 * screens in this package.
 */
package com.ixvodor.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvodor.base.databinding.TopbarBinding;
import com.ixvodor.tools.AppResources;

public final class ActivityConversionLayoutDemoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button imageBtn;

  /**
   * Guidelines are held as fields too, and bind treats them as required, so removing either from
   * the layout makes bind throw.
   */
  @NonNull
  public final Guideline lineGuide;

  @NonNull
  public final Guideline lineGuide2;

  @NonNull
  public final Button pdfBtn;

  @NonNull
  public final Button preShowBtn;

  @NonNull
  public final ImageView selectImage;

  @NonNull
  public final TextView selectPdfTv;

  @NonNull
  public final TopbarBinding toolBar;

  private ActivityConversionLayoutDemoBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button imageBtn, @NonNull Guideline lineGuide, @NonNull Guideline lineGuide2,
      @NonNull Button pdfBtn, @NonNull Button preShowBtn, @NonNull ImageView selectImage,
      @NonNull TextView selectPdfTv, @NonNull TopbarBinding toolBar) {
    this.rootView = rootView;
    this.imageBtn = imageBtn;
    this.lineGuide = lineGuide;
    this.lineGuide2 = lineGuide2;
    this.pdfBtn = pdfBtn;
    this.preShowBtn = preShowBtn;
    this.selectImage = selectImage;
    this.selectPdfTv = selectPdfTv;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The order of checks is imageBtn, lineGuide, lineGuide2, pdfBtn, preShowBtn, selectImage,
   * selectPdfTv, tool_bar. id is overwritten before each lookup, so after a break it holds the id
   * that failed. For example, a missing selectImage leaves id at selectImage even when selectPdfTv
   * is also absent.
   */
  @NonNull
  public static ActivityConversionLayoutDemoBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then holds the id to report.
    int id;
    missingId: {
      id = AppResources.id.imageBtn;
      Button imageBtn = ViewBindings.findChildViewById(rootView, id);
      if (imageBtn == null) {
        break missingId;
      }

      id = AppResources.id.lineGuide;
      Guideline lineGuide = ViewBindings.findChildViewById(rootView, id);
      if (lineGuide == null) {
        break missingId;
      }

      id = AppResources.id.lineGuide2;
      Guideline lineGuide2 = ViewBindings.findChildViewById(rootView, id);
      if (lineGuide2 == null) {
        break missingId;
      }

      id = AppResources.id.pdfBtn;
      Button pdfBtn = ViewBindings.findChildViewById(rootView, id);
      if (pdfBtn == null) {
        break missingId;
      }

      id = AppResources.id.preShowBtn;
      Button preShowBtn = ViewBindings.findChildViewById(rootView, id);
      if (preShowBtn == null) {
        break missingId;
      }

      id = AppResources.id.selectImage;
      ImageView selectImage = ViewBindings.findChildViewById(rootView, id);
      if (selectImage == null) {
        break missingId;
      }

      id = AppResources.id.selectPdfTv;
      TextView selectPdfTv = ViewBindings.findChildViewById(rootView, id);
      if (selectPdfTv == null) {
        break missingId;
      }

      id = AppResources.id.tool_bar;
      View toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }
      // The tool_bar view is handed to TopbarBinding.bind, and the field keeps that result, not
      // the raw view.
      TopbarBinding binding_toolBar = TopbarBinding.bind(toolBar);

      return new ActivityConversionLayoutDemoBinding((ConstraintLayout) rootView, imageBtn,
          lineGuide, lineGuide2, pdfBtn, preShowBtn, selectImage, selectPdfTv, binding_toolBar);
    }
    // Reached only through a break; getResourceName turns the int id into a readable resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ActivityConversionLayoutDemoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConversionLayoutDemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent, when given, supplies layout params only. attachToParent true with a null parent
    // throws at addView.
    View root = inflater.inflate(AppResources.layout.activity_conversion_layout_demo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
