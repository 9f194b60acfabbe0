/*
 * Gives typed access to the views of the main game quiz layout, whose root is a FrameLayout.
 * inflate inflates the layout and hands the root to bind. bind resolves eight required child views
 * in a fixed order: toolbar, buttons, containers, a fragment container and two plain views. Only
 * when all eight resolve does it call the private constructor. If any is missing, it throws a
 * NullPointerException carrying that view's resource name.
 */
package com.elletra.gamequiz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.elletra.gamequiz.ResourceIds;

public final class ActvityGameQuizLayoutBinding implements ViewBinding {
  /**
   * Typed FrameLayout because bind casts the root to that type; any other root type fails with a
   * ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView balanceButton;

  @NonNull
  public final LinearLayoutCompat buttonToolsBar;

  @NonNull
  public final ConstraintLayout contentBox;

  /**
   * A FragmentContainerView; the binding holds only the container, not the fragment it hosts.
   */
  @NonNull
  public final FragmentContainerView contentFragment;

  @NonNull
  public final AppCompatImageButton musicControlBtn;

  @NonNull
  public final MaterialToolbar toolBar;

  /**
   * This field and viewKeyboard are typed as plain View, so their lookups accept any view class.
   */
  @NonNull
  public final View bannerView2;

  @NonNull
  public final View viewKeyboard;

  /**
   * Private: bind is its only caller, so every argument has already passed a null check.
   */
  private ActvityGameQuizLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView balanceButton, @NonNull LinearLayoutCompat buttonToolsBar,
      @NonNull ConstraintLayout contentBox, @NonNull FragmentContainerView contentFragment,
      @NonNull AppCompatImageButton musicControlBtn, @NonNull MaterialToolbar toolBar, @NonNull View bannerView2, @NonNull View viewKeyboard) {
    this.rootView = rootView;
    this.viewKeyboard = viewKeyboard;
    this.bannerView2 = bannerView2;
    this.balanceButton = balanceButton;
    this.buttonToolsBar = buttonToolsBar;
    this.contentBox = contentBox;
    this.contentFragment = contentFragment;
    this.musicControlBtn = musicControlBtn;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActvityGameQuizLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActvityGameQuizLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attaching off lets the inflater build layout params for the parent's
    // type. Attaching happens only through the addView below.
    View root = inflater.inflate(ResourceIds.layout.actvity_game_quiz_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActvityGameQuizLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still naming the view it was looking for.
    missingId: {
      id = ResourceIds.id.balance_button;
      AppCompatTextView balanceButton = ViewBindings.findChildViewById(rootView, id);
      if (balanceButton == null) {
        break missingId;
      }

      id = ResourceIds.id.button_tools_bar;
      LinearLayoutCompat buttonToolsBar = ViewBindings.findChildViewById(rootView, id);
      if (buttonToolsBar == null) {
        break missingId;
      }

      id = ResourceIds.id.content_box;
      ConstraintLayout contentBox = ViewBindings.findChildViewById(rootView, id);
      if (contentBox == null) {
        break missingId;
      }

      id = ResourceIds.id.content_fragment;
      FragmentContainerView contentFragment = ViewBindings.findChildViewById(rootView, id);
      if (contentFragment == null) {
        break missingId;
      }

      id = ResourceIds.id.music_control_btn;
      AppCompatImageButton musicControlBtn = ViewBindings.findChildViewById(rootView, id);
      if (musicControlBtn == null) {
        break missingId;
      }

      id = ResourceIds.id.tool_bar;
      MaterialToolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      // This id and view_keyboard's are read from com.elletra.gamequiz.R.id, while the other six
      // come from ResourceIds.
      id = com.elletra.gamequiz.R.id.banner_view2;
      View bannerView2 = ViewBindings.findChildViewById(rootView, id);
      if (bannerView2 == null) {
        break missingId;
      }

      id = com.elletra.gamequiz.R.id.view_keyboard;
      View viewKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (viewKeyboard == null) {
        break missingId;
      }

      // Requires the root itself to be a FrameLayout for this cast.
      return new ActvityGameQuizLayoutBinding((FrameLayout) rootView, balanceButton, buttonToolsBar,
          contentBox, contentFragment, musicControlBtn, toolBar, bannerView2, viewKeyboard);
    }
    // For example, if all views up to tool_bar are found but banner_view2 is not, the message
    // reports banner_view2's full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
