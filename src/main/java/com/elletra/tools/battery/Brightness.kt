/*
 * Event asking the view model to lower screen brightness to 30 percent.
 */
package com.elletra.tools.battery

object Brightness : Event
