/*
 * Builds list view-type creators from a type string and remembers the last one built, so clear()
 * can release it and drop the reference. "recommend" needs a non-null source, and "home" ignores
 * source. Any other type, or "recommend" with a null source, yields null and leaves the remembered
 * creator untouched.
 */
package com.elletra.ad.service

import com.google.auto.service.AutoService
import com.galvitec.multitype.ViewTypeCreator
import com.ixvodor.base.service.IViewTypeCreator
import com.elletra.ad.adapter.HomeOriginalAdCreator
import com.elletra.ad.adapter.INativeClear
import com.elletra.ad.adapter.RecommendAdCreator

@AutoService(IViewTypeCreator::class)
class ViewTypeCreatorManager: IViewTypeCreator {
    private var nativeClear: INativeClear? = null

    override fun clear() {
        nativeClear?.clear()
        nativeClear = null
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T> loadViewTypeCreatorByType(
        type: String,
        source: String?
    ): ViewTypeCreator<T, *>? {
        if (type == "recommend" && source != null) {
            // Building a new creator replaces the stored reference without clearing the earlier
            // one.
            return RecommendAdCreator(source).also { nativeClear = it } as ViewTypeCreator<T, *>
        }
        if (type == "home") {
            return HomeOriginalAdCreator().also { nativeClear = it } as ViewTypeCreator<T, *>
        }
        return null
    }
}
