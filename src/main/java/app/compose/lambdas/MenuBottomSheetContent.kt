/*
 * Fills the sheet's column with MenuBottomSheet, whose close callback clears showBottomSheet
 * through HideBottomSheetAction.
 */
package app.compose.lambdas

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import com.ixvodor.browser.compose.presentation.ui.components.MenuBottomSheet

object MenuBottomSheetContent {

    @Composable
    operator fun ColumnScope.invoke() {
        MenuBottomSheet { HideBottomSheetAction.invoke() }
    }
}
