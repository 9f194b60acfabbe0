/*
 * Binds a ConstraintLayout-rooted layout that contains a button, text views, a Lottie animation
 * view and an included top bar. bind resolves the six children in order and then hands the top
 * bar's root to CommonTopBarBinding.bind. The nested binding is therefore validated by its own
 * rules and exposed as toolBar rather than as a plain view.
 */
package com.ixvodor.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.ixvodor.tools.AppResources;

public final class FragmentConvertingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton button;

  @NonNull
  public final AppCompatTextView label;

  @NonNull
  public final LottieAnimationView leading;

  @NonNull
  public final TextView pdfConvertImageTvTip;

  @NonNull
  public final AppCompatTextView subLabel;

  /**
   * Nested binding for the included bar, so its views are reached through it, for example
   * toolBar.title, and its root through toolBar.getRoot().
   */
  @NonNull
  public final CommonTopBarBinding toolBar;

  private FragmentConvertingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton button, @NonNull AppCompatTextView label,
      @NonNull LottieAnimationView leading, @NonNull TextView pdfConvertImageTvTip,
      @NonNull AppCompatTextView subLabel, @NonNull CommonTopBarBinding toolBar) {
    this.rootView = rootView;
    this.button = button;
    this.label = label;
    this.leading = leading;
    this.pdfConvertImageTvTip = pdfConvertImageTvTip;
    this.subLabel = subLabel;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConvertingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConvertingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater itself never attaches root. When attachToParent is true, addView runs once, and
    // a null parent then fails.
    View root = inflater.inflate(AppResources.layout.fragment_converting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConvertingBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported in the exception.
    int id;
    missingId: {
      id = AppResources.id.button;
      AppCompatButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = AppResources.id.label;
      AppCompatTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = AppResources.id.leading;
      LottieAnimationView leading = ViewBindings.findChildViewById(rootView, id);
      if (leading == null) {
        break missingId;
      }

      id = AppResources.id.pdfConvertImageTvTip;
      TextView pdfConvertImageTvTip = ViewBindings.findChildViewById(rootView, id);
      if (pdfConvertImageTvTip == null) {
        break missingId;
      }

      id = AppResources.id.sub_label;
      AppCompatTextView subLabel = ViewBindings.findChildViewById(rootView, id);
      if (subLabel == null) {
        break missingId;
      }

      id = AppResources.id.tool_bar;
      // Found as a plain View because its typed fields come from the nested binding, not from this
      // layout.
      View toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }
      // Failures inside the included bar come from CommonTopBarBinding.bind with its own message,
      // for example a missing iv_menu, or as a ClassCastException if the bar's root is not a
      // MaterialToolbar. The missingId path here never sees them.
      CommonTopBarBinding binding_toolBar = CommonTopBarBinding.bind(toolBar);

      return new FragmentConvertingBinding((ConstraintLayout) rootView, button, label, leading,
          pdfConvertImageTvTip, subLabel, binding_toolBar);
    }
    // Reports only the first missing direct lookup, so a missing label with button present yields
    // a message ending in id/label.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
