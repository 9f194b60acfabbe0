/*
 * On invoke, suspends while the controller's measurement manager deletes the registrations matched
 * by the stored request.
 */
package measurement

import androidx.privacysandbox.ads.adservices.measurement.DeletionRequest

class DeleteRegistrations(private val controller: MeasurementController, private val request: DeletionRequest) {
    suspend operator fun invoke(){
        return controller.measurementManager.deleteRegistrations(request)
    }
}
