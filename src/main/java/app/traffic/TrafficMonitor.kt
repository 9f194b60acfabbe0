/*
 * Samples the tx and rx readings from TrafficListenManager, waits one second, samples again, and
 * emits both differences with the total reading on trafficFlow. This repeats while the scope is
 * active, and any Exception in a round is printed before the next round.
 */
package app.traffic

import com.ixvodor.base.net.TrafficInfoEntity
import com.ixvodor.base.net.TrafficListenManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

class TrafficMonitor {

    suspend fun run(scope: CoroutineScope) {
        while (scope.isActive) {
            try {
                // 获取旧的流量值
                val txOldDeferred = scope.async { TrafficListenManager.getUidTxBytes() }
                val rxOldDeferred = scope.async { TrafficListenManager.getUidRxBytes() }
                val txOld = txOldDeferred.await()
                val rxOld = rxOldDeferred.await()

                // The gap sets the sampling window: an old tx of 5000 and a new tx of 7000 give a
                // txDiff of 2000 for about one second.
                delay(1000) // 延迟1秒

                // 获取新的流量值
                val txNowDeferred = scope.async { TrafficListenManager.getUidTxBytes() }
                val rxNowDeferred = scope.async { TrafficListenManager.getUidRxBytes() }

                val txNow = txNowDeferred.await()
                val rxNow = rxNowDeferred.await()

                var txDiff: Long
                var rxDiff: Long

                // 计算流量差值
                txDiff = txNow - txOld

                rxDiff = rxNow - rxOld
                val uidTotalDeferred = scope.async { TrafficListenManager.getUidTotalBytes() }
                val uidTotal=uidTotalDeferred.await()
                val info = TrafficInfoEntity(uidTotal, txDiff, rxDiff)

                TrafficListenManager.trafficFlow.emit(info)
            }catch (e:java.lang.Exception){
                e.printStackTrace()
            }
        }
    }
}
