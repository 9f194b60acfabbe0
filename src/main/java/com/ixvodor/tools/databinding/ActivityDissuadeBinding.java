/*
 * Binds the activity_dissuade layout to typed fields: a FrameLayout root holding a title, a
 * message and left and right text views used as buttons. bind requires all four children and
 * checks them in the order left_btn, message, right_btn, title, throwing on the first one missing.
 * inflate builds the views and passes the root to bind.
 */
package com.ixvodor.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvodor.tools.AppResources;

public final class ActivityDissuadeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView; bind takes it from the root directly rather than by id.
   */
  @NonNull
  public final FrameLayout fl;

  @NonNull
  public final AppCompatTextView leftBtn;

  @NonNull
  public final AppCompatTextView message;

  @NonNull
  public final AppCompatTextView rightBtn;

  @NonNull
  public final AppCompatTextView title;

  private ActivityDissuadeBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout fl,
      @NonNull AppCompatTextView leftBtn, @NonNull AppCompatTextView message,
      @NonNull AppCompatTextView rightBtn, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.fl = fl;
    this.leftBtn = leftBtn;
    this.message = message;
    this.rightBtn = rightBtn;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDissuadeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then holds the id to report.
    int id;
    missingId: {
      // The root is cast before any lookup. A root that is not a FrameLayout therefore throws
      // ClassCastException before any children are checked, and fl can never be the id reported as
      // missing.
      FrameLayout fl = (FrameLayout) rootView;

      id = AppResources.id.left_btn;
      AppCompatTextView leftBtn = ViewBindings.findChildViewById(rootView, id);
      if (leftBtn == null) {
        break missingId;
      }

      id = AppResources.id.message;
      AppCompatTextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = AppResources.id.right_btn;
      AppCompatTextView rightBtn = ViewBindings.findChildViewById(rootView, id);
      if (rightBtn == null) {
        break missingId;
      }

      // title is checked last; if message and title are both absent, only message is named.
      id = AppResources.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ActivityDissuadeBinding((FrameLayout) rootView, fl, leftBtn, message, rightBtn,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ActivityDissuadeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDissuadeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and then calling addView means bind always gets the layout's own root.
    // With attachToParent true, parent must not be null.
    View root = inflater.inflate(AppResources.layout.activity_dissuade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
