/*
 * Keeps process-wide mutable state: the application context, a shared IO coroutine scope, screen
 * size and ad-build flags.
 */
package com.ixvodor.base.cst

import android.app.Application
import kotlin.properties.Delegates
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

object Global {
    /**
     * Must be assigned before the first read; an earlier read throws
     * UninitializedPropertyAccessException.
     */
    lateinit var cxt: Application

    val coroutineScope = CoroutineScope(Dispatchers.IO)

    /**
     * Reading either size before it is set throws IllegalStateException.
     */
    var screenWidth by Delegates.notNull<Int>()

    var screenHeight by Delegates.notNull<Int>()

    var initializedAdjust: Boolean = false

    /*上一个有效的Adjust归因渠道号*/
    var lastAdjustChannel: String = ""

    /*本包是否是toponAd包*/
    var topOnAd: Boolean = true

    /** 本包是否是toponAd包 */
    fun isTopOnAd() = topOnAd
}
