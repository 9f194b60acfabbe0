/*
 * Ignores every proxied call, so proxies built on it, like AdSection's listener delegate, do
 * nothing.
 */
package com.ixvodor.browser.compose.presentation.ui.components

import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method

object NoOpInvocationHandler : InvocationHandler {
    override fun invoke(proxy: Any?, method: Method?, args: Array<out Any?>?) {
        // do nothing
    }
}
