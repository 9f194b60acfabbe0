/*
 * Resources predicate that ignores its argument and returns false; ALWAYS_FALSE is one shared
 * instance, exposed to Java as a static field.
 */
package com.elletra.tools.traffic

import android.content.res.Resources

class FalseResultFunction : (Resources) -> Boolean {
    override fun invoke(p1: Resources): Boolean {
        return false
    }

    companion object {
        @JvmField
        val ALWAYS_FALSE = FalseResultFunction()
    }
}
