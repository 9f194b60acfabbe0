/*
 * Runs browser setup, then opens the permission guide, then clears showBottomSheet, in that order
 * on each invocation.
 */
package com.ixvodor.browser.compose.presentation.ui.components

import android.content.Context
import com.ixvodor.browser.common.BrowserHelper
import com.ixvodor.browser.compose.presentation.navigation.showBottomSheet
import com.ixvodor.browser.guide.GrantPermissionGuideActivity

internal class BrowserSetupAction(private val context: Context) : () -> Unit {
    override fun invoke() {
        BrowserHelper.setup(context)
        GrantPermissionGuideActivity.start(context)
        showBottomSheet = false
    }
}
