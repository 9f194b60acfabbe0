/*
 * Builds a dynamic proxy for T whose every method, toString and equals included, does nothing and
 * returns Unit; T must be an interface.
 */
package com.ixvodor.base.ext

import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method
import java.lang.reflect.Proxy

@Suppress("UNCHECKED_CAST")
inline fun <reified T : Any> noOpDelegate(): T =
    Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java),
        object : InvocationHandler {
            override fun invoke(proxy: Any?, method: Method?, args: Array<out Any>?): Any =
                Unit
        }) as T
