/*
 * Acts as a short-lived routing activity: it reads the launching intent's extras, logs a click
 * event, starts the screen the notification points to, and then finishes without showing any UI of
 * its own. onCreate runs everything in a fixed order. First a serialized Message is routed by its
 * "from" extra, then any "remote_operation" URL is opened, then any "src" shortcut key is handled,
 * so one intent can start several screens. handleEvent and handlePushEvent differ only in how they
 * log, and both hand off to handleJump, which maps the message type to a target activity and
 * bundle.
 */
package com.ixvodor.browser.common

import logging.LogUtils.logError
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import com.ixvodor.base.BuildConfig
import com.ixvodor.base.service.IEventLoggerManager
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

class DispatchNotificationEventActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra, or one that is not a Message, yields null, which skips the whole
        // routing block below.
        val message = intent.getSerializableExtra("message") as? Message
        message?.apply {
            // Any other or absent "from" value falls through the when without logging or launching
            // anything.
            when (intent.getStringExtra("from")) {
                "alarm" -> handleEvent(message, intent, "alarm")
                "push" -> handlePushEvent(message, intent, "push")
                "pop" -> handleEvent(message, intent, "pop")
            }
        }
        // Runs whether or not a Message was present, so a push carrying only "remote_operation"
        // still opens its URL.
        remoteOperationOpenUrl(intent)
        // The "src" extra carries a fixed shortcut key such as "search" or "traffic";
        // handlePermanentEvent ignores keys it does not list.
        intent.getStringExtra("src")?.let { src ->
            handlePermanentEvent(src, this.intent)
        }
        // Finishing here keeps this routing activity off the back stack once the targets have been
        // started.
        finish()
    }

    /**
     * Logs the click for alarm and pop sources, then routes. The event name comes from the message
     * type's clickName for message.default. Style is "2" for a floating window and "1" otherwise,
     * and the raw "from" extra is passed as fromBy.
     */
    private fun handleEvent(message: Message, intent: Intent, from: String) {
        val style = if (intent.getBooleanExtra("floating", false)) {
            "2"
        } else {
            "1"
        }
        val defaultMessage = intent.getStringExtra("from")
        IEventLoggerManager.get().firebaseEvent(
            message.messageType.clickName(message.default),
            style,
            fromBy = defaultMessage
        )
        handleJump(message.messageType, message, from)
    }

    /**
     * Chooses the target screen by message type, and a type matching none of the branches starts
     * nothing. The tool branches share one bundle shape: a ToolsType name under "tools_type",
     * isNewUser false, isFromNotification true, and the caller's from value as "source". For
     * example, a DeviceState pushed with from "push" opens ActionDealWithActivity with tools_type
     * "DeviceStatus" and source "push".
     */
    private fun handleJump(it: MessageType, message: Message, from: String) {
        // News is matched by type and Video by equality; if browserUrl is null, nothing opens.
        if (it is News || it == Video) {
            message.browserUrl?.let { BrowserActivity.start(this, it) }
        } else if (it is Question) {
            // The quiz screen receives the question id and a fixed "question_notification" source.
            val bundle = bundleOf(
                "id" to message.questionId,
                "source" to "question_notification"
            )
            val openGameHubIntent = Intent(this, GameQuizActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                putExtras(bundle)
            }
            startActivity(openGameHubIntent)
        } else if (it is PowerBank || it is PowerSaver) {
            // PowerBank and PowerSaver both open the battery check tool.
            val bundle = bundleOf(
                "tools_type" to ToolsType.BatteryCheck.name,
                "isNewUser" to false,
                "isFromNotification" to true,
                "source" to from
            )
            val intentBrowserClear =
                Intent(this, ActionDealWithStandardActivity::class.java).apply {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    putExtras(bundle)
                }
            startActivity(intentBrowserClear)
        } else if (it is BrowserClear) {
            val bundle = bundleOf(
                "tools_type" to ToolsType.BrowserData.name,
                "isNewUser" to false,
                "isFromNotification" to true,
                "source" to from
            )
            val intentBrowserClear =
                Intent(
                    this,
                    ActionPriorityContentStandardActivity::class.java
                ).apply {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    putExtras(bundle)
                }
            startActivity(intentBrowserClear)
        } else if (it is DeviceState) {
            val bundle = bundleOf(
                "tools_type" to ToolsType.DeviceStatus.name,
                "isNewUser" to false,
                "isFromNotification" to true,
                "source" to from
            )
            val intentBrowserClear =
                Intent(this, ActionDealWithActivity::class.java).apply {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    putExtras(bundle)
                }
            startActivity(intentBrowserClear)
        } else if (it is NetSpeedState) {
            val bundle = bundleOf(
                "tools_type" to ToolsType.NetSpeed.name,
                "isNewUser" to false,
                "isFromNotification" to true,
                "source" to from
            )
            val intentBrowserClear =
                Intent(this, ActionPriorityContentActivity::class.java).apply {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    putExtras(bundle)
                }
            startActivity(intentBrowserClear)
        } else if (it is KillDomainProcess) {
            val bundle = bundleOf(
                "tools_type" to ToolsType.Process.name,
                "isNewUser" to false,
                "isFromNotification" to true,
                "source" to from
            )
            val intentBrowserClear =
                Intent(this, ActionDealWithActivity::class.java).apply {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    putExtras(bundle)
                }
            startActivity(intentBrowserClear)
        } else if (it == GameBlockElimination) {
            // The game container only gets the URL, which is put into the bundle even when
            // browserUrl is null.
            val bundleOf = bundleOf("url" to message.browserUrl)
            val openGameIntent =
                Intent(this, WebGameContainerActivity::class.java).apply {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    putExtras(bundleOf)
                }
            startActivity(openGameIntent)
        }
    }

    /**
     * Unlike handleEvent, the push path navigates first and then logs a "push_click" event, with
     * platform "window" for a floating notification and "system" otherwise. An empty or missing
     * "remote_contentId" marks the push as "fire", and any other value marks it as "cms". For
     * example, a non-floating PowerSaver push with no content id logs platform "system", type
     * "battery" and formality "fire".
     */
    private fun handlePushEvent(message: Message, intent: Intent, from: String) {
        val type = message.messageType
        val style = if (intent.getBooleanExtra("floating", false)) {
            "window"
        } else { // normal notification
            "system"
        }
        val contentId = (intent.getStringExtra("remote_contentId") ?: "")
        // With no type there is nowhere to jump, so only a click with type "else" is logged.
        if (type != null) {
            handleJump(type, message, from)
            // Types without a label in messageType, such as News, are logged with an empty type
            // string.
            IEventLoggerManager.get().firebaseEvent(
                "push_click",
                "style" to (contentId),
                "platform" to (style),
                "type" to (messageType(type) ?: ""),
                "formality" to if (contentId == "") "fire" else "cms"
            )
        } else {
            IEventLoggerManager.get().firebaseEvent(
                "push_click",
                "type" to ("else"),
                "platform" to (style),
                "formality" to if (contentId.isEmpty()) "fire" else "cms"
            )
        }
    }

    /**
     * Handles the fixed shortcut keys from the "src" extra; "wb" and any unlisted key start
     * nothing. Only "bt" adds isFromNotification, and only "traffic" sets a source,
     * "notification_tool". The intent parameter is not read, and the search branch declares its
     * own local intent.
     */
    private fun handlePermanentEvent(type: String, intent: Intent) {
        when (type) {
            "search" -> {
                val intent = Intent(this, SearchActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(intent)
            }
            // BT
            "bt" -> {
                val bundle = bundleOf(
                    "tools_type" to ToolsType.BatteryCheck.name,
                    "isNewUser" to false,
                    "isFromNotification" to true
                )
                val intentBrowserClear =
                    Intent(this, ActionDealWithStandardActivity::class.java).apply {
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        putExtras(bundle)
                    }
                startActivity(intentBrowserClear)
            }
            // pro
            "pro" -> {
                val bundle = bundleOf(
                    "tools_type" to ToolsType.Process.name,
                    "isNewUser" to false
                )
                val intentBrowserClear =
                    Intent(this, ActionDealWithActivity::class.java).apply {
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        putExtras(bundle)
                    }
                startActivity(intentBrowserClear)
            }
            // Notification cleanup
            "clean" -> {
                val bundle = bundleOf(
                    "tools_type" to ToolsType.NtfClean.name,
                    "isNewUser" to false
                )
                val intentBrowserClear =
                    Intent(this, ActionPriorityContentActivity::class.java).apply {
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        putExtras(bundle)
                    }
                startActivity(intentBrowserClear)
            }
            // Net speed
            "speed" -> {
                val bundle = bundleOf(
                    "tools_type" to ToolsType.NetSpeed.name,
                    "isNewUser" to false
                )
                val intentBrowserClear =
                    Intent(this, ActionPriorityContentActivity::class.java).apply {
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        putExtras(bundle)
                    }
                startActivity(intentBrowserClear)
            }
            // wb
            "wb" -> {}
            // clear browser
            "browser_clear" -> {
                val bundle = bundleOf(
                    "tools_type" to ToolsType.BrowserData.name,
                    "isNewUser" to false
                )
                val intentBrowserClear =
                    Intent(
                        this,
                        ActionPriorityContentStandardActivity::class.java
                    ).apply {
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        putExtras(bundle)
                    }
                startActivity(intentBrowserClear)
            }
            // traffic page
            "traffic" -> {
                val bundle = bundleOf("source" to "notification_tool")
                val intentTraffic = Intent(this, TrafficActivity::class.java)
                intentTraffic.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intentTraffic.putExtras(bundle)
                this.startActivity(intentTraffic)
            }
        }
    }

    /**
     * Maps a message type to the short label that handlePushEvent logs. The singletons are
     * compared by equality and PowerBank by type, and every other type gives null.
     */
    private fun messageType(remoteType: MessageType) = when (remoteType) {
        PowerSaver -> "battery"
        is PowerBank -> "battery"
        DeviceState -> "status"
        NetSpeedState -> "speed"
        BrowserClear -> "clear"
        KillDomainProcess -> "process"
        else -> null
    }

    /**
     * Opens the URL carried in "remote_operation", if there is one, in BrowserActivity after
     * logging a "push_click" with type "operational_url". Formality is always "fire" here,
     * whatever remote_contentId holds. Style is "2" for a floating window and "1" otherwise.
     */
    private fun remoteOperationOpenUrl(intent: Intent) {
        intent.getStringExtra("remote_operation")?.let { operation ->
            if (BuildConfig.OPEN_LOGGER) {
                // The operation is written to the error log only in builds with OPEN_LOGGER set.
                logError("remote_operation:", null, intent.getStringExtra("remote_operation"), "PUSH-")
            }
            val style = (if (intent.getBooleanExtra("floating", false)) {
                "2"
            } else {
                "1"
            })
            val defaultMessage = intent.getBooleanExtra("defaultMessage", false)
            val contentId = (intent.getStringExtra("remote_contentId") ?: "")
            IEventLoggerManager.get().firebaseEvent(
                "push_click",
                "style" to (contentId),
                "platform" to (style),
                "type" to "operational_url",
                "formality" to "fire"
            )
            BrowserActivity.start(this, operation)
        }
    }
}
