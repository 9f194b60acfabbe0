/*
 * Runs as an async startup step after BaseInitializer, and only when the network_traffic
 * preference is true or unset. It polls once a minute until notifications are allowed, then starts
 * and binds the foreground service only if checkVersionThenCake returns false. Afterwards it
 * registers a lifecycle callback that restarts the service on every activity resume.
 */
package com.elletra.notification.initializer

import android.app.Activity
import android.app.Application
import android.content.Context
import androidx.startup.Initializer
import com.ixvodor.base.cst.Global
import com.ixvodor.base.initializer.BaseAsyncInitializer
import com.ixvodor.base.utils.NotificationPermUtil
import com.ixvodor.browser.common.PrefHelper
import com.ixvodor.browser.initializer.BaseInitializer
import com.elletra.notification.manager.WsNotificationManager
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method
import java.lang.reflect.Proxy
import kotlinx.coroutines.delay

class KeepNotificationAliveInitializer : BaseAsyncInitializer<Unit>() {

	/**
	 * Its invoke does nothing, so each proxied callback method becomes a no-op.
	 */
	private object NoOpDelegate : InvocationHandler {
		override fun invoke(proxy: Any?, method: Method?, args: Array<Any?>?) {}
	}

	override fun dependencies(): MutableList<Class<out Initializer<*>>> {
		return mutableListOf(BaseInitializer::class.java)
	}

	override suspend fun performInitialization(context: Context) {
		//不需要常驻进程
		//全局网络流量设置为0标识不需要进程自启动保活
		if (!PrefHelper.read("network_traffic", true)) return

		// Without permission this loops forever and restartService is never reached.
		while (true) {
			if (NotificationPermUtil.allowNotificationPermission(Global.cxt)) {
				NotificationPermUtil.checkVersionThenCake().takeIf { !it }?.let {
					val wsNotificationManager = WsNotificationManager
					wsNotificationManager.startForegroundService()
					wsNotificationManager.bindServiceForKeepAlive()
				}
				break
			}
			//每分钟轮询一次通知权限是否开启
			delay(60 * 1000L)
		}
		restartService()
	}

	private fun restartService() {
		// The proxy supplies empty bodies for every lifecycle method, so the delegating object
		// below overrides only onActivityResumed.
		val noOpDelegate = Proxy.newProxyInstance(
			Application.ActivityLifecycleCallbacks::class.java.classLoader,
			arrayOf(Application.ActivityLifecycleCallbacks::class.java),
			NoOpDelegate
		) as Application.ActivityLifecycleCallbacks

		Global.cxt.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks by noOpDelegate {
			override fun onActivityResumed(activity: Activity) {
				WsNotificationManager.reStartFgService(activity)
			}
		})
	}
}
