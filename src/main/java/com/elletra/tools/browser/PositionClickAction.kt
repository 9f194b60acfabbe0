package com.elletra.tools.browser

/**
 * 接受position 点击事件
 * @property position Int
 * @property callback Function1<Any, Unit>?
 */
class PositionClickAction(private val position: Int, private val callback: ((pos: Any) -> Unit)?): () -> Unit {
    /**
     * The position is passed as Any, and callers cast it to Int.
     */
    override fun invoke() {
        callback?.invoke(position)
    }
}
