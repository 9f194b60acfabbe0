/*
 * Inflates or wraps the fragment_traffic_layout layout and holds typed, final references to its
 * required child views under a ConstraintLayout root. The two inflate overloads build the tree
 * without attaching it through the inflater, add it to parent only on request, and delegate to
 * bind. bind resolves each id in a fixed order, and the private constructor runs only after all of
 * them are found. A missing view stops the process with a NullPointerException whose message
 * carries the first absent resource name.
 */
package com.ixvodor.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvodor.tools.AppResources;

public final class FragmentTrafficLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView appTrafficDesc;

  @NonNull
  public final TextView appTrafficDescTip;

  @NonNull
  public final ConstraintLayout appTrafficUse;

  @NonNull
  public final TextView circleTotalTv;

  @NonNull
  public final ConstraintLayout circleTotalTvContainer;

  @NonNull
  public final TextView circleTotalTvUnit;

  @NonNull
  public final ImageView downIv;

  @NonNull
  public final TextView downTrafficTv;

  @NonNull
  public final RecyclerView recommendRecycler;

  @NonNull
  public final TextView recommendTv;

  @NonNull
  public final ImageView trafficCircleIv;

  @NonNull
  public final ImageView upIv;

  @NonNull
  public final TextView upTrafficTv;

  /**
   * A Guideline is looked up like any other child, so it must be present in the layout even though
   * it only positions its siblings.
   */
  @NonNull
  public final Guideline verticalLine;

  /**
   * Parameters follow the lookup order in bind, which is alphabetical by id here. The call in bind
   * must keep the same order, because many arguments share a type and a swapped pair would still
   * compile.
   */
  private FragmentTrafficLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView appTrafficDesc, @NonNull TextView appTrafficDescTip,
      @NonNull ConstraintLayout appTrafficUse, @NonNull TextView circleTotalTv,
      @NonNull ConstraintLayout circleTotalTvContainer, @NonNull TextView circleTotalTvUnit,
      @NonNull ImageView downIv, @NonNull TextView downTrafficTv,
      @NonNull RecyclerView recommendRecycler, @NonNull TextView recommendTv,
      @NonNull ImageView trafficCircleIv, @NonNull ImageView upIv, @NonNull TextView upTrafficTv,
      @NonNull Guideline verticalLine) {
    this.rootView = rootView;
    this.appTrafficDesc = appTrafficDesc;
    this.appTrafficDescTip = appTrafficDescTip;
    this.appTrafficUse = appTrafficUse;
    this.circleTotalTv = circleTotalTv;
    this.circleTotalTvContainer = circleTotalTvContainer;
    this.circleTotalTvUnit = circleTotalTvUnit;
    this.downIv = downIv;
    this.downTrafficTv = downTrafficTv;
    this.recommendRecycler = recommendRecycler;
    this.recommendTv = recommendTv;
    this.trafficCircleIv = trafficCircleIv;
    this.upIv = upIv;
    this.upTrafficTv = upTrafficTv;
    this.verticalLine = verticalLine;
  }

  /**
   * Returns the same ConstraintLayout that bind cast, so callers need no cast of their own.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's LayoutParams come from whoever later adds it.
   */
  @NonNull
  public static FragmentTrafficLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrafficLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps root as the layout's own top view. attachToParent true
    // with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(AppResources.layout.fragment_traffic_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree from this layout, not just one from inflate. Lookups search beneath
   * rootView, and each typed local casts the found view, so a wrong class under a correct id
   * raises ClassCastException instead of the missing-view exception.
   */
  @NonNull
  public static FragmentTrafficLayoutBinding bind(@NonNull View rootView) {
    // The first view that cannot be found leaves the block with its id kept for the error.
    int id;
    missingId: {
      // The first id whose lookup fails is the one kept. For example, it is appTrafficUse when
      // both description views exist but that container does not.
      id = AppResources.id.appTrafficDesc;
      TextView appTrafficDesc = ViewBindings.findChildViewById(rootView, id);
      if (appTrafficDesc == null) {
        break missingId;
      }

      id = AppResources.id.appTrafficDescTip;
      TextView appTrafficDescTip = ViewBindings.findChildViewById(rootView, id);
      if (appTrafficDescTip == null) {
        break missingId;
      }

      id = AppResources.id.appTrafficUse;
      ConstraintLayout appTrafficUse = ViewBindings.findChildViewById(rootView, id);
      if (appTrafficUse == null) {
        break missingId;
      }

      id = AppResources.id.circleTotalTv;
      TextView circleTotalTv = ViewBindings.findChildViewById(rootView, id);
      if (circleTotalTv == null) {
        break missingId;
      }

      id = AppResources.id.circleTotalTvContainer;
      ConstraintLayout circleTotalTvContainer = ViewBindings.findChildViewById(rootView, id);
      if (circleTotalTvContainer == null) {
        break missingId;
      }

      id = AppResources.id.circleTotalTvUnit;
      TextView circleTotalTvUnit = ViewBindings.findChildViewById(rootView, id);
      if (circleTotalTvUnit == null) {
        break missingId;
      }

      id = AppResources.id.downIv;
      ImageView downIv = ViewBindings.findChildViewById(rootView, id);
      if (downIv == null) {
        break missingId;
      }

      id = AppResources.id.downTrafficTv;
      TextView downTrafficTv = ViewBindings.findChildViewById(rootView, id);
      if (downTrafficTv == null) {
        break missingId;
      }

      id = AppResources.id.recommendRecycler;
      RecyclerView recommendRecycler = ViewBindings.findChildViewById(rootView, id);
      if (recommendRecycler == null) {
        break missingId;
      }

      id = AppResources.id.recommendTv;
      TextView recommendTv = ViewBindings.findChildViewById(rootView, id);
      if (recommendTv == null) {
        break missingId;
      }

      id = AppResources.id.trafficCircleIv;
      ImageView trafficCircleIv = ViewBindings.findChildViewById(rootView, id);
      if (trafficCircleIv == null) {
        break missingId;
      }

      id = AppResources.id.upIv;
      ImageView upIv = ViewBindings.findChildViewById(rootView, id);
      if (upIv == null) {
        break missingId;
      }

      id = AppResources.id.upTrafficTv;
      TextView upTrafficTv = ViewBindings.findChildViewById(rootView, id);
      if (upTrafficTv == null) {
        break missingId;
      }

      id = AppResources.id.verticalLine;
      Guideline verticalLine = ViewBindings.findChildViewById(rootView, id);
      if (verticalLine == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs last, after every child was found.
      return new FragmentTrafficLayoutBinding((ConstraintLayout) rootView, appTrafficDesc,
          appTrafficDescTip, appTrafficUse, circleTotalTv, circleTotalTvContainer,
          circleTotalTvUnit, downIv, downTrafficTv, recommendRecycler, recommendTv, trafficCircleIv,
          upIv, upTrafficTv, verticalLine);
    }
    // Reached only through a break, so id is the failed lookup; with downIv missing, the message
    // ends in that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
