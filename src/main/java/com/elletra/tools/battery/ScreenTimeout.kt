/*
 * Event asking the view model to set the thirty-second screen-off timeout.
 */
package com.elletra.tools.battery

object ScreenTimeout : Event
