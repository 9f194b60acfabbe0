/*
 * Asks each home-screen widget of WingsAppWidgetProvider to refresh by sending the standard
 * widget-update broadcast directly to that provider with all of its current widget ids.
 */
package app.startup2

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import com.ixvodor.browser.provider.WingsAppWidgetProvider

internal fun updateWidgets(context: Context) {
    val appWidgetManager = AppWidgetManager.getInstance(context)
    val componentName = ComponentName(context, WingsAppWidgetProvider::class.java)
    // With no widgets placed this array is empty, and the broadcast is still sent.
    val appWidgetIds = appWidgetManager.getAppWidgetIds(componentName)
    val updateIntent = Intent(context, WingsAppWidgetProvider::class.java)
    updateIntent.action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
    updateIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, appWidgetIds)
    context.sendBroadcast(updateIntent)
}
