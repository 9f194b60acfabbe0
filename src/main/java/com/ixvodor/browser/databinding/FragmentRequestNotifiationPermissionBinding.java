/*
 * Holds typed references to the views of the notification-permission request layout. That layout
 * is a ConstraintLayout root with an allow button, skip and subtitle texts, three tip cards inside
 * a scroll view, and a title image. An instance comes either from an inflate overload, which
 * builds the view tree from the layout resource and passes it to bind, or from bind called on a
 * tree that is already inflated. bind resolves each child by resource id and calls the constructor
 * only after all eight are found, so every public field is non-null once an instance exists.
 */
package com.ixvodor.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvodor.browser.AppResources;

public final class FragmentRequestNotifiationPermissionBinding implements ViewBinding {
  /**
   * The inflated layout root; getRoot returns it, and it is the tree that bind searched for every
   * child.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton allow;

  @NonNull
  public final AppCompatTextView skip;

  @NonNull
  public final AppCompatTextView subTitle;

  @NonNull
  public final CardView tip1;

  @NonNull
  public final CardView tip2;

  @NonNull
  public final CardView tip3;

  @NonNull
  public final NestedScrollView tips;

  @NonNull
  public final AppCompatImageView title;

  private FragmentRequestNotifiationPermissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton allow, @NonNull AppCompatTextView skip,
      @NonNull AppCompatTextView subTitle, @NonNull CardView tip1, @NonNull CardView tip2,
      @NonNull CardView tip3, @NonNull NestedScrollView tips, @NonNull AppCompatImageView title) {
    this.rootView = rootView;
    this.allow = allow;
    this.skip = skip;
    this.subTitle = subTitle;
    this.tip1 = tip1;
    this.tip2 = tip2;
    this.tip3 = tip3;
    this.tips = tips;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRequestNotifiationPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the view gets no layout params from a parent and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRequestNotifiationPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params from it, and attaching is
    // always left to the explicit addView below, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(AppResources.layout.fragment_request_notifiation_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRequestNotifiationPermissionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id in id first, so a break out of this labeled block leaves id on the
    // first view not found; the views are checked in the order allow, skip, sub_title, tip1, tip2,
    // tip3, tips, title.
    missingId: {
      id = AppResources.id.allow;
      // findChildViewById returns null when no child has the id, while a child that has the id but
      // a different class fails the generic cast with ClassCastException instead of reaching the
      // null check.
      AppCompatButton allow = ViewBindings.findChildViewById(rootView, id);
      if (allow == null) {
        break missingId;
      }

      id = AppResources.id.skip;
      AppCompatTextView skip = ViewBindings.findChildViewById(rootView, id);
      if (skip == null) {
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

      // The root is cast to ConstraintLayout, so a tree whose root is another class throws
      // ClassCastException even when all eight children were found.
      return new FragmentRequestNotifiationPermissionBinding((ConstraintLayout) rootView, allow,
          skip, subTitle, tip1, tip2, tip3, tips, title);
    }
    // Reached only through a break: if allow and skip resolve but sub_title does not, id still
    // holds the sub_title id, and the message ends with that resource's full name in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
