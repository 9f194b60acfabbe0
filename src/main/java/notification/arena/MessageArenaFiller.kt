/*
 * Adds up to four messages to the arena in a fixed order: news, question, video, then news built
 * with true. Builders returning null are skipped.
 */
package notification.arena

import com.elletra.notification.message.MessageArena

internal class MessageArenaFiller(private val arena: MessageArena) {
    suspend fun fill() {
        arena.buildNewsMessage(false)?.let { arena.addMessage(it) }
        arena.buildQuestionMessage()?.let { arena.addMessage(it) }
        arena.buildVideoMessage()?.let { arena.addMessage(it) }
        arena.buildNewsMessage(true)?.let { arena.addMessage(it) }
    }
}
