/*
 * Binds the fifteen child views of the fragment_main layout, rooted in a ConstraintLayout, to
 * public final fields. The children are two ConstraintLayout containers, an EmptyStateView, seven
 * image views, a LinearLayout, two Lottie animation views, a RecyclerView and a text view. Callers
 * inflate through one of the inflate overloads or pass an existing tree to bind. bind resolves
 * every id in a fixed order and either returns a fully populated instance or throws for the first
 * id it cannot find. The fields are never reassigned, so a binding stays tied to the tree it was
 * built from.
 */
package com.ixvodor.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.ixvodor.base.common.EmptyStateView;
import com.ixvodor.browser.AppResources;

public final class FragmentMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final ConstraintLayout clSpeech;

  /**
   * An EmptyStateView from the base common package. Its lookup succeeds only if the view with id
   * empty_view is of this class.
   */
  @NonNull
  public final EmptyStateView emptyView;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivExitSpeech;

  @NonNull
  public final ImageView ivHome;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final ImageView ivSpeaking;

  @NonNull
  public final ImageView ivSpeech;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final LottieAnimationView lottieListening;

  @NonNull
  public final LottieAnimationView lottieWave;

  @NonNull
  public final RecyclerView newsListView;

  @NonNull
  public final TextView tvSpeakContent;

  /**
   * Private, and reached only from bind once all fifteen lookups have succeeded. The argument
   * order must match the field order passed there.
   */
  private FragmentMainBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clHeader,
      @NonNull ConstraintLayout clSpeech, @NonNull EmptyStateView emptyView,
      @NonNull ImageView ivAdd, @NonNull ImageView ivExitSpeech, @NonNull ImageView ivHome,
      @NonNull ImageView ivLogo, @NonNull ImageView ivMenu, @NonNull ImageView ivSpeaking,
      @NonNull ImageView ivSpeech, @NonNull LinearLayout llSearch,
      @NonNull LottieAnimationView lottieListening, @NonNull LottieAnimationView lottieWave,
      @NonNull RecyclerView newsListView, @NonNull TextView tvSpeakContent) {
    this.rootView = rootView;
    this.clHeader = clHeader;
    this.clSpeech = clSpeech;
    this.emptyView = emptyView;
    this.ivAdd = ivAdd;
    this.ivExitSpeech = ivExitSpeech;
    this.ivHome = ivHome;
    this.ivLogo = ivLogo;
    this.ivMenu = ivMenu;
    this.ivSpeaking = ivSpeaking;
    this.ivSpeech = ivSpeech;
    this.llSearch = llSearch;
    this.lottieListening = lottieListening;
    this.lottieWave = lottieWave;
    this.newsListView = newsListView;
    this.tvSpeakContent = tvSpeakContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the returned root has no container layout
    // parameters until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater. The inflater's return value is therefore
    // always the layout's root, which bind requires, while parent still provides layout
    // parameters.
    View root = inflater.inflate(AppResources.layout.fragment_main, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here. The root is
      // added before binding, so it stays attached even if bind then throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so a missing view is reported by its resource name.
    int id;
    // Lookups run in field order. Example: if lottie_wave is missing, the twelve views before it
    // have already been found, the block is left with id set to lottie_wave, and news_list_view
    // and tv_speak_content are never checked.
    missingId: {
      id = AppResources.id.cl_header;
      ConstraintLayout clHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) {
        break missingId;
      }

      id = AppResources.id.cl_speech;
      ConstraintLayout clSpeech = ViewBindings.findChildViewById(rootView, id);
      if (clSpeech == null) {
        break missingId;
      }

      id = AppResources.id.empty_view;
      EmptyStateView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = AppResources.id.iv_add;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = AppResources.id.iv_exit_speech;
      ImageView ivExitSpeech = ViewBindings.findChildViewById(rootView, id);
      if (ivExitSpeech == null) {
        break missingId;
      }

      id = AppResources.id.iv_home;
      ImageView ivHome = ViewBindings.findChildViewById(rootView, id);
      if (ivHome == null) {
        break missingId;
      }

      id = AppResources.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = AppResources.id.iv_menu;
      ImageView ivMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivMenu == null) {
        break missingId;
      }

      id = AppResources.id.iv_speaking;
      ImageView ivSpeaking = ViewBindings.findChildViewById(rootView, id);
      if (ivSpeaking == null) {
        break missingId;
      }

      id = AppResources.id.iv_speech;
      ImageView ivSpeech = ViewBindings.findChildViewById(rootView, id);
      if (ivSpeech == null) {
        break missingId;
      }

      id = AppResources.id.ll_search;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = AppResources.id.lottie_listening;
      // Both animation views are looked up as LottieAnimationView. A plain view with either id
      // fails with ClassCastException rather than the missing-view exception.
      LottieAnimationView lottieListening = ViewBindings.findChildViewById(rootView, id);
      if (lottieListening == null) {
        break missingId;
      }

      id = AppResources.id.lottie_wave;
      LottieAnimationView lottieWave = ViewBindings.findChildViewById(rootView, id);
      if (lottieWave == null) {
        break missingId;
      }

      id = AppResources.id.news_list_view;
      // Only the RecyclerView is bound here. Its adapter and layout manager are left for the
      // caller to set up.
      RecyclerView newsListView = ViewBindings.findChildViewById(rootView, id);
      if (newsListView == null) {
        break missingId;
      }

      id = AppResources.id.tv_speak_content;
      TextView tvSpeakContent = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeakContent == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast. The fifteen children are passed in
      // constructor order.
      return new FragmentMainBinding((ConstraintLayout) rootView, clHeader, clSpeech, emptyView,
          ivAdd, ivExitSpeech, ivHome, ivLogo, ivMenu, ivSpeaking, ivSpeech, llSearch,
          lottieListening, lottieWave, newsListView, tvSpeakContent);
    }
    // Only the first missing id is reported. After fixing it, another missing view further down
    // the order may still surface on the next run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
