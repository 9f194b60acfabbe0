package app.ui.contextmenu

import androidx.compose.foundation.contextmenu.awaitFirstRightClickDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope

/**
 * TapDetectSuspendLambda - 点击检测挂起Lambda函数
 *
 * 返回一个挂起Lambda：等待第一次右键按下，回调按下位置，再等待抬起或取消。
 *
 * @param onTap 右键按下时以按下位置调用的回调
 */
private fun TapDetectSuspendLambda(
    onTap: (Offset) -> Unit,
): suspend AwaitPointerEventScope.() -> Unit = {

            val down = awaitFirstRightClickDown()


            // 立即消费按压事件，防止被其他手势处理
            down.consume()
            // 立即回调返回按压位置
            onTap(down.position)

            // 等待抬起或取消
            val up = waitForUpOrCancellation()


            // 消费抬起事件防止被其他手势处理
            up?.consume()

}
