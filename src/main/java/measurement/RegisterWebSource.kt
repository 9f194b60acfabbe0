/*
 * Sends the stored web source registration request to the controller's measurement manager each
 * time it is invoked.
 */
package measurement

import androidx.privacysandbox.ads.adservices.measurement.WebSourceRegistrationRequest

class RegisterWebSource(private val controller: MeasurementController, private val request: WebSourceRegistrationRequest) {
    suspend operator fun invoke(){
        return controller.measurementManager.registerWebSource(request)
    }
}
