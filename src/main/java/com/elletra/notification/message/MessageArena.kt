/*
 * Holds the in-memory pool of notification messages and chooses which one to send next.
 * Construction starts MessageArenaFiller on this arena in the background, and the build methods
 * turn provider data into News, Question and Video messages. getMessage waits for that fill before
 * selecting. consumeMessage refreshes the chosen message, adjusts its counters and persists it
 * through cacheForm, which addMessage reads back when restoring.
 */
package com.elletra.notification.message

import android.util.Log

import com.ixvodor.base.BuildConfig
import com.ixvodor.base.cst.Global
import com.elletra.notification.DiskCacheForm
import com.elletra.notification.OutlineNotification

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import notification.arena.MessageArenaFiller

internal class MessageArena(
    private val cacheForm: DiskCacheForm,
    private val messages: MutableList<Message> = mutableListOf(),
    private val config: OutlineNotification.Builder
) : IMessageArena {

    /**
     * Handle of the fill launched in init; getMessage joins it, so selection waits until the
     * filler has finished.
     */
    private val fillJob: Job

    init {
        // Runs on the IO dispatcher because building the messages suspends on the provider. A
        // message that the provider has no data for is not added.
        fillJob = Global.coroutineScope.launch(Dispatchers.IO) {
            MessageArenaFiller(this@MessageArena).fill()
        }
    }

    /**
     * Appends without checking for an existing message of the same type, so duplicates are kept
     * and a typed getMessage returns the earliest one added.
     */
    fun addMessage(message: Message) {
        // Restore the persisted counters of non-default messages
        if (!message.default) {
            // Any exception stops the restore at that point: if reading sendCount throws, priority
            // keeps its restored value while sendCount and createTime keep the values the message
            // was built with.
            try {
                message.priority = cacheForm[message.messageType, "priority", message.priority].toInt()
                message.sendCount = cacheForm[message.messageType, "sendCount", message.sendCount].toInt()
                message.createTime = cacheForm[message.messageType, "createTime", message.createTime].toLong()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        messages.add(message)
    }

    private suspend fun buildDefaultMessage(): Message? {
        if (BuildConfig.OPEN_LOGGER) Log.e(
            "Notification-----",
            "to find default message",
            null
        )
        val message = buildNewsMessage(isDefault = true) ?: return null
        return message
    }

    suspend fun buildNewsMessage(isDefault: Boolean): Message? {
        // A missing provider or missing news data yields null rather than a message; isDefault
        // only sets the default flag, which keeps the message out of weighted selection in
        // getMessage.
        val newsData = config.iNotificationDataSourceProvider?.fetchNewsData() ?: return null
        return Message(title = newsData.title, subTitle = newsData.subTitle, textPriority = config.newsLevel, priority = 9, sendLimit = config.newsMaxCount, messageType = News, coolDownTime = config.newsInterval, browserUrl = newsData.launchedDeeplink, default = isDefault, remoteCoverImageUrl = newsData.coverImageUrl, notificationId = 100003)
    }

    suspend fun buildQuestionMessage(): Message? {
        val question = config.iNotificationDataSourceProvider?.getQuestion() ?: return null
        return Message(title = "Quiz", subTitle = question.topic, textPriority = config.questionLevel, priority = 4, sendLimit = config.questionMaxCount, messageType = Question, coolDownTime = config.questionInterval, questionId = question.id, notificationId = 100004)
    }

    suspend fun buildVideoMessage(): Message? {
        val video = config.iNotificationDataSourceProvider?.getVideo() ?: return null
        return Message(title = video.title, subTitle = video.subTitle, textPriority = config.customizeLevel, priority = 1, sendLimit = config.customizeMaxCount, messageType = Video, coolDownTime = config.customizeInterval, browserUrl = video.launchedDeeplink, remoteCoverImageUrl = video.coverImageUrl, notificationId = 100005)
    }

    override suspend fun consumeMessage(message: Message) {
        // Only News, Question and Video pull fresh content; if the provider is missing or returns
        // nothing the old content stays, and every other type goes straight to the counter update.
        when (message.messageType) {
            News -> {
                val newsData = config.iNotificationDataSourceProvider?.fetchNewsData()
                if (newsData != null) {
                    message.title = newsData.title
                    message.subTitle = newsData.subTitle
                    message.browserUrl = newsData.launchedDeeplink
                    message.remoteCoverImageUrl = newsData.coverImageUrl
                    message.createTime = System.currentTimeMillis()
                    message.bitmap = newsData.bitmap
                }
            }
            Question -> {
                val question = config.iNotificationDataSourceProvider?.getQuestion()
                if (question != null) {
                    message.questionId = question.id
                    message.subTitle = question.topic
                    message.createTime = System.currentTimeMillis()
                }
            }
            Video -> {
                val video = config.iNotificationDataSourceProvider?.getVideo()
                if (video != null) {
                    message.title = video.title
                    message.subTitle = video.subTitle
                    message.browserUrl = video.launchedDeeplink
                    message.remoteCoverImageUrl = video.coverImageUrl
                    message.createTime = System.currentTimeMillis()
                    message.bitmap = video.bitmap
                }
            }
            else -> {}
        }
        // Counters change on every call whether or not content was refreshed: priority 9 with
        // sendCount 0 becomes priority 8 with sendCount 1, and the result is then written through
        // cacheForm.
        message.createTime = System.currentTimeMillis()
        message.priority--
        message.sendCount++
        cacheForm.put(message)
    }

    override suspend fun getMessage(requireMessageType: MessageType?): Message? {
        // Wait until the initial fill has finished adding its messages.
        fillJob.join()
        // A required type skips the weight and default filters and returns the first stored
        // message of that type, or null if there is none.
        if (requireMessageType != null) {
            return messages.find { it.messageType == requireMessageType }
        }
        // Otherwise the highest weight among non-default messages with weight above zero wins,
        // e.g. weights 0.0, 0.4 and 1.2 select the 1.2 message; if none qualifies, a new default
        // news message is built and returned without being stored.
        return messages.filter { it.weight() > 0.0f && !it.default }.maxByOrNull { it.weight() } ?: buildDefaultMessage()
    }
}
