package com.elletra.tools.common

/**
 * A tool fragment that hears the host's back (toolbar navigation) before the dissuade dialog shows.
 */
interface OnKeyBacklistener {
    /** Called when the user goes back from the host. */
    fun invoke()
}
