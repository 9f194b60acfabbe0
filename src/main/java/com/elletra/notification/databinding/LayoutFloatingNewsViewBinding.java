/*
 * Wraps the floating news layout so callers get its close button, leading image and title as typed
 * fields. Both inflate overloads end in bind, the one place views are looked up by ID. A layout
 * lacking any of the three IDs fails when the binding is created rather than on first use.
 */
package com.elletra.notification.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elletra.notification.R;

public final class LayoutFloatingNewsViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView closeWindow;

  @NonNull
  public final ImageFilterView leading;

  @NonNull
  public final TextView title;

  private LayoutFloatingNewsViewBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView closeWindow, @NonNull ImageFilterView leading,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.closeWindow = closeWindow;
    this.leading = leading;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFloatingNewsViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFloatingNewsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach. Passing parent only lets the root's layout parameters
    // be resolved against it, and attaching happens separately below. Parent must be non-null when
    // attachToParent is true, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_floating_news_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFloatingNewsViewBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is left at the first lookup that returns null, and id still holds that
    // lookup's ID. A layout missing only the title therefore reports the title ID, while one
    // missing both the close button and the title reports only the close button.
    missingId: {
      id = R.id.close_window;
      AppCompatImageView closeWindow = ViewBindings.findChildViewById(rootView, id);
      if (closeWindow == null) {
        break missingId;
      }

      id = R.id.leading;
      ImageFilterView leading = ViewBindings.findChildViewById(rootView, id);
      if (leading == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a FrameLayout.
      return new LayoutFloatingNewsViewBinding((FrameLayout) rootView, closeWindow, leading, title);
    }
    // getResourceName gives the full name in package:type/entry form, which makes the message
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
