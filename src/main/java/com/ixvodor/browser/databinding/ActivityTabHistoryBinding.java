/*
 * Gives typed access to fourteen views of the activity_tab_history layout, among them three image
 * buttons, a fragment container, several tab and text views, and a slider view. Both inflate
 * overloads route through bind, which resolves thirteen children by id in the order written and
 * takes the root ConstraintLayout itself as main. Every view is required, and a single absent id
 * aborts construction with a NullPointerException naming it. The private constructor is reached
 * only from bind, so the public fields are never null on a returned object.
 */
package com.ixvodor.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvodor.browser.AppResources;

public final class ActivityTabHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat bottomBar;

  @NonNull
  public final ImageButton btnAdd;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final ImageButton btnTrash;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final LinearLayoutCompat normalTab;

  @NonNull
  public final AppCompatTextView privateT;

  @NonNull
  public final AppCompatTextView privateTBarge;

  @NonNull
  public final LinearLayoutCompat privateTab;

  @NonNull
  public final AppCompatTextView publicT;

  @NonNull
  public final AppCompatTextView publicTBarge;

  @NonNull
  public final ConstraintLayout tabSelector;

  /**
   * Typed as plain View, so any widget type at tab_slider binds without a cast failure. Callers
   * wanting a subtype must cast it themselves.
   */
  @NonNull
  public final View tabSlider;

  /**
   * Only stores references, since all null checks and casts happen in bind before this is called.
   */
  private ActivityTabHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat bottomBar, @NonNull ImageButton btnAdd,
      @NonNull ImageButton btnBack, @NonNull ImageButton btnTrash,
      @NonNull FragmentContainerView fragmentContainer, @NonNull ConstraintLayout main,
      @NonNull LinearLayoutCompat normalTab, @NonNull AppCompatTextView privateT,
      @NonNull AppCompatTextView privateTBarge, @NonNull LinearLayoutCompat privateTab,
      @NonNull AppCompatTextView publicT, @NonNull AppCompatTextView publicTBarge,
      @NonNull ConstraintLayout tabSelector, @NonNull View tabSlider) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.btnAdd = btnAdd;
    this.btnBack = btnBack;
    this.btnTrash = btnTrash;
    this.fragmentContainer = fragmentContainer;
    this.main = main;
    this.normalTab = normalTab;
    this.privateT = privateT;
    this.privateTBarge = privateTBarge;
    this.privateTab = privateTab;
    this.publicT = publicT;
    this.publicTBarge = publicTBarge;
    this.tabSelector = tabSelector;
    this.tabSlider = tabSlider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTabHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTabHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so that layout params fit it, but attaching is left to the next step.
    // Setting attachToParent to true with a null parent makes addView throw.
    View root = inflater.inflate(AppResources.layout.activity_tab_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTabHistoryBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below, with id still set to
    // the failing resource. A full pass returns from inside the block and never reaches the throw.
    missingId: {
      id = AppResources.id.bottom_bar;
      LinearLayoutCompat bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = AppResources.id.btn_add;
      ImageButton btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = AppResources.id.btn_back;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = AppResources.id.btn_trash;
      ImageButton btnTrash = ViewBindings.findChildViewById(rootView, id);
      if (btnTrash == null) {
        break missingId;
      }

      // A view found at this id but of another type fails the assignment with ClassCastException,
      // not with the missing-view exception. The same holds for each typed lookup.
      id = AppResources.id.fragmentContainer;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // A lookup would miss the root, since findChildViewById searches only its descendants, so
      // main is the root cast to ConstraintLayout.
      ConstraintLayout main = (ConstraintLayout) rootView;

      // Lookups resume after main. Their order decides which name is reported when several views
      // are absent: with private_t and tab_slider both gone, private_t is named.
      id = AppResources.id.normal_tab;
      LinearLayoutCompat normalTab = ViewBindings.findChildViewById(rootView, id);
      if (normalTab == null) {
        break missingId;
      }

      id = AppResources.id.private_t;
      AppCompatTextView privateT = ViewBindings.findChildViewById(rootView, id);
      if (privateT == null) {
        break missingId;
      }

      id = AppResources.id.private_t_barge;
      AppCompatTextView privateTBarge = ViewBindings.findChildViewById(rootView, id);
      if (privateTBarge == null) {
        break missingId;
      }

      id = AppResources.id.private_tab;
      LinearLayoutCompat privateTab = ViewBindings.findChildViewById(rootView, id);
      if (privateTab == null) {
        break missingId;
      }

      id = AppResources.id.public_t;
      AppCompatTextView publicT = ViewBindings.findChildViewById(rootView, id);
      if (publicT == null) {
        break missingId;
      }

      id = AppResources.id.public_t_barge;
      AppCompatTextView publicTBarge = ViewBindings.findChildViewById(rootView, id);
      if (publicTBarge == null) {
        break missingId;
      }

      id = AppResources.id.tab_selector;
      ConstraintLayout tabSelector = ViewBindings.findChildViewById(rootView, id);
      if (tabSelector == null) {
        break missingId;
      }

      id = AppResources.id.tab_slider;
      View tabSlider = ViewBindings.findChildViewById(rootView, id);
      if (tabSlider == null) {
        break missingId;
      }

      return new ActivityTabHistoryBinding((ConstraintLayout) rootView, bottomBar, btnAdd, btnBack,
          btnTrash, fragmentContainer, main, normalTab, privateT, privateTBarge, privateTab,
          publicT, publicTBarge, tabSelector, tabSlider);
    }
    // getResourceName turns the int id back into its package:type/entry form, so a missing back
    // button is reported with a name ending in id/btn_back.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
