/*
 * Suspends until the permission named by permissionType is granted, checking every 500 ms, then
 * logs the grant with status 1 and source "start" from the splash screen or "home" otherwise, and
 * calls backOriginalActivity. Each of the four keys has its own check and event name; any other
 * key matches no branch, so the function returns at once and does nothing.
 */
package app.startup

import androidx.fragment.app.FragmentActivity
import com.ixvodor.browser.guide.backOriginalActivity

/**
 * There is no time limit: if the permission is never granted, the loop runs until the calling
 * coroutine is cancelled, which delay observes by throwing CancellationException.
 */
suspend fun pollPermission(permissionType: String, activity: FragmentActivity) {
    when (permissionType) {
        "permiss_notimanage" -> {
            while (!com.ixvodor.base.utils.NotificationPermUtil.isNotificationServiceEnabled(activity)) {
                kotlinx.coroutines.delay(500)
            }
        com.ixvodor.base.service.IEventLoggerManager.Companion.get().firebaseEvent(
            "permiss_check", "noti_manage", status = 1,
            fromBy = if (activity is com.ixvodor.browser.splash.SplashActivity) "start" else "home",
        )
        backOriginalActivity(activity)
    }
    "permiss_flowindow" -> {
        while (!com.ixvodor.base.utils.NotificationPermUtil.allowFloatingPermission(activity)) {
            kotlinx.coroutines.delay(500)
        }
        com.ixvodor.base.service.IEventLoggerManager.Companion.get().firebaseEvent(
            "permiss_check", "float_window", status = 1,
            fromBy = if (activity is com.ixvodor.browser.splash.SplashActivity) "start" else "home",
        )
        backOriginalActivity(activity)
    }
    "permiss_noti" -> {
        while (!com.ixvodor.base.utils.NotificationPermUtil.allowNotificationPermission(activity)) {
            kotlinx.coroutines.delay(500)
        }
        // On TIRAMISU and later no grant event is logged here, but backOriginalActivity is still
        // called.
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.TIRAMISU)
            com.ixvodor.base.service.IEventLoggerManager.Companion.get().firebaseEvent(
                "permiss_check", "notification", status = 1,
                fromBy = if (activity is com.ixvodor.browser.splash.SplashActivity) "start" else "home",
            )
        backOriginalActivity(activity)
    }
    "permiss_defaultset" -> {
        while (!com.ixvodor.browser.common.BrowserHelper.defaultBrowserIsMySelf()) {
            kotlinx.coroutines.delay(500)
        }
        com.ixvodor.base.service.IEventLoggerManager.Companion.get().firebaseEvent(
            "permiss_check", "default_setting", status = 1,
            fromBy = if (activity is com.ixvodor.browser.splash.SplashActivity) "start" else "home",
        )
        backOriginalActivity(activity)
    }
    }
}
