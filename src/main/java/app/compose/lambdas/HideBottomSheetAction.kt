/*
 * Clears the shared showBottomSheet flag and serves as the menu sheet's close callback.
 */
package app.compose.lambdas

import com.ixvodor.browser.compose.presentation.navigation.showBottomSheet

object HideBottomSheetAction : () -> Unit {

    override fun invoke() {
        showBottomSheet = false
    }
}
