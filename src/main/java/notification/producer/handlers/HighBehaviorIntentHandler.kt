/*
 * Forwards a received intent into the producer's chain as a Request tagged HighProductSource with
 * source "pop". The intent must carry an action, because a null action throws.
 */
package notification.producer.handlers

import android.content.Intent
import com.elletra.notification.frame.Request
import com.elletra.notification.producer.HighBehaviorProducerImpl
import com.elletra.notification.producer.HighProductSource

internal class HighBehaviorIntentHandler(
    private val producer: HighBehaviorProducerImpl,
    private val intent: Intent
) {

    suspend fun handle() {
        producer.chain.process(
            Request(
                action = intent.action!!, eventProductSource = HighProductSource, source = "pop"
            )
        )
    }
}
