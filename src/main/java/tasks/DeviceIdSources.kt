package tasks

import com.ixvodor.base.utils.DeviceIdSupplier
import com.ixvodor.browser.MainViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Makes sure the device's ids exist once the main screen opens: the UDID and the UUID are read, or
 * made and stored on the first run, so later requests find them ready.
 */
class DeviceIdSources(private val viewModel: MainViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        DeviceIdSupplier.udidSupplier()
        DeviceIdSupplier.uuidSupplier()
    }
}
