/*
 * Gets a native ad client whose recommend source comes from the creator's title via titleToSource,
 * asking the ad manager on each invoke.
 */
package com.elletra.ad.adapter

import com.ixvodor.base.adsource.ADSource
import com.ixvodor.base.adtype.AdType
import com.ixvodor.base.service.IAdManager

class RecommendNativeClientSupplier(private val creator: RecommendAdCreator) : () -> Any? {

    override fun invoke(): Any? {
        return IAdManager.get()
            .getClient(AdType.Native, ADSource.NativeSource.RecommendNativeSource(creator.titleToSource(creator.source)))
    }

}
