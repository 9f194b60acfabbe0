package app.battery

import android.provider.Settings
import com.elletra.tools.battery.BatteryCheckViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

// Polls every 200 ms until the app may write system settings, emitting false meanwhile and true at the end.
suspend fun FlowCollector<Boolean>.writeSettingsFlow(model: BatteryCheckViewModel) {
    do {
        val yes = Settings.System.canWrite(model.application)
        if (!yes) {
            // Waits before emitting, so each false follows its failed check by 200 ms.
            delay(200)
            emit(false)
        } else {
            emit(true)
            // One true completes the flow.
            return
        }
    } while (true)
}
