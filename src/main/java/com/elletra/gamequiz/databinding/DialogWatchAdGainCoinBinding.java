/*
 * Gives typed access to the views of the watch-ad coin dialog layout. The inflate overloads
 * inflate the layout and call bind. bind looks up four required child views in order and passes
 * them with the root to the private constructor. If one is missing, it stops there and throws a
 * NullPointerException naming its resource.
 */
package com.elletra.gamequiz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elletra.gamequiz.ResourceIds;

/**
 * Instances come only from bind, so all four public fields are non-null.
 */
public final class DialogWatchAdGainCoinBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout clReward;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvReward;

  private DialogWatchAdGainCoinBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull ConstraintLayout clReward,
      @NonNull ImageView ivClose, @NonNull TextView tvReward) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.clReward = clReward;
    this.ivClose = ivClose;
    this.tvReward = tvReward;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached with no parent; the caller attaches the returned root itself.
   */
  @NonNull
  public static DialogWatchAdGainCoinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWatchAdGainCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left off here and done below by addView. With attachToParent true, parent must
    // not be null.
    View root = inflater.inflate(ResourceIds.layout.dialog_watch_ad_gain_coin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWatchAdGainCoinBinding bind(@NonNull View rootView) {
    int id;
    // Any lookup that returns null breaks out of this block with id still holding the id that
    // failed, so the later lookups are skipped.
    missingId: {
      id = ResourceIds.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = ResourceIds.id.cl_reward;
      ConstraintLayout clReward = ViewBindings.findChildViewById(rootView, id);
      if (clReward == null) {
        break missingId;
      }

      id = ResourceIds.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = ResourceIds.id.tv_reward;
      TextView tvReward = ViewBindings.findChildViewById(rootView, id);
      if (tvReward == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout for this cast to succeed.
      return new DialogWatchAdGainCoinBinding((ConstraintLayout) rootView, clContent, clReward,
          ivClose, tvReward);
    }
    // For example, if cl_content and cl_reward are found but iv_close is not, the message ends
    // with iv_close's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
