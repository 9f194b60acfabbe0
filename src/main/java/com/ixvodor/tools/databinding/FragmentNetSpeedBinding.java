/*
 * Inflates or wraps the fragment_net_speed layout and keeps typed references to its required child
 * views, with a FrameLayout as root. Both inflate overloads create the view tree without attaching
 * it through the inflater, optionally add it to parent, then hand it to bind. bind looks up each
 * child by id in a fixed order and builds the binding only when every lookup succeeds. Otherwise
 * it throws a NullPointerException naming the first id that was absent.
 */
package com.ixvodor.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvodor.tools.AppResources;
import com.elletra.tools.net_speed.NetSpeedTestView;

/**
 * Every field is final and set only by the private constructor, so a binding never changes which
 * views it points at; instances come only from bind.
 */
public final class FragmentNetSpeedBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clNetError;

  @NonNull
  public final ConstraintLayout clSpeed;

  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final ImageView ivUpload;

  @NonNull
  public final LinearLayout llNetSpeed;

  /**
   * A ConstraintLayout that bind finds below the root; it is not rootView, which is a FrameLayout.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextView tvControl;

  @NonNull
  public final TextView tvDownloadSpeed;

  @NonNull
  public final TextView tvDownloadUnit;

  @NonNull
  public final TextView tvErrorDesc;

  @NonNull
  public final TextView tvErrorType;

  @NonNull
  public final TextView tvNetType;

  @NonNull
  public final TextView tvPing;

  @NonNull
  public final TextView tvRestart;

  @NonNull
  public final TextView tvUploadSpeed;

  @NonNull
  public final TextView tvUploadTitle;

  @NonNull
  public final TextView tvUploadUnit;

  /**
   * Typed as NetSpeedTestView, so the view under view_speed must be that class or a subclass for
   * bind to succeed.
   */
  @NonNull
  public final NetSpeedTestView viewSpeed;

  private FragmentNetSpeedBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clNetError, @NonNull ConstraintLayout clSpeed,
      @NonNull ImageView ivDownload, @NonNull ImageView ivUpload,
      @NonNull LinearLayout llNetSpeed, @NonNull ConstraintLayout main,
      @NonNull TextView tvControl, @NonNull TextView tvDownloadSpeed,
      @NonNull TextView tvDownloadUnit, @NonNull TextView tvErrorDesc,
      @NonNull TextView tvErrorType, @NonNull TextView tvNetType, @NonNull TextView tvPing,
      @NonNull TextView tvRestart, @NonNull TextView tvUploadSpeed, @NonNull TextView tvUploadTitle,
      @NonNull TextView tvUploadUnit, @NonNull NetSpeedTestView viewSpeed) {
    this.rootView = rootView;
    this.clNetError = clNetError;
    this.clSpeed = clSpeed;
    this.ivDownload = ivDownload;
    this.ivUpload = ivUpload;
    this.llNetSpeed = llNetSpeed;
    this.main = main;
    this.tvControl = tvControl;
    this.tvDownloadSpeed = tvDownloadSpeed;
    this.tvDownloadUnit = tvDownloadUnit;
    this.tvErrorDesc = tvErrorDesc;
    this.tvErrorType = tvErrorType;
    this.tvNetType = tvNetType;
    this.tvPing = tvPing;
    this.tvRestart = tvRestart;
    this.tvUploadSpeed = tvUploadSpeed;
    this.tvUploadTitle = tvUploadTitle;
    this.tvUploadUnit = tvUploadUnit;
    this.viewSpeed = viewSpeed;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the inflater generates no LayoutParams for the root, so the caller must
   * supply them when it attaches the view.
   */
  @NonNull
  public static FragmentNetSpeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach. With attach true it would return parent rather than
   * the inflated root, and bind needs the root. Attaching is done by hand, so attachToParent true
   * requires a non-null parent, or addView throws NullPointerException.
   */
  @NonNull
  public static FragmentNetSpeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.fragment_net_speed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view tree inflated from this layout, not only one from inflate. Assigning each
   * lookup result to a typed local casts it, so a view with the right id but an unrelated class
   * throws ClassCastException rather than the missing-view error.
   */
  @NonNull
  public static FragmentNetSpeedBinding bind(@NonNull View rootView) {
    // The first view that cannot be found leaves the block with its id kept for the error.
    int id;
    missingId: {
      // Checks run in this order, so when several views are missing the message names the
      // earliest. If cl_net_error is present but cl_speed and main are absent, id ends as
      // cl_speed.
      id = AppResources.id.cl_net_error;
      ConstraintLayout clNetError = ViewBindings.findChildViewById(rootView, id);
      if (clNetError == null) {
        break missingId;
      }

      id = AppResources.id.cl_speed;
      ConstraintLayout clSpeed = ViewBindings.findChildViewById(rootView, id);
      if (clSpeed == null) {
        break missingId;
      }

      id = AppResources.id.iv_download;
      ImageView ivDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivDownload == null) {
        break missingId;
      }

      id = AppResources.id.iv_upload;
      ImageView ivUpload = ViewBindings.findChildViewById(rootView, id);
      if (ivUpload == null) {
        break missingId;
      }

      id = AppResources.id.ll_net_speed;
      LinearLayout llNetSpeed = ViewBindings.findChildViewById(rootView, id);
      if (llNetSpeed == null) {
        break missingId;
      }

      id = AppResources.id.main;
      ConstraintLayout main = ViewBindings.findChildViewById(rootView, id);
      if (main == null) {
        break missingId;
      }

      id = AppResources.id.tv_control;
      TextView tvControl = ViewBindings.findChildViewById(rootView, id);
      if (tvControl == null) {
        break missingId;
      }

      id = AppResources.id.tv_download_speed;
      TextView tvDownloadSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadSpeed == null) {
        break missingId;
      }

      id = AppResources.id.tv_download_unit;
      TextView tvDownloadUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadUnit == null) {
        break missingId;
      }

      id = AppResources.id.tv_error_desc;
      TextView tvErrorDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorDesc == null) {
        break missingId;
      }

      id = AppResources.id.tv_error_type;
      TextView tvErrorType = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorType == null) {
        break missingId;
      }

      id = AppResources.id.tv_net_type;
      TextView tvNetType = ViewBindings.findChildViewById(rootView, id);
      if (tvNetType == null) {
        break missingId;
      }

      id = AppResources.id.tv_ping;
      TextView tvPing = ViewBindings.findChildViewById(rootView, id);
      if (tvPing == null) {
        break missingId;
      }

      id = AppResources.id.tv_restart;
      TextView tvRestart = ViewBindings.findChildViewById(rootView, id);
      if (tvRestart == null) {
        break missingId;
      }

      id = AppResources.id.tv_upload_speed;
      TextView tvUploadSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadSpeed == null) {
        break missingId;
      }

      id = AppResources.id.tv_upload_title;
      TextView tvUploadTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadTitle == null) {
        break missingId;
      }

      id = AppResources.id.tv_upload_unit;
      TextView tvUploadUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadUnit == null) {
        break missingId;
      }

      id = AppResources.id.view_speed;
      NetSpeedTestView viewSpeed = ViewBindings.findChildViewById(rootView, id);
      if (viewSpeed == null) {
        break missingId;
      }

      // The cast to FrameLayout is reached only after every lookup succeeded; a root of another
      // class fails here with ClassCastException.
      return new FragmentNetSpeedBinding((FrameLayout) rootView, clNetError, clSpeed, ivDownload,
          ivUpload, llNetSpeed, main, tvControl, tvDownloadSpeed, tvDownloadUnit, tvErrorDesc,
          tvErrorType, tvNetType, tvPing, tvRestart, tvUploadSpeed, tvUploadTitle, tvUploadUnit,
          viewSpeed);
    }
    // Reached only by a break, with id still set to the lookup that returned null; getResourceName
    // turns it into a readable name such as one ending in id/tv_ping.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
