/*
 * Measures the current thread's CPU share by comparing thread CPU time with wall-clock time
 * elapsed since a baseline held in shared refs, which are advanced after each reading.
 */
package app.monitor

import android.os.Debug
import android.util.Log
import com.ixvodor.base.BuildConfig
import java.text.DecimalFormat
import kotlin.jvm.internal.Ref

/**
 * 以上一次记录的 wall/CPU 时间为基准，对当前线程的 CPU 占用连续采样 10 次。
 */
internal class CpuUsageSampler(
    private val wallTime: Ref.LongRef,
    private val cpuTime: Ref.LongRef
) {

    /**
     * @return 最后一次采样的 usage，以及其 `#.##` 格式化结果。
     */
    fun sample(): Pair<Double, String> {
        val out = ArrayList<Double>()
        // The baseline is read once, so all ten readings measure from the same start even though
        // the refs advance on each pass.
        val baseCpu = cpuTime.element
        val baseWall = wallTime.element
        repeat(10) {
            val cpu = Debug.threadCpuTimeNanos()
            val wall = System.nanoTime()
            // For example, 5,000,000 CPU ns over 10,000,000 wall ns gives 50.0; a zero base wall
            // time gives 0.0.
            val usage = if (baseWall != 0L) (cpu - baseCpu).toDouble() / (wall - baseWall) * 100 else 0.0
            cpuTime.element = cpu
            wallTime.element = wall
            if (BuildConfig.OPEN_LOGGER)Log.e("CPU-", "cpuUsage $usage")
            out.add(usage)
        }
        // Only the last reading is returned; the earlier ones are just logged.
        val lastD = out.last()
        return Pair(lastD, DecimalFormat("#.##").format(lastD))
    }
}
