/*
 * Closed set of per-setting states, merged by priority into settingState.
 */
package com.elletra.tools.battery

sealed interface SettingState
