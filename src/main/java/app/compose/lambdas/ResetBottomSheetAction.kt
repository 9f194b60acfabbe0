/*
 * Clears showBottomSheet and is passed as the modal sheet's dismiss request handler.
 */
package app.compose.lambdas

import com.ixvodor.browser.compose.presentation.navigation.showBottomSheet

object ResetBottomSheetAction : () -> Unit {

    override fun invoke() {
        showBottomSheet = false
    }
}
