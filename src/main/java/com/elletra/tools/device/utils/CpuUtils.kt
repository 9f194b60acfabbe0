/*
 * Reads CPU figures from Linux procfs and sysfs files and Android process APIs, always returning a
 * fallback of 0, null or an empty map on read failure instead of throwing. Two usage measures
 * exist: cpuUpdateUsage samples this process's CPU time against wall time over one second, while
 * getCpuUsagePercentage samples the system-wide /proc/stat counters 300 ms apart. Frequency sums
 * every core's current scaling value, and temperature walks the thermal zone directories. Both
 * suspend functions wait between their two samples, so each call takes at least that long.
 */
package com.elletra.tools.device.utils

import android.os.Build
import android.os.Process
import android.os.SystemClock
import java.io.BufferedReader
import java.io.File
import java.io.FileFilter
import java.io.FileReader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

object CpuUtils {

    /**
     * 获取CPU单个核心的频率，读取失败时返回 0
     */
    private fun getCpuSingleFrequency(cpuCore: Int): Long? {
        var cpuFrequency: Long? = 0L
        val freqPath = "/sys/devices/system/cpu/cpu$cpuCore/cpufreq/scaling_cur_freq"
        try {
            // The file holds one number in kHz; a missing file or non-numeric text throws, and the
            // catch turns that into 0.
            BufferedReader(FileReader(freqPath)).use { br ->
                cpuFrequency = br.readLine()?.toLong() ?: 0L
            }
        } catch (e: Exception) {
            e.printStackTrace()
            cpuFrequency = 0L
        }
        return cpuFrequency
    }

