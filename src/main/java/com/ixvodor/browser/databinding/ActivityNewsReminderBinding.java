/*
 * Binds the news reminder layout to typed fields: a LinearLayout with a top bar plus a morning row
 * and a night row, each made of an icon, a status icon, a label and a time text. inflate builds
 * the view tree and hands its root to bind. bind looks up the children by id, wraps the top bar in
 * its own binding, and returns a binding only when every lookup succeeds. Any absent child ends
 * the lookup early with a NullPointerException naming it.
 */
package com.ixvodor.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvodor.base.databinding.TopbarBinding;
import com.ixvodor.browser.AppResources;

/**
 * 新闻提醒
 */
public final class ActivityNewsReminderBinding implements ViewBinding {
  /**
   * This is the root of the layout, and getRoot returns it. bind casts it from View, so the
   * layout's root must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TopbarBinding clTop;

  @NonNull
  public final ImageView ivMorning;

  @NonNull
  public final ImageView ivMorningStatus;

  @NonNull
  public final ImageView ivNight;

  @NonNull
  public final ImageView ivNightStatus;

  @NonNull
  public final TextView tvMorning;

  @NonNull
  public final TextView tvMorningTime;

  @NonNull
  public final TextView tvNight;

  @NonNull
  public final TextView tvNightTime;

  /**
   * The constructor is private so that instances come only from bind, after every view has been
   * found.
   */
  private ActivityNewsReminderBinding(@NonNull LinearLayout rootView,
      @NonNull TopbarBinding clTop, @NonNull ImageView ivMorning,
      @NonNull ImageView ivMorningStatus, @NonNull ImageView ivNight,
      @NonNull ImageView ivNightStatus, @NonNull TextView tvMorning,
      @NonNull TextView tvMorningTime, @NonNull TextView tvNight, @NonNull TextView tvNightTime) {
    this.rootView = rootView;
    this.clTop = clTop;
    this.ivMorning = ivMorning;
    this.ivMorningStatus = ivMorningStatus;
    this.ivNight = ivNight;
    this.ivNightStatus = ivNightStatus;
    this.tvMorning = tvMorning;
    this.tvMorningTime = tvMorningTime;
    this.tvNight = tvNight;
    this.tvNightTime = tvNightTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewsReminderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewsReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.activity_news_reminder, parent, false);
    // A true attachToParent with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewsReminderBinding bind(@NonNull View rootView) {
    int id;
    // In this labelled block, each failed lookup breaks out to the throw below and skips the
    // return. Control therefore reaches the throw only when some child is missing.
    missingId: {
      id = AppResources.id.cl_top;
      View clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }
      // This runs right after cl_top is found and before the other lookups. Any exception from
      // TopbarBinding.bind therefore surfaces before a later missing view could be reported.
      TopbarBinding binding_clTop = TopbarBinding.bind(clTop);

      id = AppResources.id.iv_morning;
      ImageView ivMorning = ViewBindings.findChildViewById(rootView, id);
      if (ivMorning == null) {
        break missingId;
      }

      id = AppResources.id.iv_morning_status;
      ImageView ivMorningStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivMorningStatus == null) {
        break missingId;
      }

      id = AppResources.id.iv_night;
      ImageView ivNight = ViewBindings.findChildViewById(rootView, id);
      if (ivNight == null) {
        break missingId;
      }

      id = AppResources.id.iv_night_status;
      ImageView ivNightStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivNightStatus == null) {
        break missingId;
      }

      id = AppResources.id.tv_morning;
      TextView tvMorning = ViewBindings.findChildViewById(rootView, id);
      if (tvMorning == null) {
        break missingId;
      }

      id = AppResources.id.tv_morning_time;
      TextView tvMorningTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMorningTime == null) {
        break missingId;
      }

      id = AppResources.id.tv_night;
      TextView tvNight = ViewBindings.findChildViewById(rootView, id);
      if (tvNight == null) {
        break missingId;
      }

      id = AppResources.id.tv_night_time;
      TextView tvNightTime = ViewBindings.findChildViewById(rootView, id);
      if (tvNightTime == null) {
        break missingId;
      }

      return new ActivityNewsReminderBinding((LinearLayout) rootView, binding_clTop, ivMorning,
          ivMorningStatus, ivNight, ivNightStatus, tvMorning, tvMorningTime, tvNight, tvNightTime);
    }
    // Example: with iv_night present but iv_night_status absent, id holds iv_night_status's id at
    // the break, and the message ends with id/iv_night_status.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
