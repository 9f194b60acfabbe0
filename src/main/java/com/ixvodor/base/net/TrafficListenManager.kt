/*
 * Singleton that launches a coroutine on the IO dispatcher running TrafficMonitor the first time
 * the object is accessed, and also reads this app's UID byte counters from TrafficStats directly.
 * Results are shared through trafficFlow, a state flow that starts at zeros and that getFlow
 * exposes read-only. formatBytes turns byte counts into value and unit pairs for display.
 */
package com.ixvodor.base.net

import android.net.TrafficStats
import app.traffic.TrafficMonitor
import com.ixvodor.base.cst.Global
import java.text.DecimalFormat
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

object TrafficListenManager {
    private var trafficJob: Job? = null

    /**
     * SupervisorJob keeps a failed child from cancelling the scope, so listenTraffic can still
     * launch again later.
     */
    private var mScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    // Errors from the polling coroutine are ignored
    private val exceptionHandler = CoroutineExceptionHandler { _, _ ->

    }

    /**
     * Resolved once from the package info of Global.cxt and reused by every TrafficStats call
     * below.
     */
    private var uId: Int = Global.cxt.let {
        it.packageManager.getPackageInfo(it.packageName, 0).applicationInfo.uid
    }

    /**
     * mScope, exceptionHandler and uId sit above this block because property initializers and init
     * blocks run in declaration order.
     */
    init {
        listenTraffic()
    }

    fun listenTraffic() {
        // Returns early while a polling job is still active, so repeated calls never start a
        // second loop; a finished or cancelled job is replaced.
        if (trafficJob?.isActive == true) return
        trafficJob = mScope.launch(exceptionHandler) {
            // Publishes this app's total and its per-second sent and received bytes once a second.
            TrafficMonitor().run(this)
        }
    }


    /**
     * TrafficStats counts bytes since device boot, so these are running totals rather than rates.
     */
    fun getUidRxBytes(): Long = TrafficStats.getUidRxBytes(uId)

    fun getUidTxBytes(): Long = TrafficStats.getUidTxBytes(uId)

    fun getUidTotalBytes(): Long = getUidTxBytes() + getUidRxBytes()


    @JvmField
    val trafficFlow: MutableStateFlow<TrafficInfoEntity> =
        MutableStateFlow(TrafficInfoEntity(0L, 0L, 0L))

    private val decimalFormat = DecimalFormat("0.0")

    /**
     * Picks the largest 1024-based unit the value reaches and formats it with one decimal. isTotal
     * selects uppercase total units; otherwise lowercase per-second units are used. For example,
     * 1536 gives 1536 / 1024 = 1.5, so the result is ("1.5", "kb/s"), or ("1.5", "KB") when
     * isTotal is set.
     */
    fun formatBytes(bytes: Long, isTotal: Boolean = false): Pair<String, String> {

        return when {
            bytes >= 1024 * 1024 * 1024 -> {//GB=G
                if (isTotal) {
                    Pair(
                        decimalFormat.format(bytes.toDouble() / (1024 * 1024 * 1024)),
                        "GB"
                    )
                } else {
                    Pair(
                        decimalFormat.format(bytes.toDouble() / (1024 * 1024 * 1024)),
                        "gb/s"
                    )
                }
            }

            bytes >= 1024 * 1024 -> {//MB=M
                if (isTotal) {
                    Pair(
                        decimalFormat.format(bytes.toDouble() / (1024 * 1024)),
                        "MB"
                    )
                } else {
                    Pair(
                        decimalFormat.format(bytes.toDouble() / (1024 * 1024)),
                        "mb/s"
                    )
                }
            }

            bytes >= 1024 -> {
                //KB
                if (isTotal) {
                    Pair(
                        decimalFormat.format(bytes.toDouble() / 1024),
                        "KB"
                    )
                } else {
                    Pair(
                        decimalFormat.format(bytes.toDouble() / 1024),
                        "kb/s"
                    )
                }
            }

            else -> {
                //B

                if (isTotal) {
                    Pair(
                        decimalFormat.format(bytes.toDouble()),
                        "B"
                    )
                } else {
                    // A zero rate shows a placeholder instead of 0.0, while a zero total still
                    // formats as ("0.0", "B").
                    if (bytes == 0L) {
                        Pair("-- --", "b/s")
                    } else {
                        Pair(
                            decimalFormat.format(bytes.toDouble()),
                            "b/s"
                        )
                    }

                }

            }
        }
    }

    fun getFlow(): Flow<TrafficInfoEntity> = trafficFlow
}
