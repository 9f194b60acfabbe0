/*
 * Gives typed references to the about screen's views. inflate builds the layout without attaching
 * it, adds it to the parent only on request, then passes it to bind. bind looks up each required
 * child by ID, wraps the top bar in its own binding and uses the root itself as main. The first
 * child it cannot find stops it with an exception naming that ID.
 */
package com.ixvodor.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvodor.base.databinding.TopbarBinding;
import com.ixvodor.browser.AppResources;

public final class ActivityAboutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TopbarBinding clTop;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final View viewDivider;

  /**
   * The constructor is private, so instances come only from bind, after every view has been found.
   */
  private ActivityAboutBinding(@NonNull ConstraintLayout rootView, @NonNull TopbarBinding clTop,
      @NonNull ConstraintLayout main, @NonNull TextView tvAgreement, @NonNull TextView tvPrivacy,
      @NonNull View viewDivider) {
    this.rootView = rootView;
    this.clTop = clTop;
    this.main = main;
    this.tvAgreement = tvAgreement;
    this.tvPrivacy = tvPrivacy;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root rather than the parent, while the parent
    // still supplies layout params; attaching is done separately below.
    View root = inflater.inflate(AppResources.layout.activity_about, parent, false);
    if (attachToParent) {
      // The single-argument inflate passes a null parent with false, so this line is skipped for
      // it. A true flag with a null parent would throw here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block with id still set to the missing view's
    // ID, so the code after it reports exactly that view.
    missingId: {
      id = AppResources.id.cl_top;
      View clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }
      // The top bar is an included layout, so it gets its own binding, whose bind checks its own
      // children.
      TopbarBinding binding_clTop = TopbarBinding.bind(clTop);

      // The root is not looked up by ID, because the child lookup searches below the root and not
      // the root itself. The cast throws ClassCastException if the layout root is not a
      // ConstraintLayout.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = AppResources.id.tv_agreement;
      TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = AppResources.id.tv_privacy;
      TextView tvPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacy == null) {
        break missingId;
      }

      id = AppResources.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      return new ActivityAboutBinding((ConstraintLayout) rootView, binding_clTop, main,
          tvAgreement, tvPrivacy, viewDivider);
    }
    // The integer ID is turned into its resource name so the exception message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
