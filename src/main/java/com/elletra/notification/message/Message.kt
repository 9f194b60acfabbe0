/*
 * Holds one notification message's content, limits and timing, and scores it for selection.
 * weight() checks cool-down first, then the send count against its limit, then the optional
 * interval callback; whichever matches first logs one "pop_limitation" event and gives 0,
 * otherwise it returns a positive score. coolDown() compares the current time with createTime and
 * coolDownTime, so both must be set before scoring. The @Transient bitmap and interval are left
 * out of Java serialization.
 */
package com.elletra.notification.message

import android.graphics.Bitmap
import android.util.Log
import androidx.annotation.DrawableRes
import com.ixvodor.base.BuildConfig
import com.ixvodor.base.service.IEventLoggerManager
import java.io.Serializable

data class Message(
    var title: String,
    var subTitle: String,
    @DrawableRes var largeCoverBitmapRes: Int? = null,
    @DrawableRes var middleCoverBitmapRes: Int? = null,
    var remoteCoverImageUrl: String? = "",
    @Transient var bitmap: Bitmap? = null,
    //消息点击后跳转的链接
    var browserUrl: String? = null,
    //消息界面排序，数字越大 排列的越靠前
    var priority: Int,
    //文本优先级
    val textPriority: Int,
    var sendCount: Int = 0,
    //同一类消息的发送限制
    var sendLimit: Int,
    //创建消息的时间
    var createTime: Long = 0,
    //消息类型
    var messageType: MessageType,
    //消息单独的冷却时间
    var coolDownTime: Long,
    //问题id，如果有选择题则有
    var questionId: Int? = null,
    //默认无选项
    var default: Boolean = false,
    //消息id
    var notificationId: Int,
    //发送间隔的判断，无需判断则为null，返回false不受限制，返回true受间隔限制
    @Transient val interval: (() -> Boolean)? = null
) : Serializable {

    //消息是否冷却中
    fun coolDown(): Boolean {
        // Both values are treated as milliseconds. Example: createTime 1000, now 5000 and
        // coolDownTime 10000 gives 4000 < 10000, so the message is still cooling down.
        return (System.currentTimeMillis() - this.createTime) < this.coolDownTime
    }

    /**
     *   权重排序
     */
    fun weight(): Float {
        // The branches are checked in order, so only the first matching limit is logged.
        return when {
            coolDown() -> {
                if (BuildConfig.OPEN_LOGGER)
                    Log.e("Notification-----", "$messageType is coolDown", null)
                IEventLoggerManager.get().firebaseEvent(
                    "pop_limitation", "scences_finding_message",
                    "messageType($messageType):limitType(coolDown)"
                )
                0f
            }
            sendCount >= sendLimit -> {
                IEventLoggerManager.get().firebaseEvent(
                    "pop_limitation", "scences_finding_message",
                    "messageType($messageType):limitType(sendLimit)"
                )
                0f
            }
            else -> {
                // A null interval makes the comparison false, so the message is not limited.
                if (interval?.invoke() == true) {
                    IEventLoggerManager.get().firebaseEvent(
                        "pop_limitation", "scences_finding_message",
                        "messageType($messageType):limitType(interval)"
                    )
                    0f
                } else {
                    // Example: priority 5 and textPriority 3 give 0.3 + 5 + 1000 = 1005.3. The
                    // offset keeps allowed messages above the 0 given to limited ones while
                    // priority + textPriority/10 stays above -1000.
                    val realPriority = textPriority * 0.1f + priority + 1000

                    if (BuildConfig.OPEN_LOGGER)
                        Log.e(
                            "Notification-----", """
                        messageType:${messageType.name()}
                        realPriority: $realPriority
                        priority:$priority  
                        textPriority: $textPriority
                    """.trimIndent(), null
                        )

                    realPriority
                }

            }
        }
    }

    /**
     * The string leaves out middleCoverBitmapRes, remoteCoverImageUrl, browserUrl and interval.
     */
    override fun toString(): String {
        return "Message(title='$title', subTitle='$subTitle', largeCoverBitmapRes=$largeCoverBitmapRes, " +
                "bitmap=$bitmap, priority=$priority, textPriority=$textPriority, sendCount=$sendCount, " +
                "sendLimit=$sendLimit, createTime=$createTime, messageType=$messageType, " +
                "coolDownTime=$coolDownTime, questionId=$questionId, default=$default, " +
                "notificationId=$notificationId)"
    }


}
