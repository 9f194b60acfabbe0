/*
 * Setting state shown while the app cannot write system settings.
 */
package com.elletra.tools.battery

object RequirePermission : SettingState
