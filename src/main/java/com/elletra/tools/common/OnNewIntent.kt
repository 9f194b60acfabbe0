package com.elletra.tools.common

import android.content.Intent

/**
 * A tool fragment that receives the intents its host activity gets through onNewIntent.
 */
interface OnNewIntent {
    /** Called with the host's new [intent]. */
    fun onNewIntent(intent: Intent)
}
