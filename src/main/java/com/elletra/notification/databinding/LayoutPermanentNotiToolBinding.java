/*
 * Binds the permanent tool notification layout: five LinearLayout sections and two traffic text
 * views, all under a LinearLayout root. Callers use inflate, which hands the inflated root to
 * bind, or call bind directly on an existing root. bind finds the seven children in a fixed order
 * and stops with an exception naming the first one absent.
 */
package com.elletra.notification.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elletra.notification.R;

public final class LayoutPermanentNotiToolBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llNotiBt;

  @NonNull
  public final LinearLayout llNotiClean;

  @NonNull
  public final LinearLayout llNotiPro;

  @NonNull
  public final LinearLayout llNotiSea;

  @NonNull
  public final LinearLayout llNotiTrafficData;

  /**
   * These two text views sit in the layout independently of llNotiTrafficData as far as bind is
   * concerned, because each is searched from the root.
   */
  @NonNull
  public final TextView tvTrafficDownload;

  @NonNull
  public final TextView tvTrafficUpload;

  private LayoutPermanentNotiToolBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llNotiBt, @NonNull LinearLayout llNotiClean,
      @NonNull LinearLayout llNotiPro, @NonNull LinearLayout llNotiSea,
      @NonNull LinearLayout llNotiTrafficData, @NonNull TextView tvTrafficDownload,
      @NonNull TextView tvTrafficUpload) {
    this.rootView = rootView;
    this.llNotiBt = llNotiBt;
    this.llNotiClean = llNotiClean;
    this.llNotiPro = llNotiPro;
    this.llNotiSea = llNotiSea;
    this.llNotiTrafficData = llNotiTrafficData;
    this.tvTrafficDownload = tvTrafficDownload;
    this.tvTrafficUpload = tvTrafficUpload;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPermanentNotiToolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPermanentNotiToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the returned view is the layout root that bind casts.
    // Attaching is a separate addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_permanent_noti_tool, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPermanentNotiToolBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its ID before searching, so breaking out reports the failed view. For
    // example, a layout lacking ll_noti_sea and tv_traffic_upload reports only ll_noti_sea, since
    // checking halts there.
    missingId: {
      id = R.id.ll_noti_bt;
      LinearLayout llNotiBt = ViewBindings.findChildViewById(rootView, id);
      if (llNotiBt == null) {
        break missingId;
      }

      id = R.id.ll_noti_clean;
      LinearLayout llNotiClean = ViewBindings.findChildViewById(rootView, id);
      if (llNotiClean == null) {
        break missingId;
      }

      id = R.id.ll_noti_pro;
      LinearLayout llNotiPro = ViewBindings.findChildViewById(rootView, id);
      if (llNotiPro == null) {
        break missingId;
      }

      id = R.id.ll_noti_sea;
      LinearLayout llNotiSea = ViewBindings.findChildViewById(rootView, id);
      if (llNotiSea == null) {
        break missingId;
      }

      id = R.id.ll_noti_traffic_data;
      // findChildViewById searches all descendants of rootView, not only its direct children, so
      // nesting depth in the layout does not matter.
      LinearLayout llNotiTrafficData = ViewBindings.findChildViewById(rootView, id);
      if (llNotiTrafficData == null) {
        break missingId;
      }

      id = R.id.tv_traffic_download;
      TextView tvTrafficDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvTrafficDownload == null) {
        break missingId;
      }

      id = R.id.tv_traffic_upload;
      TextView tvTrafficUpload = ViewBindings.findChildViewById(rootView, id);
      if (tvTrafficUpload == null) {
        break missingId;
      }

      // Constructed only after all seven lookups succeed. A root of any type other than
      // LinearLayout throws ClassCastException at this cast.
      return new LayoutPermanentNotiToolBinding((LinearLayout) rootView, llNotiBt, llNotiClean,
          llNotiPro, llNotiSea, llNotiTrafficData, tvTrafficDownload, tvTrafficUpload);
    }
    // The resource name gives the readable form of the failed ID for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
