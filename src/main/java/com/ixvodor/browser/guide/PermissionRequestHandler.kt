/*
 * Builds and runs chains of permission-request dialog handlers for the splash and home screens. It
 * picks them from permission type keys that come from a fixed list or from cloud config.
 * generateDialogs turns the keys into handlers, buildChain links each handler to the next, and the
 * show functions start the head with handleRequest. Preferences record when a new user first
 * reached home and when the daily old-user flow last ran, and these gate each flow. After a
 * settings screen is opened, loopCheckPermGrantStatus polls that permission in one shared job,
 * logs the result and relaunches the original screen.
 */
package com.ixvodor.browser.guide

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.text.format.DateUtils
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.adjust.sdk.Adjust
import com.ixvodor.base.BuildConfig
import com.ixvodor.base.cst.Global
import com.ixvodor.base.ext.isKeepLive
import com.ixvodor.base.service.ICloudManager
import com.ixvodor.base.service.IEventLoggerManager
import com.ixvodor.base.utils.NotificationPermUtil
import com.ixvodor.browser.MainActivity
import com.ixvodor.browser.common.BrowserHelper
import com.ixvodor.browser.common.PrefHelper
import com.ixvodor.browser.dialog.RequestNotifyManagePermDialog
import com.ixvodor.browser.splash.SplashActivity
import com.elletra.ad.utils.AdjustHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.graphics.path.PathOps

const val TAG = "DialogHandler"

/**
 * Permission type keys, compared with the entries of the cloud home-flow list in the when branches
 * below.
 */
private const val TYPE_NOTIFICATION_MANAGE = "permiss_notimanage"
private const val TYPE_NOTIFY = "permiss_noti"
private const val TYPE_APP_WIDGET = "permiss_widget"
const val TYPE_FLOATING = "permiss_flowindow"
private const val TYPE_DEFAULT_BROWSER = "permiss_defaultset"

/**
 * One poll job shared by all callers; starting a new poll cancels the previous one, so only one
 * permission is watched at a time.
 */
private var loopCheckPermissionJob: Job? = null

/**
 * 回到原来的页面
 */
fun backOriginalActivity(activity: FragmentActivity) {
    // A splash screen relaunches SplashActivity; any other activity relaunches MainActivity.
    if (activity is SplashActivity) {
        activity.startActivity(Intent(activity, SplashActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        })
    } else {
        activity.startActivity(Intent(activity, MainActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        })
    }
}

internal fun showNtManagePermDialog(act: FragmentActivity, nextHandler: DialogHandler? = null) {
    val requestNotifyPermDialog = RequestNotifyManagePermDialog()
    // Adjust is set up here only when the dialog opens on the splash screen and Global reports it
    // not yet initialized; the show event is also logged only on splash.
    if (act is SplashActivity) {
        Global.run {
            if (BuildConfig.OPEN_LOGGER) Log.e("adjust_init","At splash page,when notification manager dialog popup, memory variable initializedAdjust value is $initializedAdjust")
            if (!initializedAdjust) {
                if (BuildConfig.OPEN_LOGGER) Log.e("adjust_init","At splash page start init adjust...")
                AdjustHelper.initAdjust(act, "notification_manager_dialog")
                Adjust.onResume()
                if (BuildConfig.OPEN_LOGGER) Log.e("adjust_init","At splash page invoke Adjust.onResume")
            }
        }
        IEventLoggerManager.get().firebaseEvent("permiss_show", "noti_manage")
    }
    requestNotifyPermDialog.cancelCallback = {
        if (act.isKeepLive()) {
            backOriginalActivity(act)
            // Posted rather than called directly, so the next handler runs on a later UI-thread
            // message after the relaunch is started, and only if the activity is still alive.
            delayOperate(act) { nextHandler?.handleRequest() }
        }
    }
    requestNotifyPermDialog.sureCallback = {
        if (act.isKeepLive()) {
            act.startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                data = Uri.parse("package:${act.packageName}")
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            })
            // The next handler is queued before the relaunch and polling start, but it runs only
            // after this callback returns and the post is processed.
            delayOperate(act) { nextHandler?.handleRequest() }
            backOriginalActivity(act)
            // Polls for about 15 s to report whether notification access was turned on in the
            // settings screen.
            loopCheckPermGrantStatus(TYPE_NOTIFICATION_MANAGE, act)
        }
    }
    requestNotifyPermDialog.show(act.supportFragmentManager, "notify_manage")
}

