/*
 * Sends the stored web trigger registration request to the controller's measurement manager each
 * time it is invoked.
 */
package measurement

import androidx.privacysandbox.ads.adservices.measurement.WebTriggerRegistrationRequest

class RegisterWebTrigger(private val controller: MeasurementController, private val request: WebTriggerRegistrationRequest) {
    suspend operator fun invoke(){
        return controller.measurementManager.registerWebTrigger(request)
    }
}
