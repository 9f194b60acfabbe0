package app.battery

import app.history.collect.HistoryFlowCollector
import com.elletra.tools.battery.BatteryCheckFragment
import com.elletra.tools.battery.BatteryCheckViewModel
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.frontedStateCollector(model: BatteryCheckViewModel, fragment: BatteryCheckFragment) {
    // Suspends the calling coroutine until frontedMySelf completes or the scope is cancelled.
    model.frontedMySelf.collect(HistoryFlowCollector(fragment, 17))
}
