/*
 * Holds one battery card's label and its displayed value.
 */
package com.elletra.tools.battery

data class BatteryCardEntity(val title : String, val value : String? = "UnKnown")
