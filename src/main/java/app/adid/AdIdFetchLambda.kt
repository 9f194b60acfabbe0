/*
 * Wraps the ad ID lookup as a suspending function object: each call reads the manager from the
 * holder and awaits its ad ID.
 */
package app.adid

import androidx.privacysandbox.ads.adservices.adid.AdId
import androidx.privacysandbox.ads.adservices.adid.AdIdManager

import kotlinx.coroutines.CoroutineScope

class AdIdFetchLambda(
    private val holder: AdIdManagerHolder
) : suspend (CoroutineScope) -> AdId {
    override suspend fun invoke(scope: CoroutineScope): AdId {
        val adIdManager: AdIdManager = holder.adIdManager
        return adIdManager.getAdId()
    }
}
