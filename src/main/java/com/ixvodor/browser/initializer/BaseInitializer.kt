/*
 * Fills shared Global state that other initializers read: the application context and the screen
 * size in pixels. It declares no dependencies and runs synchronously in create. On API 34 and
 * below it also runs SpWaitKiller and ignores any failure from it.
 */
package com.ixvodor.browser.initializer

import android.app.Application
import android.content.Context
import android.os.Build
import android.util.DisplayMetrics
import android.view.WindowManager
import androidx.startup.Initializer
import com.ixvodor.base.cst.Global
import com.ixvodor.base.hook.SpWaitKiller

class BaseInitializer : Initializer<Unit> {

    /**
     * Reads Global.cxt, so it must only be called after create has set it. Above API 30 it uses
     * the current window bounds; otherwise it uses defaultDisplay metrics.
     */
    private fun getScreenSize(): Pair<Int, Int> {
        val width:Int
        val height: Int
        if (Build.VERSION.SDK_INT > 30) {
            val windowManager = Global.cxt.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val windowMetrics = windowManager.currentWindowMetrics
            width = windowMetrics.bounds.width()     //设备视图宽度
            height = windowMetrics.bounds.height()
        } else {
            val windowManager = Global.cxt.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val dm = DisplayMetrics()
            windowManager.defaultDisplay.getMetrics(dm)
            width = dm.widthPixels
            height = dm.heightPixels
        }
        return Pair(width,height)
    }

    override fun create(context: Context) {
        // This must come before getScreenSize, which looks up the window service through
        // Global.cxt.
        Global.cxt = context.applicationContext as Application
        val (width,height) = getScreenSize()
        Global.screenWidth = width
        Global.screenHeight = height
        try {
            // Any Throwable from SpWaitKiller is swallowed, so startup continues and the screen
            // size is already stored.
            if (Build.VERSION.SDK_INT <= 34) {
                SpWaitKiller.builder(context).build().work()
            }
        } catch (_: Throwable) {
        }
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return emptyList()
    }
}
