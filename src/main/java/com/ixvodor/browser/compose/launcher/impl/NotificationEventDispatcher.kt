/*
 * Turns the intent that opened or re-entered the host activity into navigation. When the activity
 * is created, and on each new intent, it reads the extras, logs a click event and either starts
 * the matching activity with FLAG_ACTIVITY_NEW_TASK or asks navigationTo for an in-app screen.
 * triggerEvent is the single entry point. A serialized Message with a "from" extra goes to
 * handleEvent for "alarm" and "pop", or to handlePushEvent for "push", and both end in handleJump,
 * which picks the target from the message type. The "remote_operation", "src" and "remote_news"
 * extras are checked separately afterwards, so one intent can start several screens.
 */
package com.ixvodor.browser.compose.launcher.impl

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.lifecycle.LifecycleOwner
import com.ixvodor.base.BuildConfig
import com.ixvodor.base.compose.router.Screen
import com.ixvodor.base.service.IEventLoggerManager
import com.ixvodor.browser.common.ActionDealWithStandardActivity
import com.ixvodor.browser.common.ActionPriorityContentStandardActivity
import com.ixvodor.browser.compose.launcher.SimpleLifecycleLauncher
import com.ixvodor.browser.search.SearchActivity
import com.ixvodor.browser.webview.BrowserActivity
import com.ixvodor.browser.webview.WebGameContainerActivity
import com.elletra.game.quiz.ui.GameQuizActivity
import com.elletra.notification.message.BrowserClear
import com.elletra.notification.message.DeviceState
import com.elletra.notification.message.GameBlockElimination
import com.elletra.notification.message.KillDomainProcess
import com.elletra.notification.message.Message
import com.elletra.notification.message.MessageType
import com.elletra.notification.message.NetSpeedState
import com.elletra.notification.message.News
import com.elletra.notification.message.PowerBank
import com.elletra.notification.message.PowerSaver
import com.elletra.notification.message.Question
import com.elletra.notification.message.Video
import com.elletra.tools.common.ActionDealWithActivity
import com.elletra.tools.common.ActionPriorityContentActivity
import com.elletra.tools.traffic.TrafficActivity
import com.elletra.tools.type.ToolsType
import logging.LogUtils

/**
 * 通知消息分发逻辑实现
 *
 * @param appCompatActivity 上下文
 * @param navigationTo  路由跳转事件回调
 */
