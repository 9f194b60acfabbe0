/*
 * Binds the activity_browser_data_layout view tree to typed fields: a ConstraintLayout holding a
 * clear button, a FrameLayout container, a list and a plain View. bind resolves four required
 * children by id in declaration order and throws on the first one that is absent. The inflate
 * overloads create the tree and delegate to bind, so both paths go through the same checks.
 */
package com.ixvodor.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvodor.tools.AppResources;

public final class ActivityBrowserDataLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView clearBtn;

  @NonNull
  public final FrameLayout flBtnContainer;

  @NonNull
  public final RecyclerView rcvClear;

  /**
   * Typed as plain View, so bind accepts any view class under v_top_line; only its presence is
   * checked.
   */
  @NonNull
  public final View vTopLine;

  private ActivityBrowserDataLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView clearBtn, @NonNull FrameLayout flBtnContainer,
      @NonNull RecyclerView rcvClear, @NonNull View vTopLine) {
    this.rootView = rootView;
    this.clearBtn = clearBtn;
    this.flBtnContainer = flBtnContainer;
    this.rcvClear = rcvClear;
    this.vTopLine = vTopLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Found views are assigned without an explicit cast because findChildViewById takes its type
   * from the target variable. A view of the wrong class therefore surfaces as a ClassCastException
   * at that assignment, not as the missing-view error.
   */
  @NonNull
  public static ActivityBrowserDataLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then holds the id to report.
    int id;
    missingId: {
      id = AppResources.id.clear_btn;
      AppCompatTextView clearBtn = ViewBindings.findChildViewById(rootView, id);
      if (clearBtn == null) {
        break missingId;
      }

      id = AppResources.id.fl_btn_container;
      FrameLayout flBtnContainer = ViewBindings.findChildViewById(rootView, id);
      if (flBtnContainer == null) {
        break missingId;
      }

      id = AppResources.id.rcv_clear;
      RecyclerView rcvClear = ViewBindings.findChildViewById(rootView, id);
      if (rcvClear == null) {
        break missingId;
      }

      id = AppResources.id.v_top_line;
      View vTopLine = ViewBindings.findChildViewById(rootView, id);
      if (vTopLine == null) {
        break missingId;
      }

      return new ActivityBrowserDataLayoutBinding((ConstraintLayout) rootView, clearBtn,
          flBtnContainer, rcvClear, vTopLine);
    }
    // getResourceName turns the stored int id into a full name of the form package:id/entry, so
    // the message tells which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ActivityBrowserDataLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBrowserDataLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The one-argument overload reaches this with a null parent and false. With attachToParent
    // true a parent is required, because addView is called on it.
    View root = inflater.inflate(AppResources.layout.activity_browser_data_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
