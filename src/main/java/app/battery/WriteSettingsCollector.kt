/*
 * Runs the write-settings polling on the IO dispatcher and emits into the view model's
 * _frontedMySelf once polling reports true.
 */
package app.battery

import com.elletra.tools.battery.BatteryCheckViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

suspend fun CoroutineScope.writeSettingsCollector(model: BatteryCheckViewModel) {
    val flow = flow {
        writeSettingsFlow(model)
    }.flowOn(Dispatchers.IO)
    // False results from polling emit nothing.
    flow.collect { if (it) model._frontedMySelf.emit(Any()) }
}
