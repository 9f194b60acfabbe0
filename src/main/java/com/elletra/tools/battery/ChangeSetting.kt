/*
 * Setting state meaning the system value still differs from the wanted one.
 */
package com.elletra.tools.battery

object ChangeSetting : SettingState
