/*
 * Binds a history tab card whose root is a CardView holding a remove button, a snapshot image and
 * a selection-state view. inflate builds the card from its layout and passes it to bind, or bind
 * can be called on an existing card. bind finds remove_window, snap_img and state_select in that
 * order and throws with the resource name of the first one absent.
 */
package com.ixvodor.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvodor.browser.AppResources;

public final class ItemHistoryTapCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageButton removeWindow;

  @NonNull
  public final AppCompatImageView snapImg;

  /**
   * Typed as a plain View, so any view class carrying this id satisfies the lookup without a cast
   * failure.
   */
  @NonNull
  public final View stateSelect;

  private ItemHistoryTapCardBinding(@NonNull CardView rootView,
      @NonNull ImageButton removeWindow, @NonNull AppCompatImageView snapImg,
      @NonNull View stateSelect) {
    this.rootView = rootView;
    this.removeWindow = removeWindow;
    this.snapImg = snapImg;
    this.stateSelect = stateSelect;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHistoryTapCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistoryTapCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The card is inflated unattached, with parent used only for layout params; attaching happens
    // below and needs a non-null parent.
    View root = inflater.inflate(AppResources.layout.item_history_tap_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistoryTapCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each search, so the code after this block knows which lookup broke
    // out.
    missingId: {
      id = AppResources.id.remove_window;
      ImageButton removeWindow = ViewBindings.findChildViewById(rootView, id);
      if (removeWindow == null) {
        break missingId;
      }

      id = AppResources.id.snap_img;
      AppCompatImageView snapImg = ViewBindings.findChildViewById(rootView, id);
      if (snapImg == null) {
        break missingId;
      }

      id = AppResources.id.state_select;
      View stateSelect = ViewBindings.findChildViewById(rootView, id);
      if (stateSelect == null) {
        break missingId;
      }

      // The root is cast to CardView only after all three children resolve; a root of another
      // class throws ClassCastException here.
      return new ItemHistoryTapCardBinding((CardView) rootView, removeWindow, snapImg,
          stateSelect);
    }
    // If snap_img is missing, for example, id holds snap_img's id, and state_select is never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
