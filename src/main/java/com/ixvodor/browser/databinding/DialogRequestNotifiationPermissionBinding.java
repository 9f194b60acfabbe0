/*
 * Binds the dialog_request_notifiation_permission layout, a FrameLayout root with eight required
 * children: two buttons, a subtitle text view, three cards, a nested scroll view and an image
 * view. Both inflate overloads pass the root to bind, which resolves the children by id in the
 * order written. It builds the holder only when all are found, and the first absent one aborts
 * with a NullPointerException carrying its resource name. There is no public field for the root
 * itself, which is reached through getRoot.
 */
package com.ixvodor.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvodor.browser.AppResources;

public final class DialogRequestNotifiationPermissionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatButton allow;

  @NonNull
  public final AppCompatButton cancel;

  @NonNull
  public final AppCompatTextView subTitle;

  /**
   * tip1, tip2 and tip3 are separate CardView fields. findChildViewById searches all descendants
   * of the root, so they resolve by id whether or not they sit inside the tips scroll view.
   */
  @NonNull
  public final CardView tip1;

  @NonNull
  public final CardView tip2;

  @NonNull
  public final CardView tip3;

  @NonNull
  public final NestedScrollView tips;

  /**
   * Typed as AppCompatImageView despite its name, so it holds an image rather than text.
   */
  @NonNull
  public final AppCompatImageView title;

  private DialogRequestNotifiationPermissionBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatButton allow, @NonNull AppCompatButton cancel,
      @NonNull AppCompatTextView subTitle, @NonNull CardView tip1, @NonNull CardView tip2,
      @NonNull CardView tip3, @NonNull NestedScrollView tips, @NonNull AppCompatImageView title) {
    this.rootView = rootView;
    this.allow = allow;
    this.cancel = cancel;
    this.subTitle = subTitle;
    this.tip1 = tip1;
    this.tip2 = tip2;
    this.tip3 = tip3;
    this.tips = tips;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRequestNotifiationPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRequestNotifiationPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent provides layout params only. The view is added to it separately below when
    // attachToParent is true, which requires parent to be non-null.
    View root = inflater.inflate(AppResources.layout.dialog_request_notifiation_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRequestNotifiationPermissionBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // A null lookup jumps past the return to the throw, with id still naming the failed view. A
    // full pass returns from inside and never reaches the throw.
    missingId: {
      id = AppResources.id.allow;
      AppCompatButton allow = ViewBindings.findChildViewById(rootView, id);
      if (allow == null) {
        break missingId;
      }

      id = AppResources.id.cancel;
      AppCompatButton cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = AppResources.id.sub_title;
      AppCompatTextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = AppResources.id.tip1;
      CardView tip1 = ViewBindings.findChildViewById(rootView, id);
      if (tip1 == null) {
        break missingId;
      }

      id = AppResources.id.tip2;
      CardView tip2 = ViewBindings.findChildViewById(rootView, id);
      if (tip2 == null) {
        break missingId;
      }

      id = AppResources.id.tip3;
      CardView tip3 = ViewBindings.findChildViewById(rootView, id);
      if (tip3 == null) {
        break missingId;
      }

      id = AppResources.id.tips;
      NestedScrollView tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      id = AppResources.id.title;
      AppCompatImageView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after all eight lookups pass, so a wrong root type
      // raises ClassCastException here instead of a missing-view message.
      return new DialogRequestNotifiationPermissionBinding((FrameLayout) rootView, allow, cancel,
          subTitle, tip1, tip2, tip3, tips, title);
    }
    // With cancel and tips both absent, cancel is named, since its lookup precedes tips in the
    // sequence.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
