/*
 * Returns the ad configuration list, or null, by choosing between two bundled JSON source names
 * based on the global ad flag.
 */
package app.ads

import com.ixvodor.base.adsource.AdConfigInfo
import com.ixvodor.base.adsource.getAdConfigData
import com.ixvodor.base.cst.Global

object AdConfigLoader: () -> List<AdConfigInfo>?{

    override fun invoke(): List<AdConfigInfo>? {
        val isTopOnAd = Global.isTopOnAd()
        // Whatever getAdConfigData yields, null included, is returned unchanged.
        return if (isTopOnAd)"topon_ad_source.json".getAdConfigData() else "max_ad_source.json".getAdConfigData()
    }

}
