package com.ixvodor.base.hook

import android.content.Context
import android.os.Build
import org.lsposed.hiddenapibypass.HiddenApiBypass
import java.util.LinkedList

/**
 * Keeps SharedPreferences.apply() from blocking the main thread when an activity pauses or a
 * service stops: the framework then drains android.app.QueuedWork's finishers, and after [work]
 * that list always reads as empty. The writes themselves still run on QueuedWork's thread.
 */
class SpWaitKiller private constructor(private val context: Context, private val exempter: HiddenApiExempter) {

    class Builder(private val context: Context) {
        // Hidden API restrictions begin at API 28; earlier versions need no exemption.
        private val exempter = HiddenApiExempter {
            Build.VERSION.SDK_INT < 28 || HiddenApiBypass.addHiddenApiExemptions("Landroid/app/QueuedWork;")
        }

        fun build() = SpWaitKiller(context, exempter)
    }

    /**
     * Swaps QueuedWork.sFinishers for a list whose poll() finds nothing. Throws when the field
     * can't be reached; the caller decides whether that matters.
     */
    fun work() {
        if (!exempter.exempt(context)) return
        val field = Class.forName("android.app.QueuedWork").getDeclaredField("sFinishers")
        field.isAccessible = true
        field.set(null, object : LinkedList<Runnable>() {
            override fun poll(): Runnable? = null
        })
    }

    companion object {
        fun builder(context: Context) = Builder(context)
    }
}
