/*
 * Wraps the judge option item, whose whole layout is a single AppCompatTextView; inflate creates
 * the view, and bind only checks and casts the root, since there are no children to look up.
 */
package com.elletra.gamequiz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.elletra.gamequiz.ResourceIds;

public final class ItemJudgeOptionBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  private ItemJudgeOptionBinding(@NonNull AppCompatTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemJudgeOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemJudgeOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(ResourceIds.layout.item_judge_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemJudgeOptionBinding bind(@NonNull View rootView) {
    // This explicit check turns a null argument into a NullPointerException labelled rootView,
    // rather than letting it fail later.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the layout root to be an AppCompatTextView; any other view type throws a
    // ClassCastException.
    return new ItemJudgeOptionBinding((AppCompatTextView) rootView);
  }
}
