/*
 * Closed set of user actions handled by BatteryCheckViewModel.onEvent.
 */
package com.elletra.tools.battery

sealed interface Event
