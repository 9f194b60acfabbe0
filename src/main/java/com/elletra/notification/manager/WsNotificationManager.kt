/*
 * Keeps two Android services attached to the app through one process-wide object, using the
 * context from Global.cxt for every bind, unbind, start and stop call. Each ServiceConnection
 * rebinds its own service when the system reports that the binding died or the service
 * disconnected, so once bound, a connection keeps reconnecting until it is explicitly unbound.
 * startForegroundService tries to start the tool notification service and binds it instead if
 * starting throws, recording which path was taken in bindStyleForTool. stopForegroundService drops
 * both bindings, stops the tool service and cancels its refresh loop, while
 * restartForegroundService binds both again and restarts that loop.
 */
package com.elletra.notification.manager

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Build
import android.util.Log
import app.keepalive.service.RestartForegroundService
import com.ixvodor.base.BuildConfig
import com.ixvodor.base.cst.Global
import com.ixvodor.base.service.INotificationSer
import com.elletra.notification.service.ForegroundServiceForToolNotification
import com.elletra.notification.service.KeepAliveService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.lang.reflect.Proxy

object WsNotificationManager {

    // Callbacks not overridden here are forwarded to a proxy that does nothing
    private val bindKeepAliveConn = object : ServiceConnection by (Proxy.newProxyInstance(
        ServiceConnection::class.java.classLoader,
        arrayOf(ServiceConnection::class.java)
    ) { _, _, _ -> } as ServiceConnection) {
        // The dead binding is released before binding again, so the same connection object is
        // registered afresh; if the unbind step throws, a bind is still attempted.
        override fun onBindingDied(name: ComponentName?) {
            try {
                unBindServiceForKeepAlive()
                bindServiceForKeepAlive()
            } catch (e: Throwable) {
                bindServiceForKeepAlive()
            }
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            try {
                unBindServiceForKeepAlive()
                bindServiceForKeepAlive()
            } catch (e: Throwable) {
                bindServiceForKeepAlive()
            }
        }
    }

    // Callbacks not overridden here are forwarded to a proxy that does nothing
    private val notiToolConn = object : ServiceConnection by (Proxy.newProxyInstance(
        ServiceConnection::class.java.classLoader,
        arrayOf(ServiceConnection::class.java)
    ) { _, _, _ -> } as ServiceConnection) {
        // Like the keep-alive connection, the died binding is released first and then bound again.
        override fun onBindingDied(name: ComponentName?) {
            // Unlike the other callbacks here this one has no try/catch, but both helpers it calls
            // already swallow their own exceptions.
            unBindServiceForPerToolNtf()
            bindServiceForPerToolNtf()
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            try {
                unBindServiceForPerToolNtf()
                bindServiceForPerToolNtf()
            } catch (e: Throwable) {
                unBindServiceForPerToolNtf()
                bindServiceForPerToolNtf()
            }
        }
    }

    /**
     * BIND_AUTO_CREATE creates the service if it is not running; any exception is swallowed, so
     * callers get no sign that binding failed.
     */
    private fun bindServiceForPerToolNtf() {
        try {
            val cxt = Global.cxt
            cxt.bindService(
                Intent(cxt, ForegroundServiceForToolNotification::class.java),
                notiToolConn,
                Context.BIND_AUTO_CREATE
            )
        } catch (e: Throwable) {
        }
    }

    /**
     * These constants mark how the tool service was brought up: 0 not yet, 1 started with a start
     * call, 2 bound after the start call threw.
     */
    const val serviceNoStart = 0 //服务未启动
    const val startServiceByStart = 1
    const val startServiceByBind = 2
    /**
     * Holds one of the three constants above; in this object only startToolFgServices and
     * resetStartToolService write it.
     */
    var bindStyleForTool = serviceNoStart //Tool Notification开启状态

    /**
     * Nothing in this object sets this to true; resetStartToolService only clears it.
     */
    var isStartServiceForTool = false


    /**
     * Returns both status fields to their initial values without stopping or unbinding the
     * service.
     */
    fun resetStartToolService(){
        bindStyleForTool = serviceNoStart
        isStartServiceForTool = false
    }

