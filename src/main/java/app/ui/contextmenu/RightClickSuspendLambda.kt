/*
 * Returns a pointer-input block that opens the menu held in the given ContextMenuState when
 * onRightClickDown reports a right-button press.
 */
package app.ui.contextmenu

import androidx.compose.foundation.contextmenu.ContextMenuState
import androidx.compose.foundation.contextmenu.onRightClickDown
import androidx.compose.ui.input.pointer.PointerInputScope

/**
 * RightClickSuspendLambda - 右键点击挂起Lambda函数
 *
 * 返回一个指针输入挂起Lambda，在右键按下时按按下位置打开上下文菜单。
 *
 * @param state 上下文菜单状态，控制菜单的显示位置和可见性
 */
private fun RightClickSuspendLambda(
    state: ContextMenuState,
): suspend PointerInputScope.() -> Unit = {
    onRightClickDown {
        // Open carries the press offset, so the menu appears where the press happened.
        state.status = ContextMenuState.Status.Open(it)
    }
}
