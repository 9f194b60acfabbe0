/*
 * Subscribes a WorkerSwitchCollector bound to the given producer to workerSwitcherPublisher. The
 * caller stays suspended for as long as that collect call runs.
 */
package notification.producer.handlers

import com.elletra.notification.producer.SchedulerBehaviorProducerImpl
import com.elletra.notification.producer.WorkerSwitchCollector
import com.elletra.notification.producer.workerSwitcherPublisher

class WorkerSwitcherCollector(private val producer: SchedulerBehaviorProducerImpl) {
    suspend fun collect() {
        workerSwitcherPublisher.collect(WorkerSwitchCollector(producer))
    }
}
