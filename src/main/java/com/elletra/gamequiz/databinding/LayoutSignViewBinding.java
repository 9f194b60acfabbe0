/*
 * Binds the sign view layout: a ConstraintLayout root holding eight views of the CommonSignView,
 * SurpriseSignView and AdSignView types, along with images, linear layouts, a guideline and a
 * reward text. inflate creates the tree and hands its root to bind. bind finds each child by id
 * and stops at the first one missing; otherwise it stores every reference in a final field. The
 * result gives direct typed access to all eighteen views, with no further lookups.
 */
package com.elletra.gamequiz.databinding;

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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elletra.game.quiz.sign.view.AdSignView;
import com.elletra.game.quiz.sign.view.CommonSignView;
import com.elletra.game.quiz.sign.view.SurpriseSignView;
import com.elletra.gamequiz.R;

public final class LayoutSignViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonSignView csv1;

  @NonNull
  public final CommonSignView csv2;

  @NonNull
  public final CommonSignView csv3;

  @NonNull
  public final CommonSignView csv4;

  @NonNull
  public final CommonSignView csv5;

  @NonNull
  public final CommonSignView csv6;

  @NonNull
  public final SurpriseSignView csv7;

  @NonNull
  public final AdSignView csv8;

  @NonNull
  public final ConstraintLayout ctl;

  @NonNull
  public final FrameLayout fl;

  @NonNull
  public final Guideline gl1;

  @NonNull
  public final ImageView icHead;

  @NonNull
  public final ImageView icReward;

  @NonNull
  public final ImageView icRewardClose;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final LinearLayout ll2;

  @NonNull
  public final TextView tvDailyReward;

  private LayoutSignViewBinding(@NonNull ConstraintLayout rootView, @NonNull CommonSignView csv1,
      @NonNull CommonSignView csv2, @NonNull CommonSignView csv3, @NonNull CommonSignView csv4,
      @NonNull CommonSignView csv5, @NonNull CommonSignView csv6, @NonNull SurpriseSignView csv7,
      @NonNull AdSignView csv8, @NonNull ConstraintLayout ctl, @NonNull FrameLayout fl,
      @NonNull Guideline gl1, @NonNull ImageView icHead, @NonNull ImageView icReward,
      @NonNull ImageView icRewardClose, @NonNull LinearLayout ll1, @NonNull LinearLayout ll2,
      @NonNull TextView tvDailyReward) {
    this.rootView = rootView;
    this.csv1 = csv1;
    this.csv2 = csv2;
    this.csv3 = csv3;
    this.csv4 = csv4;
    this.csv5 = csv5;
    this.csv6 = csv6;
    this.csv7 = csv7;
    this.csv8 = csv8;
    this.ctl = ctl;
    this.fl = fl;
    this.gl1 = gl1;
    this.icHead = icHead;
    this.icReward = icReward;
    this.icRewardClose = icRewardClose;
    this.ll1 = ll1;
    this.ll2 = ll2;
    this.tvDailyReward = tvDailyReward;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSignViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is inflated detached and gets no container layout params, so the
    // caller adds getRoot() somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSignViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; inflate returns the layout's root, not the
    // parent, because attach is false. Attaching happens by hand on request, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_sign_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSignViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // csv1 to csv8 are checked first, in order. The lookup is generic, so if an id names a view
      // of another class than the declared type (csv7 and csv8 differ from the rest), the
      // assignment fails with ClassCastException rather than the missing-view exception.
      id = R.id.csv1;
      CommonSignView csv1 = ViewBindings.findChildViewById(rootView, id);
      if (csv1 == null) {
        break missingId;
      }

      id = R.id.csv2;
      CommonSignView csv2 = ViewBindings.findChildViewById(rootView, id);
      if (csv2 == null) {
        break missingId;
      }

      id = R.id.csv3;
      CommonSignView csv3 = ViewBindings.findChildViewById(rootView, id);
      if (csv3 == null) {
        break missingId;
      }

      id = R.id.csv4;
      CommonSignView csv4 = ViewBindings.findChildViewById(rootView, id);
      if (csv4 == null) {
        break missingId;
      }

      id = R.id.csv5;
      CommonSignView csv5 = ViewBindings.findChildViewById(rootView, id);
      if (csv5 == null) {
        break missingId;
      }

      id = R.id.csv6;
      CommonSignView csv6 = ViewBindings.findChildViewById(rootView, id);
      if (csv6 == null) {
        break missingId;
      }

      id = R.id.csv7;
      SurpriseSignView csv7 = ViewBindings.findChildViewById(rootView, id);
      if (csv7 == null) {
        break missingId;
      }

      id = R.id.csv8;
      AdSignView csv8 = ViewBindings.findChildViewById(rootView, id);
      if (csv8 == null) {
        break missingId;
      }

      // ctl is the root itself, cast instead of searched for, so ctl and rootView hold the same
      // object. If the root is not a ConstraintLayout, this cast fails with ClassCastException
      // before the remaining lookups run.
      ConstraintLayout ctl = (ConstraintLayout) rootView;

      // The remaining lookups follow field order, so if both fl and ll2 are missing, the message
      // names fl alone.
      id = R.id.fl;
      FrameLayout fl = ViewBindings.findChildViewById(rootView, id);
      if (fl == null) {
        break missingId;
      }

      id = R.id.gl_1;
      Guideline gl1 = ViewBindings.findChildViewById(rootView, id);
      if (gl1 == null) {
        break missingId;
      }

      id = R.id.ic_head;
      ImageView icHead = ViewBindings.findChildViewById(rootView, id);
      if (icHead == null) {
        break missingId;
      }

      id = R.id.ic_reward;
      ImageView icReward = ViewBindings.findChildViewById(rootView, id);
      if (icReward == null) {
        break missingId;
      }

      id = R.id.ic_reward_close;
      ImageView icRewardClose = ViewBindings.findChildViewById(rootView, id);
      if (icRewardClose == null) {
        break missingId;
      }

      id = R.id.ll1;
      LinearLayout ll1 = ViewBindings.findChildViewById(rootView, id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.ll2;
      LinearLayout ll2 = ViewBindings.findChildViewById(rootView, id);
      if (ll2 == null) {
        break missingId;
      }

      id = R.id.tv_daily_reward;
      TextView tvDailyReward = ViewBindings.findChildViewById(rootView, id);
      if (tvDailyReward == null) {
        break missingId;
      }

      // Eighteen arguments in the constructor's order. Several of them share a type, so a swapped
      // pair would compile and put the views in the wrong fields.
      return new LayoutSignViewBinding((ConstraintLayout) rootView, csv1, csv2, csv3, csv4, csv5,
          csv6, csv7, csv8, ctl, fl, gl1, icHead, icReward, icRewardClose, ll1, ll2, tvDailyReward);
    }
    // id still holds the id of the first failed lookup, and getResourceName turns it into its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