    /**
     * 获取CPU时间信息
     */
    private fun readCpuUsage(): CpuUsage? {
        return try {
            BufferedReader(FileReader("/proc/stat")).use { reader ->
                reader.readLine()?.takeIf { it.startsWith("cpu ") }?.let { line ->
                    val tokens = line.trim().split("\\s+".toRegex())
                    val user = tokens[1].toLong()
                    val nice = tokens[2].toLong()
                    val system = tokens[3].toLong()
                    val idle = tokens[4].toLong()
                    // Columns absent from shorter lines count as 0.
                    val iowait = if (tokens.size > 5) tokens[5].toLong() else 0
                    val irq = if (tokens.size > 6) tokens[6].toLong() else 0
                    val softirq = if (tokens.size > 7) tokens[7].toLong() else 0
                    val steal = if (tokens.size > 8) tokens[8].toLong() else 0

                    // Waiting on I/O counts as idle, e.g. idle 800 plus iowait 50 gives 850.
                    val totalIdle = idle + iowait
                    val total = user + nice + system + totalIdle + irq + softirq + steal

                    // The first field stores idle time, not busy time.
                    CpuUsage(totalIdle, total)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Only the first line is returned, trimmed.
     */
    private fun readFile(file: File): String? {
        return try {
            BufferedReader(FileReader(file)).use { br ->
                br.readLine()?.trim()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }


    /**
     * 当前进程的CPU占用率，返回百分比数值及其显示文本
     */
    suspend fun cpuUpdateUsage(): Pair<Double, String> {
        // These are locals, so nothing carries over between calls and every call waits its own
        // full second.
        var lastWallTime = 0L;
        var lastCpuTime = 0L
        return withContext(Dispatchers.IO) {
            lastWallTime = SystemClock.elapsedRealtime()
            lastCpuTime = Process.getElapsedCpuTime()
            delay(1000)
            val wallTimeDelta = SystemClock.elapsedRealtime() - lastWallTime
            val cpuTimeDelta = Process.getElapsedCpuTime() - lastCpuTime
            // Dividing by core count scales to whole-device capacity, e.g. 500 ms CPU in 1000 ms
            // on 4 cores gives 12.5.
            val usage = if (wallTimeDelta > 0) {
                (cpuTimeDelta.toDouble() / wallTimeDelta / getCpuCount() * 100).coerceIn(0.0, 100.0)
            } else {
                0.0
            }
            usage to "%.1f%%".format(usage)
        }
    }

    /**
     * 获取CPU核心数
     */
    fun getCpuCount(): Int =
        Runtime.getRuntime().availableProcessors()

    /**
     * 获取CPU时率
     */
    fun getCpuFrequency(): Double {
        val listFrequency = ArrayList<Long>()
        // getCpuSingleFrequency returns 0 on failure, so unreadable cores add 0 rather than being
        // skipped.
        for (i in 0 until getCpuCount()) {
            val cpuSingleFrequency = getCpuSingleFrequency(i)
            cpuSingleFrequency?.let {
                listFrequency.add(cpuSingleFrequency)
            }
        }

        // This is the sum over cores, not an average: four cores at 1,800,000 kHz give 7200.0 MHz.
        return covertHzTMHz(listFrequency.sum())
    }

    fun getCpuInfo(): Map<String, String> {
        val map = mutableMapOf<String, String>()
        try {
            BufferedReader(FileReader("/proc/cpuinfo")).use { br ->
                var text: String?
                while ((br.readLine().also { text = it }) != null) {
                    // Only the text between the first and second colon becomes the value, and
                    // repeated keys from later processor blocks overwrite earlier ones.
                    val array = text!!.split(":")
                    if (array.size >= 2) {
                        map[array[0].trim()] = array[1].trim()
                    }
                }
            }
        } catch (_: Exception) {
        }
        // On a read error, whatever pairs were parsed before it are still returned.
        return map
    }

    /**
     * 获取CPU型号
     */
    fun getCpuModel(): String = Build.HARDWARE


    /**
     * 获取CPU温度
     * return Map key 是传感器名字，value为温度值。单位.C
     */
    fun getCpuTemperature(): Map<String, Double> {
        val thermalZoneDir = File("/sys/class/thermal")
        val temperatureReadings = mutableMapOf<String, Double>()

        if (!thermalZoneDir.exists() || !thermalZoneDir.isDirectory) return temperatureReadings

        val zones = thermalZoneDir.listFiles(FileFilter { file ->
            file.isDirectory && file.name.matches(Regex("thermal_zone[0-9]+"))
        }) ?: emptyArray()

        for (zone in zones) {
            val typeFile = File(zone, "type")
            val tempFile = File(zone, "temp")

            // Zones with an unreadable type or non-integer temp are skipped, and zones sharing a
            // type keep the last reading.
            val sensorType = readFile(typeFile) ?: continue
            val tempValue = readFile(tempFile)?.toIntOrNull() ?: continue

            // Readings are in millidegrees, so 45000 becomes 45.0.
            temperatureReadings[sensorType] = tempValue / 1000.0 // 单位转换为摄氏度
        }

        return temperatureReadings
    }

    /**
     * CPU实时使用率，0~100之间的浮点数
     */
    suspend fun getCpuUsagePercentage(): Double? {
        val beforeCpuTime = readCpuUsage()
        delay(300)
        val afterCpuTime = readCpuUsage()

        return if (beforeCpuTime != null && afterCpuTime != null) {
            // Busy share is one minus idle share: idle delta 30 over total delta 120 gives 75.0.
            val idleTimeDelta = afterCpuTime.usage - beforeCpuTime.usage
            val totalTimeDelta = afterCpuTime.total - beforeCpuTime.total
            ((1.0 - idleTimeDelta.toDouble() / totalTimeDelta) * 100).coerceIn(0.0, 100.0)
        } else {
            null // 无权限或读取失败
        }
    }

    private fun covertHzTMHz(fre: Long): Double =
        fre / 1000.0


    /**
     * Holds one snapshot of cumulative idle and total jiffies, compared pairwise across a delay.
     */
    data class CpuUsage(
        val usage: Long,
        var total: Long
    )
}
