/*
 * Holds typed references to four TextViews under a LinearLayout root, built by bind from a view
 * tree that either inflate overload creates or the caller already has. bind checks the children in
 * the order left button, message, right button, title, and the first absent one ends the search.
 * The references are set once in the private constructor, and getRoot hands back the root as a
 * LinearLayout.
 */
package com.ixvodor.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvodor.base.R;

/**
 * Binding for the dialog_simple_message layout: a title, a message that starts gone, and the left
 * and right buttons. Every one is required: bind throws unless all are present.
 */
public final class DialogSimpleMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView leftBtn;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView rightBtn;

  @NonNull
  public final TextView title;

  private DialogSimpleMessageBinding(@NonNull LinearLayout rootView, @NonNull TextView leftBtn,
      @NonNull TextView message, @NonNull TextView rightBtn, @NonNull TextView title) {
    this.rootView = rootView;
    this.leftBtn = leftBtn;
    this.message = message;
    this.rightBtn = rightBtn;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSimpleMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent gives an unattached root whose layout params are not taken from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSimpleMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflation rather than through the inflater, and true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_simple_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSimpleMessageBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported in the exception.
    int id;
    missingId: {
      id = R.id.left_btn;
      TextView leftBtn = ViewBindings.findChildViewById(rootView, id);
      if (leftBtn == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.right_btn;
      TextView rightBtn = ViewBindings.findChildViewById(rootView, id);
      if (rightBtn == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast, not checked: a view tree whose root is not a LinearLayout throws
      // ClassCastException here even with all four children present.
      return new DialogSimpleMessageBinding((LinearLayout) rootView, leftBtn, message, rightBtn,
          title);
    }
    // For example, a layout lacking right_btn reaches here with id set to R.id.right_btn, after
    // left_btn and message were found, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
