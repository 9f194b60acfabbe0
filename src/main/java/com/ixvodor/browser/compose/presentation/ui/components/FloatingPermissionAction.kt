/*
 * Requests the floating permission, opens the permission guide only when hasPermission was false,
 * and clears showBottomSheet in both cases.
 */
package com.ixvodor.browser.compose.presentation.ui.components

import android.content.Context
import com.ixvodor.base.utils.NotificationPermUtil
import com.ixvodor.browser.compose.presentation.navigation.showBottomSheet
import com.ixvodor.browser.guide.GrantPermissionGuideActivity

internal class FloatingPermissionAction(
    private val context: Context,
    private val hasPermission: Boolean
) : () -> Unit {
    override fun invoke() {
        NotificationPermUtil.requestFloatingPermission(context)
        // hasPermission was fixed when the action was built and is not rechecked here.
        if (!hasPermission) {
            GrantPermissionGuideActivity.start(context)
        }
        showBottomSheet = false
    }
}
