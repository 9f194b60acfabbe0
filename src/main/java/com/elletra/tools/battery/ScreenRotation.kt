/*
 * Event asking the view model to turn off automatic screen rotation.
 */
package com.elletra.tools.battery

object ScreenRotation : Event
