/*
 * Declares a lookup from a type string and an optional notification source to a ViewTypeCreator;
 * the implementation is supplied through ServiceManager.
 */
package com.ixvodor.base.service

import com.galvitec.multitype.ViewTypeCreator

interface IViewTypeCreator {
    /**
     * Load [ViewTypeCreator] by type and ntf source
     */
    fun <T> loadViewTypeCreatorByType(type: String, source: String? = null): ViewTypeCreator<T, *>?
    fun clear()
    companion object{
        fun get():IViewTypeCreator{
            return ServiceManager.load(IViewTypeCreator::class.java)
        }
    }
}
