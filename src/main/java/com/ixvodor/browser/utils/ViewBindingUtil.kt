package com.ixvodor.browser.utils

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

/**
 * Inflates the ViewBinding named by a page's generic type argument, through the static
 * inflate methods that every generated binding has.
 */
object ViewBindingUtil {

    /**
     * Binding of an activity: inflate(LayoutInflater).
     */
    fun <VB : ViewBinding> inflateWithGeneric(owner: Any, inflater: LayoutInflater): VB =
        inflateWithGeneric(owner, inflater, null, false)

    /**
     * Binding of a fragment: inflate(LayoutInflater, ViewGroup, boolean).
     */
    @Suppress("UNCHECKED_CAST")
    fun <VB : ViewBinding> inflateWithGeneric(
        owner: Any, inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean,
    ): VB = bindingClass(owner.javaClass)
        .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
        .invoke(null, inflater, parent, attachToParent) as VB

    /**
     * The first ViewBinding type argument met walking up from the page class, so a subclass of a
     * page that fixed the binding (BookmarksActivity : BaseListActivity) finds it too.
     */
    private fun bindingClass(start: Class<*>): Class<*> {
        var clazz: Class<*>? = start
        while (clazz != null) {
            (clazz.genericSuperclass as? ParameterizedType)?.actualTypeArguments?.forEach {
                if (it is Class<*> && ViewBinding::class.java.isAssignableFrom(it)) return it
            }
            clazz = clazz.superclass
        }
        throw IllegalArgumentException("no ViewBinding type argument on ${start.name}")
    }
}
