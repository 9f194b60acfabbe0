/*
 * Thirty-second screen-off timeout in milliseconds, used as both the threshold and the default.
 */
@file:JvmName("BatteryCheckViewModelKt")

package com.elletra.tools.battery

val timeoutIntervalValue = 30 * 1000
