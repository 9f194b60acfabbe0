// Generated-style view binding for traffic_recommend_item_layout (the traffic page's tool tile).
package com.ixvodor.tools.databinding;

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
import com.ixvodor.tools.AppResources;

/**
 * Typed holder for traffic_recommend_item_layout: the tile's icon and name.
 */
public final class TrafficRecommendItemLayoutBinding implements ViewBinding {
  private final LinearLayout rootView;
  public final ImageView functionIcon;
  public final TextView functionNameTv;

  private TrafficRecommendItemLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView functionIcon,
      @NonNull TextView functionNameTv) {
    this.rootView = rootView;
    this.functionIcon = functionIcon;
    this.functionNameTv = functionNameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrafficRecommendItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.traffic_recommend_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrafficRecommendItemLayoutBinding bind(@NonNull View rootView) {
    int id = AppResources.id.functionIcon;
    ImageView functionIcon = ViewBindings.findChildViewById(rootView, id);
    if (functionIcon != null) {
      id = AppResources.id.functionNameTv;
      TextView functionNameTv = ViewBindings.findChildViewById(rootView, id);
      if (functionNameTv != null) {
        return new TrafficRecommendItemLayoutBinding((LinearLayout) rootView, functionIcon, functionNameTv);
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