fun prepareOldUserHomePermFlow(activity: AppCompatActivity): DialogHandler? {
    // True when the stored time is today, meaning the old-user flow already ran today; the default
    // 0 (never run) is not today, so the flow goes on.
    val isFirst = DateUtils.isToday(PrefHelper.read("user_today_first_into_home_time", 0L))
    if (isFirst) {
        return null
    }
    val permInHomeFlow = ICloudManager.get().getPermissionInHomeFLow()
    if (permInHomeFlow.isEmpty()) {
        return null
    }
    val filterList = ArrayList<DialogHandler>()
    // Walks the cloud order and keeps only the first type whose permission is still missing; break
    // leaves the for loop, so at most one handler is collected. Example: for [permiss_noti,
    // permiss_defaultset] with notifications already allowed and another default browser, only the
    // default-browser handler is chosen.
    for (type in permInHomeFlow) {
        when (type) {
            TYPE_NOTIFICATION_MANAGE -> {
                if (!NotificationPermUtil.isNotificationServiceEnabled(activity)) {
                    filterList.add(NotificationManageDialogHandler(activity))
                    break
                }
            }

            TYPE_NOTIFY -> {
                if (!NotificationPermUtil.allowNotificationPermission(activity)) {
                    filterList.add(NotificationDialogHandler(activity))
                    break
                }
            }

            TYPE_FLOATING -> {
                if (!NotificationPermUtil.allowFloatingPermission(activity) && canShowFloatWindowFunction()) {
                    filterList.add(FloatingWindowDialogHandler(activity, true))
                    break
                }
            }

            TYPE_APP_WIDGET -> {
                // The widget type is taken with no check, so once it is reached, later types in
                // the list are never looked at.
                filterList.add(AppWidgetDialogHandler(activity))
                break
            }

            TYPE_DEFAULT_BROWSER -> {
                if (!BrowserHelper.defaultBrowserIsMySelf()) {
                    filterList.add(DefaultBrowserDialogHandler(activity))
                    break
                }
            }
        }
    }
    if (filterList.isEmpty()) {
        return null
    }
    // A one-element chain, so the returned handler has no next link.
    return buildChain(listOf(filterList.first()))
}

fun canShowFloatWindowFunction(): Boolean {
    // The floating window needs API level 29 or higher and the cloud flag; if either is missing,
    // this returns false.
    if (Build.VERSION.SDK_INT < 29 || !ICloudManager.get().getCloudConfigByKeyBool("floating_notification_enablement")) {
        return false
    }
    return true
}

/**
 * 新用户首次进入首页时，按云端配置生成权限弹窗链
 */
fun prepareNewUserHomePermFlow(activity: AppCompatActivity): DialogHandler? {
    // Runs once per preference store: the flag is set before building, so later calls return null.
    // The entry time written here makes isNewUser true for the rest of that day.
    if (PrefHelper.read("new_user_into_home", false).not()) {
        PrefHelper.write("new_user_into_home", true)
        PrefHelper.write("new_user_enter_home_time", System.currentTimeMillis())
        // Unlike the old-user flow, this chains every cloud type that passes generateDialogs'
        // filters, in cloud order, without checking whether a permission is already granted.
        return buildChain(generateDialogs(activity, ICloudManager.get().getPermissionInHomeFLow(), true))
    }
    return null
}

/**
 * 首页权限处理流程开关
 */
fun showNewUserPermFlow(handler: DialogHandler?) {
    // A null handler means there is nothing to show, and nothing happens.
    handler?.handleRequest()
}

/**
 * 每日首页（老用户不设置权限的）权限处理流程开关
 */
fun showOldUserPermFlow(handler: DialogHandler?) {
    val isFirstToday = DateUtils.isToday(PrefHelper.read("user_today_first_into_home_time", 0L))
    if (isFirstToday) {
        return
    }
    // The time is written after the chain starts, so a second call on the same day returns early;
    // prepareOldUserHomePermFlow reads the same key and returns null once this write is made.
    handler?.handleRequest()
    PrefHelper.write("user_today_first_into_home_time", System.currentTimeMillis())
}

fun delayOperate(activity: FragmentActivity?, run: () -> Unit) {
    // Posting to the decor view defers the work to a later UI-thread message; with no activity or
    // window, nothing runs. Liveness is checked again at run time because the activity may finish
    // in between, and any exception from the work is swallowed and logged only when OPEN_LOGGER is
    // on.
    activity?.window?.decorView?.post {
        if (activity.isKeepLive()) {
            try {
                run.invoke()
            } catch (e: Exception) {
                if (BuildConfig.OPEN_LOGGER) PathOps.logError("delayOperate exception:", null, e.message, TAG)
            }
        }
    }
}

/**
 * 用户是否是当天新用户
 */
fun isNewUser() = DateUtils.isToday(PrefHelper.read("new_user_enter_home_time", System.currentTimeMillis()))

/**
 * 流程启动初始化
 */
fun dealNewUserSplashPermRequestFlow(activity: AppCompatActivity) {
    // The splash flow uses a fixed order: notification, then floating window, then notification
    // access. The widget and default-browser types never appear here.
    val dialogs = generateDialogs(activity,
        mutableListOf(
            TYPE_NOTIFY,
            TYPE_FLOATING,
            TYPE_NOTIFICATION_MANAGE
        ), false)
    // Nothing happens when no handler is generated.
    buildChain(dialogs)?.handleRequest()
}

