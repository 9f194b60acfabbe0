/*
 * Reads device facts for display: Android release and maker/model strings from Build,
 * data-partition usage from StatFs, RAM from ActivityManager, and CPU details by delegating to
 * CpuUtils. Sensor support comes from SensorUtils and is turned into localized name-to-status text
 * through the app context in Global.cxt. Each property recomputes on every read, so nothing is
 * cached between calls, and the two suspend functions must be called from a coroutine.
 */
package com.elletra.tools.device.utils

import android.app.ActivityManager
import android.content.Context
import android.os.Build
import android.os.Environment
import android.os.StatFs
import com.ixvodor.base.cst.Global
import com.ixvodor.tools.R

object DeviceInfoHelper {

    // 系统相关结合实现
    val androidVersion: String
        get() = "Android " + Build.VERSION.RELEASE

    val deviceModelManufacturer: String
        get() = Build.MANUFACTURER + " " + Build.MODEL


    // 磁盘相关实现
    /**
     * 获取磁盘内存信息
     * @return Pair<Long,Long> 前者磁盘已使用空间，后者磁盘总空间
     */
    val diskSizeInfo: Pair<Long, Long>
        get() {
            val path = Environment.getDataDirectory().absolutePath
            val sf = StatFs(path)
            val blockSize = sf.blockSizeLong
            val blockCount = sf.blockCountLong
            val availCount = sf.availableBlocksLong
            // Sizes are block counts times block size in bytes; for example 4096-byte blocks with
            // 1000 total and 250 available give 4,096,000 total, 1,024,000 available and 3,072,000
            // used.
            val romTotalSize = blockCount * blockSize
            val romAvailableSize = availCount * blockSize
            val romUsedSize = romTotalSize - romAvailableSize

            return Pair(romUsedSize, romTotalSize)
        }

    // 内存相关实现
    /**
     *
     * 获取内存信息
     * @return Pair<Long, Long>：前者可用内存，后者总内存
     */

    val memorySizeInfo: Pair<Long, Long>
        get() {
            val activityManager = Global.cxt.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val outInfo = ActivityManager.MemoryInfo()
            activityManager.getMemoryInfo(outInfo)
            val avai = outInfo.availMem
            val total = outInfo.totalMem

            // Order here is available first, then total, unlike diskSizeInfo, which puts used
            // space first.
            return Pair(avai, total)
        }

    //CPU相关实现
    val cpuModel: String
        get() = CpuUtils.getCpuInfo()["model name"] ?: "UnKnow"

    val cpuHardware: String
        get() = CpuUtils.getCpuInfo()["Hardware"] ?: "UnKnow"

    val cpuFrequency: Double?
        get() = CpuUtils.getCpuFrequency()

    val cpuCores: Int
        get() = CpuUtils.getCpuCount()

    suspend fun getCpuUsage(): Pair<Double, String> {
        return CpuUtils.cpuUpdateUsage()
    }

    suspend fun getCpuTemperature(): Double {
        val temperatures = CpuUtils.getCpuTemperature()
        // Tries the upper-case key, then the lower-case one, and returns -1.0 when neither is
        // present.
        return temperatures["CPU"] ?: temperatures["cpu"] ?: -1.0
    }

// 传感器相关实现

    /**
     * 检测当前设备对默认传感器列表的支持情况
     *
     * @return Map<String, String> 传感器名称 -> 是否支持的描述
     *
     */
    val isSupportSensors: Map<String, String>
        get() {

            val sensorMap = SensorUtils.checkSensorSupport()
            val tempMap: MutableMap<String, String> = mutableMapOf()

            sensorMap.forEach {
                val nameRes = when (it.key) {
                    1 -> R.string.device_phone_sensor_accelerometer
                    2 -> R.string.device_phone_sensor_magnetic_filed
                    4 -> R.string.device_phone_sensor_gyroscope
                    5 -> R.string.device_phone_sensor_light
                    8 -> R.string.device_phone_sensor_distance
                    9 -> R.string.device_phone_sensor_orientation
                    13 -> R.string.device_phone_sensor_temperature
                    else -> R.string.device_phone_sensor_no_know
                }
                val fieldName = Global.cxt.getString(nameRes)

                val fieldValueRes =
                    if (it.value) R.string.device_phone_sensor_supported else R.string.device_phone_sensor_no_supported
                val fieldValue = Global.cxt.getString(fieldValueRes)

                // The localized name is the key, so types that resolve to the same string, such as
                // several unmatched types all falling to the unknown entry, keep only the last
                // status; mutableMapOf keeps the insertion order coming from SensorUtils.
                tempMap[fieldName] = fieldValue
            }
            return tempMap
        }


}
