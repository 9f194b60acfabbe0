/*
 * Setting state meaning the system value already matches the wanted one.
 */
package com.elletra.tools.battery

object SetComplete : SettingState
