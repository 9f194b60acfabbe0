/*
 * Routes a single View click to one of many handlers, so that one listener class can serve many
 * screens. The constructor fixes a target object and an integer selector. onClick switches on the
 * selector, casts target to the type that branch expects and passes it, usually with the clicked
 * view, to a static handler on that type. Most branches only forward the click, while selectors 6,
 * 8 and 20 carry their own logic. Target and selector must be paired correctly at construction,
 * since nothing checks them until a click arrives.
 */
package click.handlers

import android.content.Intent
import android.net.Uri
import android.text.method.PasswordTransformationMethod
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.navigation.NavDirections
import androidx.navigation.Navigation
import com.applovin.mediation.nativeAds.MaxNativeAd
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.prilaria.render.DocViewerActivity
import com.prilaria.render.widget.DocView
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.sidesheet.f
import com.google.android.material.textfield.c_2
import com.google.android.material.textfield.i_2
import com.google.android.material.textfield.u_2
import com.ixvodor.browser.common.PrefHelper
import com.elletra.game.quiz.sign.view.SignView
import com.elletra.game.quiz.viewmodel.GameQuizViewModel
import com.elletra.lib_third.camera_scan.CameraScanResultActivity
import com.elletra.notification.notifier.FloatingWindowNotifierImpl
import com.elletra.tools.battery.BatteryCheckFragment
import com.elletra.tools.battery.RequestingPermission
import com.elletra.tools.common.ActionDealWithActivity
import com.elletra.tools.common.ActionPriorityContentActivity
import com.elletra.tools.common.PermissionGuideMarkActivity
import com.elletra.tools.common.dialog.RequestPermissionsDialog
import com.elletra.tools.conversion_tool.ConversionActivity
import com.elletra.tools.conversion_tool.ConversionHistoryActivity
import com.elletra.tools.conversion_tool.ConvertingActivity
import com.elletra.tools.recommend.ToolListRecommendActivity

/**
 * 通用点击事件分发器
 *
 * @param target 点击时交给具体处理方法的对象
 * @param selector 选择器索引，用于区分具体的点击操作
 */
class ClickDispatcher(
    val target: Any,
    val selector: Int,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Selectors 0 to 20 each have their own branch, and any other value, negative ones
        // included, falls through to the AlertDialog branch. A target whose type does not match
        // its selector throws ClassCastException at click time.
        when (selector) {
            0 -> GameQuizViewModel.onAdMoneyClick(target as GameQuizViewModel, view)
            1 -> Navigation.a(target as NavDirections, view)
            2 -> MaxNativeAdView.b(target as MaxNativeAd, view)
            3 -> DocView.handleClick(target as DocView, view)
            4 -> MaterialDatePicker.b(target as MaterialDatePicker<*>, view)
            // Unlike the other forwarding branches, this one passes only the target, so the
            // clicked view is dropped.
            5 -> f.b(target as f)
            6 -> {
                val layout = target as c_2
                // When i is null the click is ignored. Otherwise its text is cleared, if present,
                // and then q() is called on the same target.
                val v = layout.i ?: return
                v.text?.clear()
                layout.q()
            }
            7 -> (target as i_2).u()
            8 -> {
                val layout = target as u_2
                // Nothing happens when f is null. The branch flips f between masked and plain
                // text: an existing PasswordTransformationMethod is removed, and anything else,
                // including none, is replaced by the shared password instance.
                val editText = layout.f ?: return
                // The cursor end is saved before the swap because changing the transformation
                // method can move it. selectionEnd is -1 when there is no selection, and the check
                // below skips that case.
                val selection = editText.selectionEnd
                if (layout.f != null && layout.f.transformationMethod is PasswordTransformationMethod) {
                    layout.f.transformationMethod = null
                } else {
                    layout.f.transformationMethod = PasswordTransformationMethod.getInstance()
                }
                if (selection >= 0) {
                    layout.f.setSelection(selection)
                }
                layout.q()
            }
            9 -> SignView.onCloseClick(target as SignView, view)
            10 -> CameraScanResultActivity.onBackClick(target as CameraScanResultActivity, view)
            11 -> ActionDealWithActivity.onDismissClick(target as ActionDealWithActivity, view)
            12 -> ActionPriorityContentActivity.onDissuadeClick(target as ActionPriorityContentActivity, view)
            13 -> PermissionGuideMarkActivity.onCloseClicked(target as PermissionGuideMarkActivity, view)
            14 -> ConversionActivity.onBackClick(target as ConversionActivity, view)
            15 -> ConversionHistoryActivity.onBackClick(target as ConversionHistoryActivity, view)
            16 -> ConvertingActivity.onToolbarNavigate(target as ConvertingActivity, view)
            17 -> ToolListRecommendActivity.onNavigationClick(target as ToolListRecommendActivity, view)
            18 -> FloatingWindowNotifierImpl.dismissWindow(target as FloatingWindowNotifierImpl, view)
            19 -> DocViewerActivity.handleClick(target as DocViewerActivity, view)
            20 -> {
                val fragment = target as BatteryCheckFragment
                // Opens the system screen where the user can allow this app to modify system
                // settings. The package: URI built from the hosting activity's package name points
                // it at this app's own entry.
                val intent =
                        Intent(android.provider.Settings.ACTION_MANAGE_WRITE_SETTINGS)
                intent.data = Uri.parse(
                        "package:${fragment.requireActivity().packageName}"
                )
                fragment.startActivity(intent)
                // The flag defaults to true, so the guide activity starts on the first tap. Once
                // the flag is written as false, the guide is not shown on later taps.
                if (PrefHelper.read(
                                "Battery_check_permission_guide",
                                true
                        )
                ) {
                    PermissionGuideMarkActivity.start(fragment.requireContext())
                    PrefHelper.write("Battery_check_permission_guide", false)
                }
                // The RequestingPermission event is sent on every tap, whether or not the guide
                // was shown.
                fragment.viewModel.onEvent(RequestingPermission)
            }
            else -> RequestPermissionsDialog.dismissOnClick(target as AlertDialog, view)
        }
    }
}
