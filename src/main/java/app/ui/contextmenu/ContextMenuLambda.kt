package app.ui.contextmenu

import androidx.compose.foundation.contextmenu.ContextMenu
import androidx.compose.foundation.contextmenu.ContextMenuScope
import androidx.compose.foundation.contextmenu.ContextMenuState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * ContextMenuLambda - 上下文菜单Lambda函数
 *
 * 返回一个可组合Lambda，以保存的参数再次显示上下文菜单。
 *
 * @param state 上下文菜单状态，控制菜单的显示位置和可见性
 * @param onDismiss 传给上下文菜单的回调
 * @param modifier 布局修饰符
 * @param content 内容提供者，构建具体的菜单项
 */
private fun ContextMenuLambda(
    state: ContextMenuState,
    onDismiss: () -> Unit,
    modifier: Modifier,
    content: ContextMenuScope.() -> Unit,
): @Composable () -> Unit = {
    ContextMenu(
        state,
        onDismiss,
        modifier,
        content,
    )
}
