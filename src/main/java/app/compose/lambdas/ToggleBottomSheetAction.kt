/*
 * Flips showBottomSheet, opening the sheet when it is hidden and hiding it when it is shown.
 */
package app.compose.lambdas

import com.ixvodor.browser.compose.presentation.navigation.showBottomSheet

object ToggleBottomSheetAction : () -> Unit {

    override fun invoke() {
        showBottomSheet = !showBottomSheet
    }
}
