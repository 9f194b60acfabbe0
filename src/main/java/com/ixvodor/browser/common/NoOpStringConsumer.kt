/*
 * A string callback that ignores its argument, for slots that need one.
 */
package com.ixvodor.browser.common

/** 不做任何处理的字符串回调。 */
object NoOpStringConsumer : (String) -> Unit {
    override fun invoke(value: String) {}
}
