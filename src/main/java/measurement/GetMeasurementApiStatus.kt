/*
 * When invoked, returns the measurement API status code from the controller's manager.
 */
package measurement

class GetMeasurementApiStatus(private val controller: MeasurementController) {
    suspend operator fun invoke(): Int{
        return controller.measurementManager.getMeasurementApiStatus()
    }
}
