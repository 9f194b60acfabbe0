/*
 * Declares page-opening and PendingIntent-building operations; the implementation is looked up
 * once through ServiceManager and then reused.
 */
package com.ixvodor.base.service

import android.app.Activity
import android.app.PendingIntent
import android.os.Bundle

interface IOpenHostPage {
    fun createPendingIntent(key: String): PendingIntent
    fun openBrowserPage(ctx:Activity,searchTxt:String)
    fun openSplashPage(src: String?)
    fun openHostPage(bundle: Bundle?)


    companion object {
        // Throws if no provider is registered for this interface.
        fun get(): IOpenHostPage {
            return ServiceManager.load(IOpenHostPage::class.java)
        }
    }
}
