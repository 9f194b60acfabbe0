/*
 * Cancels notification requests while the user is in a protection period, but only when floating
 * windows are both permitted and enabled in config. In every other case the request passes down
 * the chain unchanged.
 */
package com.elletra.notification.interceptor

import android.util.Log

import com.ixvodor.base.BuildConfig
import com.ixvodor.base.cst.Global
import com.ixvodor.base.service.IEventLoggerManager
import com.ixvodor.base.service.INotificationDataSourceProvider
import com.ixvodor.base.utils.NotificationPermUtil
import com.elletra.notification.Interceptor
import com.elletra.notification.OutlineNotification
import com.elletra.notification.frame.Request
import com.elletra.notification.frame.Response
import com.elletra.notification.frame.canceled

class ProtectUserInterceptor(
    private val createUserProtection: Long,
    private val config: OutlineNotification.Builder,
    private val iNotificationDataSourceProvider: INotificationDataSourceProvider?,

    ) : Interceptor {
    override suspend fun intercept(chain: Interceptor.Chain, request: Request): Response {
        // and is a plain infix call, so both conditions are always evaluated.
        val enable = NotificationPermUtil.allowFloatingPermission(Global.cxt)
            .and(config.floatingNotificationEnable)

        return if (
            enable &&
            iNotificationDataSourceProvider?.protectUser(createUserProtection) == true//启用了浮窗权限并且在保护期内
        ) {
            if (BuildConfig.OPEN_LOGGER) {
                Log.e("Notification-----", "ProtectUserInterceptor this is a new user, intercept event", null)
            }
            IEventLoggerManager.get().firebaseEvent("pop_limitation", "scences_protect_user", "protecting")
            request.canceled()
        } else {
            chain.process(request)
        }
    }
}
