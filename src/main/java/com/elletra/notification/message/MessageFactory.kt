/*
 * Builds the locally defined messages (power saving, browser clearing, device state, network
 * speed, game and background processes) from string and drawable resources. Each type takes its
 * level, send limit and cool-down from the builder config. create is a plain template lookup that
 * throws for any other type. createByTypeAndRecover wraps it and layers the counters saved in
 * diskCacheForm on top, mirroring the restore in MessageArena.addMessage.
 */
package com.elletra.notification.message

import android.content.Context

import androidx.core.graphics.drawable.toBitmap
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat

import com.elletra.notification.DiskCacheForm
import com.elletra.notification.OutlineNotification
import com.elletra.notification.R

import notification.arena.BatteryChecker

internal class MessageFactory(
    val context: Context,
    private val diskCacheForm: DiskCacheForm,
    val config: OutlineNotification.Builder,
) {

    /**
     * Each branch is a fixed template: the title comes from a string resource, subTitle is empty,
     * level, send limit and cool-down come from the matching config fields, and priority and
     * notificationId are constants per type.
     */
    fun create(messageType: MessageType): Message {
        when (messageType) {
            PowerSaver -> {
                // Only the power-saver message is given an interval object, a BatteryChecker built
                // from this factory.
                return Message(
                    title = context.getString(R.string.battery_power_low_urgent_check_it_now),
                    subTitle = "",
                    largeCoverBitmapRes = R.drawable.ic_notification_saving_battery,
                    textPriority = config.savePowerLevel,
                    priority = 5,
                    sendLimit = config.saveMaxCount,
                    messageType = PowerSaver,
                    coolDownTime = config.powerInterval,
                    notificationId = 100001,
                    interval = BatteryChecker(this)
                )
            }
            BrowserClear -> {
                return Message(
                    title = context.getString(R.string.protect_you_privacy_by_clearing_sensitive_information),
                    subTitle = "",
                    largeCoverBitmapRes = R.drawable.ic_float_browser,
                    textPriority = config.clearLevel,
                    priority = 7,
                    sendLimit = config.clearMaxCount,
                    messageType = BrowserClear,
                    coolDownTime = config.clearInterval,
                    notificationId = 100006
                )
            }
            DeviceState -> {
                return Message(
                    title = context.getString(R.string.click_to_view_current_device_status),
                    subTitle = "",
                    largeCoverBitmapRes = R.drawable.ic_notification_device_state,
                    textPriority = config.deviceStatusLevel,
                    priority = 2,
                    sendLimit = config.deviceStatusMaxCount,
                    messageType = DeviceState,
                    coolDownTime = config.deviceStatusInterval,
                    notificationId = 100007
                )
            }
            NetSpeedState -> {
                return Message(
                    title = context.getString(R.string.measure_your_internet_speed),
                    subTitle = "",
                    largeCoverBitmapRes = R.drawable.ic_net_speed,
                    textPriority = config.netSpeedLevel,
                    priority = 3,
                    sendLimit = config.netSpeedMaxCount,
                    messageType = NetSpeedState,
                    coolDownTime = config.netSpeedInterval,
                    notificationId = 100008
                )
            }
            GameBlockElimination -> {
                // The game message alone carries a middle cover, a prebuilt bitmap and a browser
                // URL; the bitmap is null when the vector drawable cannot be created.
                return Message(
                    title = context.getString(R.string.relax_fun_fun_elimination_game),
                    subTitle = "",
                    largeCoverBitmapRes = R.drawable.ic_notification_web_game_card,
                    middleCoverBitmapRes = R.drawable.ic_notification_web_game_mini_card,
                    bitmap = VectorDrawableCompat.create(
                        context.resources,
                        R.drawable.ic_notification_web_game_card,
                        null
                    )?.toBitmap(),
                    textPriority = config.gameLevel,
                    priority = 6,
                    sendLimit = config.gameMaxCount,
                    messageType = GameBlockElimination,
                    coolDownTime = config.gameInterval,
                    browserUrl = "https://game.sample.example",
                    notificationId = 100009
                )
            }
            KillDomainProcess -> {
                return Message(
                    title = context.getString(R.string.manage_programs_running_in_the_background),
                    subTitle = "",
                    largeCoverBitmapRes = R.drawable.ic_notification_kill_process,
                    textPriority = config.accelerationLevel,
                    priority = 8,
                    sendLimit = config.accelerationMaxCount,
                    messageType = KillDomainProcess,
                    coolDownTime = config.accelerationInterval,
                    notificationId = 100010
                )
            }
            else -> {
                // News, Question, Video and every other type not listed above land here, so those
                // messages cannot be created by this factory.
                throw IllegalStateException("not support message type")
            }

        }
    }

    fun createByTypeAndRecover(messageType: MessageType): Message {
        // Unsupported types throw from create before diskCacheForm is touched.
        val message = create(messageType)
        // Restore the persisted counters of non-default messages
        if (!message.default) {
            // A failing read leaves the remaining fields at their template values; e.g. a
            // PowerSaver message starts at priority 5 and stays at 5 if the first read throws.
            try {
                message.priority =
                    diskCacheForm[messageType, "priority", message.priority].toInt()
                message.sendCount =
                    diskCacheForm[messageType, "sendCount", message.sendCount].toInt()
                message.createTime =
                    diskCacheForm[messageType, "createTime", message.createTime].toLong()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return message
    }

}
