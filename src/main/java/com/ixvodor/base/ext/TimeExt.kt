package com.ixvodor.base.ext

/**
 * Seconds as a "mm:ss" timer, e.g. 75 gives "01:15".
 */
fun Int.secToTimerMMSS(): String = "%02d:%02d".format(this / 60, this % 60)
