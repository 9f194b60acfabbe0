package com.elletra.tools.common

/**
 * A tool fragment that is told when its host begins the scan animation.
 */
interface OnToolsAnimListener {
    /** Called when the host's animation begins. */
    fun onBegin()
}
