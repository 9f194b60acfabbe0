/*
 * Holds a sensor name paired with text describing its support.
 */
package com.elletra.tools.device.bean

data class SensorInfoEntity(
    val sensorName: String,
    val supportedDesc: String
)
