package com.elletra.tools.common

/**
 * A tool fragment that clears what it scanned once its host shows the completion screen.
 */
interface OnClear {
    /** Clears the selected data. */
    fun onClear()
}
