/*
 * When invoked, registers the stored trigger Uri through the controller's measurement manager.
 */
package measurement

import android.net.Uri

class RegisterTrigger(private val controller: MeasurementController, private val trigger: Uri) {
    suspend operator fun invoke(){
        controller.measurementManager.registerTrigger(trigger)
    }
}