private fun buildChain(dialogs: List<DialogHandler>): DialogHandler? {
    // Links each handler to the one after it and returns the head. Example: [A, B, C] has
    // lastIndex 2, so i runs 0 and 1, setting A→B and B→C, and A is returned; a single item gets
    // no link.
    if (dialogs.isEmpty()) return null
    val last = dialogs.lastIndex
    for (i in 0..<last) {
        dialogs[i].setNextDialogHandler(dialogs[i + 1])
    }
    return dialogs.first()
}

private fun generateDialogs(activity: AppCompatActivity, permList: List<String>, currentIsMainPage: Boolean): MutableList<DialogHandler> {
    val dialogList = mutableListOf<DialogHandler>()
    if (permList.isEmpty()) return dialogList
    // Keeps input order; unknown keys are skipped, and repeated keys create repeated handlers.
    permList.forEach {
        when (it) {
            TYPE_APP_WIDGET -> {
                // The widget prompt is added only on the main page, and only when the recorded
                // entry day is not today.
                if (currentIsMainPage && !isNewUser()) dialogList.add(AppWidgetDialogHandler(activity))
            }

            TYPE_DEFAULT_BROWSER -> dialogList.add(DefaultBrowserDialogHandler(activity))

            TYPE_NOTIFY -> dialogList.add(NotificationDialogHandler(activity))

            // The boolean tells the handler whether the activity is MainActivity.
            TYPE_FLOATING -> if (canShowFloatWindowFunction()) dialogList.add(FloatingWindowDialogHandler(activity, activity is MainActivity))

            TYPE_NOTIFICATION_MANAGE -> dialogList.add(NotificationManageDialogHandler(activity))
        }
    }
    if (BuildConfig.OPEN_LOGGER) Log.e("RequestHandler", "${activity.componentName} dialogList:$dialogList")
    return dialogList
}

fun loopCheckPermGrantStatus(type: String, activity: FragmentActivity?) {
    activity ?: return
    loopCheckPermissionJob?.cancel()
    // The job lives in the activity's lifecycle scope, so it also ends when that scope is
    // cancelled.
    loopCheckPermissionJob = activity.lifecycleScope.launch(Dispatchers.IO) {
        var count = 0
        while (true) {
            // Each pass waits 500 ms first, so the first check comes at about 0.5 s.
            delay(500L)
            // -------- 循环检测权限 -----------
            val permIsGranted = when (type) {
                TYPE_FLOATING -> NotificationPermUtil.allowFloatingPermission(activity)
                TYPE_NOTIFY -> NotificationPermUtil.allowNotificationPermission(activity)
                TYPE_NOTIFICATION_MANAGE -> NotificationPermUtil.isNotificationServiceEnabled(activity)
                else -> true
            }
            when {
                // 轮询次数达到上限 或者流程终止
                count >= 30 || !activity.isKeepLive() -> {
                    // count grows only on passes where the permission is still missing, so the
                    // limit is about 30 passes, roughly 15 s. The limit is checked before the
                    // grant, so a grant first seen after the limit is not logged.
                    loopCheckPermissionJob?.cancel()
                    break
                }

                permIsGranted -> {
                    loopCheckPermissionJob?.cancel()
                    // Each known type reads the permission again, logs a success or failure event,
                    // then ends the coroutine with return@launch.
                    when (type) {
                        TYPE_NOTIFY -> {
                            if (!NotificationPermUtil.allowNotificationPermission(activity)) {
                                IEventLoggerManager.get().firebaseEvent("notify_turnon_failed")
                            } else {
                                IEventLoggerManager.get().firebaseEvent("notify_permiss_accept")
                            }
                            return@launch
                        }

                        TYPE_FLOATING -> {
                            if (!NotificationPermUtil.allowFloatingPermission(activity)) {
                                IEventLoggerManager.get().firebaseEvent("hover_turnon_failed")
                            } else {
                                IEventLoggerManager.get().firebaseEvent("hover_permiss_accept")
                            }
                            return@launch
                        }

                        TYPE_NOTIFICATION_MANAGE -> {
                            if (!NotificationPermUtil.isNotificationServiceEnabled(activity)) {
                                IEventLoggerManager.get().firebaseEvent("noti_manage_turnon_failed")
                            } else {
                                IEventLoggerManager.get().firebaseEvent("noti_manage_permiss_accept")
                            }
                            return@launch
                        }
                    }
                }

                type == TYPE_FLOATING -> {
                    // Floating-window polls relaunch the original screen at passes 5, 10 and 15,
                    // about 2.5, 5 and 7.5 s in.
                    when (++count) {
                        5, 10, 15 -> {
                            backOriginalActivity(activity)
                        }
                    }
                }

                else -> {
                    // For other types, the screen is brought back after polls 5 and 10,
                    // about 2.5 s and 5 s.
                    when (++count) {
                        5, 10 -> {
                            backOriginalActivity(activity)
                        }
                    }
                }
            }
        }
    }
}
