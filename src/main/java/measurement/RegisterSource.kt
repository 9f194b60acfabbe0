/*
 * On invoke, registers the stored attribution source Uri with the controller's measurement
 * manager. The input event may be null.
 */
package measurement

import android.net.Uri
import android.view.InputEvent

class RegisterSource(private val controller: MeasurementController, private val attributionSource: Uri, private val inputEvent: InputEvent?) {
    suspend operator fun invoke(){
        controller.measurementManager.registerSource(attributionSource, inputEvent)
    }
}
