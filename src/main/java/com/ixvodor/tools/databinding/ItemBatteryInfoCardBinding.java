/*
 * Holds typed references to the root CardView and the two AppCompatTextViews of the
 * item_battery_info_card layout. The inflate overloads create the view tree and hand it to bind.
 * bind looks up both text views by ID and calls the private constructor only when both exist;
 * otherwise it throws, naming the first one that is absent.
 */
package com.ixvodor.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvodor.tools.AppResources;

public final class ItemBatteryInfoCardBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind casts the given view to CardView, so any other root type
   * fails there.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatTextView subTitle;

  @NonNull
  public final AppCompatTextView title;

  private ItemBatteryInfoCardBinding(@NonNull CardView rootView,
      @NonNull AppCompatTextView subTitle, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.subTitle = subTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBatteryInfoCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBatteryInfoCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for layout params; the root is added once, by addView below,
    // and only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(AppResources.layout.item_battery_info_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBatteryInfoCardBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = AppResources.id.subTitle;
      // Searches below rootView for the subTitle ID and yields null when nothing matches.
      AppCompatTextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = AppResources.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemBatteryInfoCardBinding((CardView) rootView, subTitle, title);
    }
    // id is left at the failed lookup, for instance title when subTitle exists but title does not;
    // getResourceName turns it into a readable package:type/entry string for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
