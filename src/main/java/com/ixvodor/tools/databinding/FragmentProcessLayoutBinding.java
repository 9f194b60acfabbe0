/*
 * Inflates or wraps the fragment_process_layout layout and exposes its root ConstraintLayout plus
 * typed references to the required children beneath it. inflate creates the view tree without
 * attaching it, optionally adds it to parent and passes it to bind. bind resolves each id in turn
 * and builds the binding only if none is missing. Otherwise it throws a NullPointerException
 * carrying the first missing resource name.
 */
package com.ixvodor.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvodor.tools.AppResources;

public final class FragmentProcessLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flBtnContainer;

  @NonNull
  public final RecyclerView rcvProcess;

  /**
   * Typed as AppCompatTextView, so the view under skip_btn must be that class or a subclass, or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatTextView skipBtn;

  @NonNull
  public final TextView tvProcessCount;

  @NonNull
  public final TextView tvProcessDes;

  private FragmentProcessLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flBtnContainer, @NonNull RecyclerView rcvProcess,
      @NonNull AppCompatTextView skipBtn, @NonNull TextView tvProcessCount,
      @NonNull TextView tvProcessDes) {
    this.rootView = rootView;
    this.flBtnContainer = flBtnContainer;
    this.rcvProcess = rcvProcess;
    this.skipBtn = skipBtn;
    this.tvProcessCount = tvProcessCount;
    this.tvProcessDes = tvProcessDes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProcessLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attach false, no parent LayoutParams are generated for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProcessLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the return value the inflated root. Attaching with addView
    // afterwards needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(AppResources.layout.fragment_process_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProcessLayoutBinding bind(@NonNull View rootView) {
    // The first view that cannot be found leaves the block with its id kept for the error.
    int id;
    missingId: {
      // If fl_btn_container is found but rcv_process is not, the break leaves id at rcv_process
      // and the three later lookups are skipped.
      id = AppResources.id.fl_btn_container;
      FrameLayout flBtnContainer = ViewBindings.findChildViewById(rootView, id);
      if (flBtnContainer == null) {
        break missingId;
      }

      id = AppResources.id.rcv_process;
      RecyclerView rcvProcess = ViewBindings.findChildViewById(rootView, id);
      if (rcvProcess == null) {
        break missingId;
      }

      id = AppResources.id.skip_btn;
      AppCompatTextView skipBtn = ViewBindings.findChildViewById(rootView, id);
      if (skipBtn == null) {
        break missingId;
      }

      id = AppResources.id.tv_process_count;
      TextView tvProcessCount = ViewBindings.findChildViewById(rootView, id);
      if (tvProcessCount == null) {
        break missingId;
      }

      id = AppResources.id.tv_process_des;
      TextView tvProcessDes = ViewBindings.findChildViewById(rootView, id);
      if (tvProcessDes == null) {
        break missingId;
      }

      return new FragmentProcessLayoutBinding((ConstraintLayout) rootView, flBtnContainer,
          rcvProcess, skipBtn, tvProcessCount, tvProcessDes);
    }
    // getResourceName converts the numeric id into a readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
