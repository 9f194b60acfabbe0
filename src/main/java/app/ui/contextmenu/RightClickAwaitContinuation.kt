package app.ui.contextmenu

import androidx.compose.foundation.contextmenu.awaitFirstRightClickDown
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerInputChange

/**
 * RightClickAwaitContinuation - 右键点击等待
 *
 * 挂起直到第一次右键按下。
 *
 * @return 第一次右键按下对应的指针变化
 */
private suspend fun AwaitPointerEventScope.RightClickAwaitContinuation(): PointerInputChange =
    awaitFirstRightClickDown()
