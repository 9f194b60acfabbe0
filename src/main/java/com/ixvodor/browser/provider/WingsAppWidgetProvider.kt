/*
 * Keeps a home-screen widget of four shortcut buttons, plus a saved flag that tells whether any
 * instance of it is on the home screen. The framework calls onEnabled when the first instance is
 * added and onDisabled when the last one is removed; these write the flag that isInstalled reads.
 * onUpdate rebuilds each listed widget through updateAppWidget, which binds every button to a
 * pending intent that IOpenHostPage builds from a string key. setUp asks the system to add the
 * widget, either by a pin request or by opening the widget picker.
 */
package com.ixvodor.browser.provider

import android.annotation.SuppressLint
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import android.widget.RemoteViews

import com.ixvodor.base.service.IOpenHostPage
import com.ixvodor.browser.R
import com.ixvodor.browser.common.PrefHelper

class WingsAppWidgetProvider : AppWidgetProvider() {

    override fun onDisabled(context: Context?) {
        super.onDisabled(context)
        // Same key that isInstalled reads; it holds false once no instance remains.
        PrefHelper.write("WingsAppWidgetProvider", false)
    }

    override fun onEnabled(context: Context?) {
        super.onEnabled(context)
        PrefHelper.write("WingsAppWidgetProvider", true)
    }

    @SuppressLint("RemoteViewLayout")
    override fun onUpdate(context: Context?, appWidgetManager: AppWidgetManager?, appWidgetIds: IntArray?) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        val iOpenHostPage = IOpenHostPage.get()
        // All three framework arguments are nullable here, and if any of them is null, no widget
        // is redrawn.
        if (context != null && appWidgetManager != null && appWidgetIds != null) {
            for (appWidgetId in appWidgetIds) {
                updateAppWidget(context, iOpenHostPage, appWidgetManager, appWidgetId)
            }
        }
    }

    companion object {
        fun updateAppWidget(
            context: Context,
            iOpenHostPage: IOpenHostPage,
            appWidgetManager: AppWidgetManager,
            appWidgetId: Int
        ) {
            // A new RemoteViews replaces the widget's whole view on each update, so every click
            // binding must be set again here.
            val views = RemoteViews(context.packageName, R.layout.layout_tools_main_remote)
            views.setOnClickPendingIntent(
                R.id.clean,
                iOpenHostPage.createPendingIntent("browser_clear")
            )
            views.setOnClickPendingIntent(
                R.id.scan,
                iOpenHostPage.createPendingIntent("speed")
            )
            views.setOnClickPendingIntent(
                R.id.battery,
                iOpenHostPage.createPendingIntent("bt")
            )
            views.setOnClickPendingIntent(
                R.id.process,
                iOpenHostPage.createPendingIntent("pro")
            )
            appWidgetManager.updateAppWidget(appWidgetId, views)
        }

        fun isInstalled(): Boolean {
            // Returns false when onEnabled has never written the key.
            return PrefHelper.read("WingsAppWidgetProvider", false)
        }

        fun setUp(context:Context){
            try {
                val mAppWidgetManager =
                    context.getSystemService(AppWidgetManager::class.java) as AppWidgetManager
                val myProvider = ComponentName(context, WingsAppWidgetProvider::class.java)
                mAppWidgetManager.getAppWidgetIds(myProvider)
                // Pinning needs API 26 and a launcher that supports it; otherwise the widget
                // picker activity is started instead.
                if (Build.VERSION.SDK_INT >= 26 && mAppWidgetManager.isRequestPinAppWidgetSupported) {
                    mAppWidgetManager.requestPinAppWidget(myProvider, null, null)

                } else {
                    val intent = Intent(AppWidgetManager.ACTION_APPWIDGET_PICK)
                    // The context passed in may not be an activity, and starting an activity from
                    // such a context needs a new task.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    context.startActivity(intent)
                }
            } catch (e: Exception) {
            }
        }


    }
}
