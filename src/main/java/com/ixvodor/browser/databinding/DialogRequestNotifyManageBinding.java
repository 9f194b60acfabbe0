/*
 * Exposes the Lottie animation view and the two text views of the dialog_request_notify_manage
 * layout as typed, non-null fields, alongside its ConstraintLayout root. Both inflate overloads
 * end in bind, and bind is also the way in for a view tree that is already inflated. bind looks up
 * the three children in a fixed order and builds an instance only when all of them exist;
 * otherwise it throws. No field changes after construction.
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

import com.airbnb.lottie.LottieAnimationView;
import com.ixvodor.browser.AppResources;

public final class DialogRequestNotifyManageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView lottie;

  @NonNull
  public final TextView tvSkip;

  @NonNull
  public final TextView tvTryNow;

  /**
   * Private, so bind is the only way to get an instance, and that path guarantees that no field is
   * null.
   */
  private DialogRequestNotifyManageBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView lottie, @NonNull TextView tvSkip, @NonNull TextView tvTryNow) {
    this.rootView = rootView;
    this.lottie = lottie;
    this.tvSkip = tvSkip;
    this.tvTryNow = tvTryNow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRequestNotifyManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRequestNotifyManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true. The parent
    // therefore only supplies layout parameters, and attaching is done by hand on the next lines.
    View root = inflater.inflate(AppResources.layout.dialog_request_notify_manage, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this call throws NullPointerException before
      // any view is bound.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRequestNotifyManageBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so a missing view is reported by its resource name.
    int id;
    missingId: {
      id = AppResources.id.lottie;
      LottieAnimationView lottie = ViewBindings.findChildViewById(rootView, id);
      if (lottie == null) {
        break missingId;
      }

      id = AppResources.id.tv_skip;
      TextView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      id = AppResources.id.tv_try_now;
      TextView tvTryNow = ViewBindings.findChildViewById(rootView, id);
      if (tvTryNow == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout. Any other root type fails here
      // with ClassCastException, after all three lookups have succeeded.
      return new DialogRequestNotifyManageBinding((ConstraintLayout) rootView, lottie, tvSkip,
          tvTryNow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
