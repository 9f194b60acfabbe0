/*
 * Gives typed references to a screen made of an input field and a column of buttons. inflate
 * creates the layout, adds it to the parent only on request, and passes it to bind. bind finds all
 * eight children by ID in a fixed order, and the first one that is absent stops it with an
 * exception naming that ID. Unlike some other bindings, the root is reachable only through
 * getRoot, with no separate field for it.
 */
package com.ixvodor.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.ixvodor.browser.AppResources;

/**
 * Both button types are AppCompatButton subclasses or that class itself, but each field keeps the
 * exact type the layout declares.
 */
public final class ActivityEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatButton btnCloudConfig;

  @NonNull
  public final AppCompatButton btnMaxAdDebug;

  @NonNull
  public final AppCompatButton btnToponAdDebug;

  @NonNull
  public final EditText etType;

  @NonNull
  public final MaterialButton gameJump;

  @NonNull
  public final MaterialButton sendCommonMessage;

  @NonNull
  public final MaterialButton sendFcmMessage;

  @NonNull
  public final MaterialButton takeFile;

  /**
   * The constructor is private, so a binding exists only after bind has found all eight views.
   */
  private ActivityEditBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatButton btnCloudConfig, @NonNull AppCompatButton btnMaxAdDebug,
      @NonNull AppCompatButton btnToponAdDebug, @NonNull EditText etType,
      @NonNull MaterialButton gameJump, @NonNull MaterialButton sendCommonMessage,
      @NonNull MaterialButton sendFcmMessage, @NonNull MaterialButton takeFile) {
    this.rootView = rootView;
    this.btnCloudConfig = btnCloudConfig;
    this.btnMaxAdDebug = btnMaxAdDebug;
    this.btnToponAdDebug = btnToponAdDebug;
    this.etType = etType;
    this.gameJump = gameJump;
    this.sendCommonMessage = sendCommonMessage;
    this.sendFcmMessage = sendFcmMessage;
    this.takeFile = takeFile;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    // The root is a LinearLayoutCompat, which bind checks by cast only after every child lookup
    // succeeds.
    return rootView;
  }

  @NonNull
  public static ActivityEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, and attaching to it happens in the next step.
    View root = inflater.inflate(AppResources.layout.activity_edit, parent, false);
    if (attachToParent) {
      // This line runs only for a true flag, which needs a non-null parent. The single-argument
      // inflate never reaches it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this fixed order. If et_type is missing, the four lookups after it are
    // skipped and id still holds et_type for the message.
    missingId: {
      id = AppResources.id.btn_cloud_config;
      AppCompatButton btnCloudConfig = ViewBindings.findChildViewById(rootView, id);
      if (btnCloudConfig == null) {
        break missingId;
      }

      id = AppResources.id.btn_max_ad_debug;
      AppCompatButton btnMaxAdDebug = ViewBindings.findChildViewById(rootView, id);
      if (btnMaxAdDebug == null) {
        break missingId;
      }

      id = AppResources.id.btn_topon_ad_debug;
      AppCompatButton btnToponAdDebug = ViewBindings.findChildViewById(rootView, id);
      if (btnToponAdDebug == null) {
        break missingId;
      }

      id = AppResources.id.et_type;
      // The field is typed as EditText, so a view of an unrelated class with this ID throws
      // ClassCastException at this assignment.
      EditText etType = ViewBindings.findChildViewById(rootView, id);
      if (etType == null) {
        break missingId;
      }

      id = AppResources.id.game_jump;
      // Each MaterialButton lookup below follows the same pattern, and the declared type is
      // enforced when the result is assigned.
      MaterialButton gameJump = ViewBindings.findChildViewById(rootView, id);
      if (gameJump == null) {
        break missingId;
      }

      id = AppResources.id.send_common_message;
      MaterialButton sendCommonMessage = ViewBindings.findChildViewById(rootView, id);
      if (sendCommonMessage == null) {
        break missingId;
      }

      id = AppResources.id.send_fcm_message;
      MaterialButton sendFcmMessage = ViewBindings.findChildViewById(rootView, id);
      if (sendFcmMessage == null) {
        break missingId;
      }

      id = AppResources.id.take_file;
      MaterialButton takeFile = ViewBindings.findChildViewById(rootView, id);
      if (takeFile == null) {
        break missingId;
      }

      // The root cast happens last, so a wrong root type shows up only after every child was
      // found.
      return new ActivityEditBinding((LinearLayoutCompat) rootView, btnCloudConfig, btnMaxAdDebug,
          btnToponAdDebug, etType, gameJump, sendCommonMessage, sendFcmMessage, takeFile);
    }
    // The integer ID is turned into its resource name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