    private fun startToolFgServices() {
        try {
            val cxt = Global.cxt
            try {
                val intent = Intent(cxt, ForegroundServiceForToolNotification::class.java)
                // The state is set before the start call, so a throwing start ends in the catch
                // below, which overwrites it; for example, a start that throws on Android O leaves
                // bindStyleForTool at 2 with the service bound.
                bindStyleForTool = startServiceByStart //启动
                // From Android O (API 26) the foreground variant is used, which requires the
                // started service to call startForeground shortly after; older versions use a
                // plain startService.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    if (BuildConfig.OPEN_LOGGER) {
                        Log.e(
                            "WsNotificationManager",
                            "notificationService startForegroundServiceTool: $bindStyleForTool"
                        )
                    }
                    cxt.startForegroundService(intent)
                } else {
                    if (BuildConfig.OPEN_LOGGER) {
                        Log.e(
                            "WsNotificationManager",
                            "notificationService startServiceTool: $bindStyleForTool"
                        )
                    }
                    cxt.startService(intent)
                }
            } catch (e: Throwable) {
                bindStyleForTool = startServiceByBind
                if (BuildConfig.OPEN_LOGGER) {
                    Log.e(
                        "WsNotificationManager",
                        "notificationService bindServiceForPerToolNtf:  $bindStyleForTool"
                    )
                }
                bindServiceForPerToolNtf()
            }
        } catch (e: Throwable) {
        }
    }

    /**
     * Both branches call stopService the same way and differ only in log text.
     */
    private fun stopToolFgService() {
        val cxt = Global.cxt
        try {
            val intent = Intent(cxt, ForegroundServiceForToolNotification::class.java)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                if (BuildConfig.OPEN_LOGGER) {
                    Log.e(
                        "WsNotificationManager",
                        "notificationService stopCleanFgServices"
                    )
                }
                cxt.stopService(intent)
            } else {
                if (BuildConfig.OPEN_LOGGER) {
                    Log.e(
                        "WsNotificationManager",
                        "notificationService stopCleanFgServices:"
                    )
                }
                cxt.stopService(intent)
            }
        } catch (e: Throwable) {
            if (BuildConfig.OPEN_LOGGER) {
                Log.e(
                    "WsNotificationManager",
                    "notificationService unBindServiceForPerToolNtf:"
                )
            }
        }
    }

    /**
     * unbindService throws when the connection is not registered; swallowing that lets this run
     * even if the keep-alive service was never bound.
     */
    private fun unBindServiceForKeepAlive() {
        try {
            val cxt = Global.cxt
            cxt.unbindService(bindKeepAliveConn)
        } catch (e: Throwable) {
        }
    }

    fun unBindServiceForPerToolNtf() {
        try {
            val cxt = Global.cxt
            cxt.unbindService(notiToolConn)
        } catch (e: Throwable) {
        }
    }

    fun bindServiceForKeepAlive() {
        try {
            val cxt = Global.cxt
            cxt.bindService(
                Intent(cxt, KeepAliveService::class.java),
                bindKeepAliveConn,
                Context.BIND_AUTO_CREATE
            )
        } catch (e: Throwable) {
        }
    }

    /**
     * 前台服务
     */
    fun reStartFgService(activity: Activity) {
        // The work is launched on the IO dispatcher, so this returns at once; the
        // RestartForegroundService built from the activity is invoked as a function.
        CoroutineScope(Dispatchers.IO).launch {
            RestartForegroundService(activity)()
        }
    }

    /**
     * 前台服务
     */
    fun restartForegroundService() {
        // Unlike startForegroundService, this path only binds and never calls startService, and it
        // leaves bindStyleForTool unchanged.
        try {
            bindServiceForKeepAlive()
            bindServiceForPerToolNtf()
            ForegroundServiceForToolNotification.startLoopTrafficRefresh()
        } catch (e: Throwable) {
        }
    }

    /**
     * 开启个性化前台服务
     */
    fun startForegroundService() {
        startToolFgServices()
    }

    /**
     * 结束个性化前台服务
     */
    fun stopForegroundService() {
        // Unbinding comes before stopToolFgService because a service still bound with
        // BIND_AUTO_CREATE keeps running after stopService. One try wraps every step, so if the
        // notification lookup or cancel throws, the service is not stopped and the refresh loop is
        // not cancelled.
        try {
            unBindServiceForKeepAlive()
            unBindServiceForPerToolNtf()
            val notification: INotificationSer = INotificationSer.get()
            notification.cancelNotificationById(112211)
            stopToolFgService()
            ForegroundServiceForToolNotification.cancelLoopTrafficRefresh()
        } catch (e: Throwable) {
        }
    }
}