class NotificationEventDispatcher(
    private val appCompatActivity: AppCompatActivity,
    private val navigationTo: (screen: Screen) -> Unit,
) : SimpleLifecycleLauncher(appCompatActivity) {
    // 消息事件处理
    private fun handleEvent(message: Message, intent: Intent, source: String) {
        // handleEvent logs the click first and then jumps, so the event is recorded even when the
        // jump opens nothing, such as a News message without a browserUrl.
        val messageType = message.messageType
        val defaultMessage = message.default
        // A missing "floating" extra reads as false, so the platform is "1". Only an explicit true
        // gives "2". handlePushEvent uses the labels "window" and "system" for the same flag
        // instead.
        val platform = if (intent.getBooleanExtra("floating", false)) "2" else "1"
        val from = intent.getStringExtra("from")
        IEventLoggerManager.get().firebaseEvent(
            eventName = messageType.clickName(defaultMessage),
            platform,
            fromBy = from
        )
        // source is the entrance string from triggerEvent ("alarm" or "pop"). The tool branches in
        // handleJump forward it as the "source" extra.
        handleJump(messageType, message, source)
    }

    // 消息跳转
    private fun handleJump(messageType: MessageType, message: Message, source: String) {
        // Each message type maps to one target activity. The tool branches share the extras
        // tools_type (a ToolsType name), isNewUser false, isFromNotification true and the caller's
        // source. The receiving activity is told which tool to show only through tools_type, since
        // several branches share one activity class.
        val activity = appCompatActivity

        // The when is a statement with no else branch, so a type that matches no branch starts
        // nothing. News is matched by type, while Video and GameBlockElimination are matched by
        // equality.
        when (messageType) {
            is News, Video -> {
                val url = message.browserUrl
                // News and Video messages with a null browserUrl are dropped silently, with no
                // fallback screen.
                if (url != null) {
                    BrowserActivity.start(activity, url)
                }
            }

            is Question -> {

                // 问答游戏
                val params = bundleOf(
                    "id" to message.questionId,
                    "source" to "question_notification"
                )

                // The question branch passes the message's questionId and the fixed source
                // "question_notification" rather than the caller's source.
                val trgIntent = Intent(
                    activity,
                    GameQuizActivity::class.java
                )
                // The activity is started from the host activity but still in a new task, as every
                // branch here does.
                trgIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                if (params == null) {
                    activity.startActivity(trgIntent)
                } else {
                    trgIntent.putExtras(params)
                    activity.startActivity(trgIntent)
                }
            }

            is PowerBank, is PowerSaver -> {

                val params = bundleOf(
                    "tools_type" to ToolsType.BatteryCheck.name,
                    "isNewUser" to false,
                    "isFromNotification" to true,
                    "source" to source
                )

                // PowerBank and PowerSaver both land on the battery check in
                // ActionDealWithStandardActivity. The "bt" permanent shortcut opens the same
                // screen.
                val trgIntent = Intent(
                    activity,
                    ActionDealWithStandardActivity::class.java
                )
                trgIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                if (params == null) {
                    activity.startActivity(trgIntent)
                } else {
                    trgIntent.putExtras(params)
                    activity.startActivity(trgIntent)
                }
            }

            is BrowserClear -> {
                val params = bundleOf(
                    "tools_type" to ToolsType.BrowserData.name,
                    "isNewUser" to false,
                    "isFromNotification" to true,
                    "source" to source
                )

                // BrowserClear uses the Standard variant of the priority-content activity.
                // NetSpeedState uses the non-Standard ActionPriorityContentActivity.
                val trgIntent = Intent(
                    activity,
                    ActionPriorityContentStandardActivity::class.java
                )
                trgIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                if (params == null) {
                    activity.startActivity(trgIntent)
                } else {
                    trgIntent.putExtras(params)
                    activity.startActivity(trgIntent)
                }
            }

            is DeviceState -> {
                val params = bundleOf(
                    "tools_type" to ToolsType.DeviceStatus.name,
                    "isNewUser" to false,
                    "isFromNotification" to true,
                    "source" to source
                )

                // DeviceState and KillDomainProcess share ActionDealWithActivity and differ only
                // in tools_type (DeviceStatus vs Process).
                val trgIntent = Intent(
                    activity,
                    ActionDealWithActivity::class.java
                )
                trgIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                if (params == null) {
                    activity.startActivity(trgIntent)
                } else {
                    trgIntent.putExtras(params)
                    activity.startActivity(trgIntent)
                }
            }

            is NetSpeedState -> {
                val params = bundleOf(
                    "tools_type" to ToolsType.NetSpeed.name,
                    "isNewUser" to false,
                    "isFromNotification" to true,
                    "source" to source
                )

                val trgIntent = Intent(
                    activity,
                    ActionPriorityContentActivity::class.java
                )
                trgIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                if (params == null) {
                    activity.startActivity(trgIntent)
                } else {
                    trgIntent.putExtras(params)
                    activity.startActivity(trgIntent)
                }
            }

            is KillDomainProcess -> {
                val params = bundleOf(
                    "tools_type" to ToolsType.Process.name,
                    "isNewUser" to false,
                    "isFromNotification" to true,
                    "source" to source
                )

                val trgIntent = Intent(
                    activity,
                    ActionDealWithActivity::class.java
                )
                trgIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                if (params == null) {
                    activity.startActivity(trgIntent)
                } else {
                    trgIntent.putExtras(params)
                    activity.startActivity(trgIntent)
                }
            }

            GameBlockElimination -> {
                // This branch passes only "url". Unlike the News branch it does not check
                // browserUrl for null, so the game container starts even with a null url extra.
                val params = bundleOf(
                    "url" to message.browserUrl
                )

                val trgIntent = Intent(
                    activity,
                    WebGameContainerActivity::class.java
                )
                trgIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                if (params == null) {
                    activity.startActivity(trgIntent)
                } else {
                    trgIntent.putExtras(params)
                    activity.startActivity(trgIntent)
                }
            }

        }
    }


    // 消息事件处理 2
    private fun handlePermanentEvent(it: String, intent: Intent) {
        // Routes the "src" extra of permanent-notification shortcuts. No click event is logged
        // here, and no tool branch passes a "source" extra. "clean", "browser_clear", "pro" and
        // "speed" also omit isFromNotification. Unknown values start nothing.
        val activity = appCompatActivity

        when (it) {
            "search" -> {
                // "search" opens SearchActivity with no extras.
                val trgIntent = Intent(
                    activity,
                    SearchActivity::class.java
                )
                trgIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                activity.startActivity(trgIntent)
            }

            "bt" -> {
                // Same target and tools_type as the PowerBank branch of handleJump, minus the
                // source extra.
                val params = bundleOf(
                    "tools_type" to ToolsType.BatteryCheck.name,
                    "isNewUser" to false,
                    "isFromNotification" to true,
                )
                val trgIntent = Intent(
                    activity,
                    ActionDealWithStandardActivity::class.java
                )
                trgIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                if (params == null) {
                    activity.startActivity(trgIntent)
                } else {
                    trgIntent.putExtras(params)
                    activity.startActivity(trgIntent)
                }
            }

            "wb" -> {
                // Recognised source with nothing to open
            }

            "clean" -> {
                // "clean" is the only path here that uses ToolsType.NtfClean. It shares
                // ActionPriorityContentActivity with "speed".
                val params = bundleOf(
                    "tools_type" to ToolsType.NtfClean.name,
                    "isNewUser" to false,
                )

                val trgIntent = Intent(
                    activity,
                    ActionPriorityContentActivity::class.java
                )
                trgIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                if (params == null) {
                    activity.startActivity(trgIntent)
                } else {
                    trgIntent.putExtras(params)
                    activity.startActivity(trgIntent)
                }
            }

            "browser_clear" -> {
                // 数据清理页面
                val params = bundleOf(
                    "tools_type" to ToolsType.BrowserData.name,
                    "isNewUser" to false,
                )

                val trgIntent = Intent(
                    activity,
                    ActionPriorityContentStandardActivity::class.java
                )
                trgIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                if (params == null) {
                    activity.startActivity(trgIntent)
                } else {
                    trgIntent.putExtras(params)
                    activity.startActivity(trgIntent)
                }
            }

            "pro" -> {
                val params = bundleOf(
                    "tools_type" to ToolsType.Process.name,
                    "isNewUser" to false,
                )

                val trgIntent = Intent(
                    activity,
                    ActionDealWithActivity::class.java
                )
                trgIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                if (params == null) {
                    activity.startActivity(trgIntent)
                } else {
                    trgIntent.putExtras(params)
                    activity.startActivity(trgIntent)
                }
            }

            "speed" -> {
                val params = bundleOf(
                    "tools_type" to ToolsType.NetSpeed.name,
                    "isNewUser" to false,
                )

                val trgIntent = Intent(
                    activity,
                    ActionPriorityContentActivity::class.java
                )
                trgIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                if (params == null) {
                    activity.startActivity(trgIntent)
                } else {
                    trgIntent.putExtras(params)
                    activity.startActivity(trgIntent)
                }
            }

            "traffic" -> {
                // 流量监控页面
                val params = bundleOf(
                    "source" to "notification_tool",
                )

                // The traffic screen gets only the fixed source "notification_tool", not a
                // tools_type.
                val trgIntent = Intent(
                    activity,
                    TrafficActivity::class.java
                )
                trgIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                if (params == null) {
                    activity.startActivity(trgIntent)
                } else {
                    trgIntent.putExtras(params)
                    activity.startActivity(trgIntent)
                }
            }
        }
    }

    // push 消息
    private fun handlePushEvent(message: Message, intent: Intent, source: String) {
        // Push clicks use the labels "window" and "system" for the floating flag, where
        // handleEvent uses "2" and "1".
        val platform = if (intent.getBooleanExtra("floating", false)) {
            "window"
        } else {
            "system"
        }
        // A missing remote_contentId becomes "", which decides formality. For example, "" gives
        // "fire", while any non-empty id such as "abc" gives "cms" and is also logged as style.
        val style = intent.getStringExtra("remote_contentId") ?: ""
        val messageType = message.messageType
        if (messageType != null) {
            // Unlike handleEvent, the jump happens before the event is logged.
            handleJump(messageType, message, source)

            val ft = if (style == "") {
                "fire"
            } else {
                "cms"
            }
            // type comes from messageType(). Types without a statistics name, such as News or
            // Question, are logged as "".
            IEventLoggerManager.get().firebaseEvent(
                eventName = "push_click",
                "style" to style,
                "platform" to platform,
                "type" to (messageType(messageType) ?: ""),
                "formality" to ft
            )
        } else {
            // Without a message type, nothing is opened, and the event carries type "else" and no
            // style.
            IEventLoggerManager.get().firebaseEvent(
                eventName = "push_click",
                "type" to "else",
                "platform" to platform,
                "formality" to if (style.isNotEmpty()) {
                    "cms"
                } else {
                    "fire"
                }
            )
        }
    }

    // 推送类型对应的统计名称
    private fun messageType(remoteType: MessageType): String? {
        // Types are compared by equality. PowerSaver and PowerBank both give "battery", and any
        // type not listed gives null, which handlePushEvent logs as "".
        return when {
            remoteType == PowerSaver || remoteType == PowerBank -> {
                "battery"
            }

            remoteType == DeviceState -> {
                "status"
            }

            remoteType == NetSpeedState -> {
                "speed"
            }

            remoteType == BrowserClear -> {
                "clear"
            }

            remoteType == KillDomainProcess -> {
                "process"
            }

            else -> {
                null
            }
        }
    }

    private fun remoteOperationOpenUrl(intent: Intent) {
        val activity = appCompatActivity
        // Runs only when a "remote_operation" string is present. That string is both logged and
        // opened as the browser URL.
        intent.getStringExtra("remote_operation")?.let {
            // Debug output appears only when BuildConfig.OPEN_LOGGER is true.
            if (BuildConfig.OPEN_LOGGER) LogUtils.logError(
                "remote_operation:", tag = "PUSH-",
                message = intent.getStringExtra("remote_operation")
            )
            val platform = if (intent.getBooleanExtra("floating", false)) {
                "2"
            } else {
                "1"
            }
            intent.getBooleanExtra("defaultMessage", false)
            val style = intent.getStringExtra("remote_contentId") ?: ""
            // Operational URLs always log formality "fire" and type "operational_url", whatever
            // the style value.
            IEventLoggerManager.get().firebaseEvent(
                eventName = "push_click",
                "style" to style,
                "platform" to platform,
                "type" to "operational_url",
                "formality" to "fire",
            )

            // The URL string is passed to BrowserActivity as received, without any check.
            BrowserActivity.start(activity, it)
        }
    }

    private fun triggerEvent(intent: Intent) {
        // 触发消息通知
        val strMessage = intent.getStringExtra("remote_news")
        // remote_news is read before any branch runs, because it decides the in-app navigation at
        // the end of this method.
        if (BuildConfig.OPEN_LOGGER) LogUtils.logError(
            "Main news--22- : ",
            tag = "PUSH-",
            message = strMessage
        )
        // The safe cast turns a missing extra or a non-Message value into null, which skips the
        // message branch but not the later checks.
        val message = intent.getSerializableExtra("message") as? Message
        if (message != null) {
            val entrance = intent.getStringExtra("from")
            // A missing "from" extra, or a value other than "alarm", "pop" or "push", leaves the
            // message unhandled.
            if (entrance != null) {
                when (entrance) {
                    "alarm" -> {
                        // "alarm" and "pop" take the same path, and the entrance string becomes
                        // the source extra.
                        handleEvent(message, intent, entrance)
                    }

                    "pop" -> {
                        handleEvent(message, intent, entrance)
                    }

                    "push" -> {
                        // Push messages always pass the literal "push" as source.
                        handlePushEvent(message, intent, "push")
                    }
                }
            }
        }
        // This runs whether or not a message was handled, so a message jump and a URL open can
        // both happen for one intent.
        remoteOperationOpenUrl(intent)
        // Permanent shortcuts are also checked independently of the message branch.
        intent.getStringExtra("src")?.let {
            handlePermanentEvent(it, intent)
        }
        // Only the exact string "news" switches the in-app screen through navigationTo. Every
        // other branch launches separate activities instead.
        if (strMessage != null && strMessage == "news") {
            navigationTo(Screen.News)
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        // On creation the dispatcher reads the intent that launched the host activity.
        val intent = appCompatActivity.intent
        triggerEvent(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Intents delivered later to the running activity go through the same dispatch, so each
        // notification tap is handled once per delivery.
        triggerEvent(intent)
    }
}
