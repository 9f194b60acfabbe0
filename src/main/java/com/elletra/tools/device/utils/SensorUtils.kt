/*
 * Checks which hardware sensors the device exposes by asking SensorManager, obtained from
 * Global.cxt, for the default sensor of each type. A type counts as supported when that lookup is
 * not null. One method checks a list, the other a single type.
 */
package com.elletra.tools.device.utils

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import com.ixvodor.base.cst.Global

/**

 * Sensor工具类

 */

object SensorUtils {
    //所能检测的传感器列表
    private val sensors =
        intArrayOf(
            Sensor.TYPE_ACCELEROMETER, //1加速度传感器
            Sensor.TYPE_MAGNETIC_FIELD,//2磁场传感器（地磁计）
            Sensor.TYPE_GRAVITY,//9重力传感器
            Sensor.TYPE_GYROSCOPE,//4陀螺仪传感器，旋转角速度
            Sensor.TYPE_LIGHT,//5环境光照传感器
            Sensor.TYPE_PROXIMITY,//8距离传感器
            Sensor.TYPE_AMBIENT_TEMPERATURE//13环境温度传感器
        )

    /**

     * 检查传感器开放情况

     *

     * @param sensorTypeArray 需要检测的传感器类型，为空时检测默认列表

     * @return (传感器类型,是否开放  开放返回true，未开放返回false)

     */

    fun checkSensorSupport(sensorTypeArray: IntArray? = null): Map<Int, Boolean> {
        // A null argument falls back to the built-in list, and an empty array yields an empty map.
        val checkSensors = sensorTypeArray ?: sensors
        val map: MutableMap<Int, Boolean> = LinkedHashMap() //有序集合，用来存储传感器是否开放的信息

        var sensor: Sensor? = null

        val sensorManager =
            Global.cxt.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        for (element in checkSensors) {
            sensor = sensorManager.getDefaultSensor(element)
            // A type listed twice keeps one entry at its first position, holding the same lookup
            // result.
            map[element] = sensor != null //判断该传感器是否支持，如果支持返回true，否则返回false
        }
        return map
    }


    /**检测传感器是否支持
     *
     * @param sensorType Int
     * @return Boolean
     */
    fun isSensorSupported(sensorType: Int): Boolean {
        val sensorManager = Global.cxt.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        val sensor = sensorManager.getDefaultSensor(sensorType)
        return sensor != null
    }
}
