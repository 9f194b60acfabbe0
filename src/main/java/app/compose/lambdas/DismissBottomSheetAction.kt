/*
 * Closes the bottom sheet by setting the shared showBottomSheet flag to false.
 */
package app.compose.lambdas

import com.ixvodor.browser.compose.presentation.navigation.showBottomSheet

object DismissBottomSheetAction : () -> Unit {

    override fun invoke() {
        showBottomSheet = false
    }
}
