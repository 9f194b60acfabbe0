/*
 * Shows the menu in a modal bottom sheet driven by a SheetState that the caller owns. Dismissing
 * the sheet clears showBottomSheet, and its body is MenuBottomSheetContent.
 */
package app.compose.lambdas

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.wrapContentHeight

@OptIn(ExperimentalMaterial3Api::class)
class ModalSheetContent(private val sheetState: SheetState) {

    @Composable
    operator fun ColumnScope.invoke() {
        // dragHandle is null, so no handle is drawn, and the sheet wraps its content height rather
        // than filling the screen.
        ModalBottomSheet(
            onDismissRequest = ResetBottomSheetAction,
            modifier = Modifier.wrapContentHeight(),
            sheetState = sheetState,
            dragHandle = null,
            content = { with(MenuBottomSheetContent) { invoke() } }
        )
    }
}
