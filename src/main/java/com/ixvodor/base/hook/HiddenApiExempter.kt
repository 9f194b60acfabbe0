package com.ixvodor.base.hook

import android.content.Context

/**
 * Lifts the hidden-API check for what a hook reaches by reflection; true when the hook may go on.
 */
fun interface HiddenApiExempter {
    fun exempt(context: Context): Boolean
}
