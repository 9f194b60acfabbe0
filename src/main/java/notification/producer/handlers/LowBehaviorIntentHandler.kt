/*
 * Forwards a received intent into the producer's chain as a Request tagged LowProductSource with
 * source "pop". The intent must carry an action, because a null action throws.
 */
package notification.producer.handlers

import android.content.Intent
import com.elletra.notification.frame.Request
import com.elletra.notification.producer.LowBehaviorProducerImpl
import com.elletra.notification.producer.LowProductSource

internal class LowBehaviorIntentHandler(
    private val producer: LowBehaviorProducerImpl,
    private val intent: Intent
) {
    suspend fun handle() {
        producer.chain.process(
            Request(
                action = intent.action!!, eventProductSource = LowProductSource, source = "pop"
            )
        )
    }
}
