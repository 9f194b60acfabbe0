/*
 * Gets the home feed's native ad client from the shared ad manager, asking it on every invoke and
 * returning it untyped.
 */
package com.elletra.ad.adapter

import com.ixvodor.base.adsource.ADSource
import com.ixvodor.base.adtype.AdType
import com.ixvodor.base.service.IAdManager

class HomeNativeClientSupplier : () -> Any? {

    override fun invoke(): Any? {
        return IAdManager.get().getClient(AdType.Native, ADSource.NativeSource.HomeNativeSource)
    }

    companion object {
        val instance = HomeNativeClientSupplier()
    }
}
