/*
 * Lets a startup step run a notification initializer's cloud data fetch through one suspending
 * call.
 */
package app.startup2

import com.ixvodor.browser.initializer.NotificationInitializer

class NotificationInitializerTask(
    private val initializer: NotificationInitializer,
) {
    suspend fun run() {
        initializer.getDataByCloud()
    }
}
