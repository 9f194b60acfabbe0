/*
 * Callback for an icon load that may have failed. A non-null bitmap becomes the large icon, and
 * the notification is always reposted under the same id.
 */
package notification.notifier.callback

import android.graphics.Bitmap
import androidx.core.app.NotificationCompat
import com.elletra.notification.notifier.SystemNotifierImpl

class NotificationIconUpdater(
    private val notifier: SystemNotifierImpl,
    private val notificationId: Int,
    private val builder: NotificationCompat.Builder
) : (Bitmap?) -> Unit {
    override fun invoke(icon: Bitmap?) {
        icon?.let { builder.setLargeIcon(it) }
        notifier.notificationManager.notify(notificationId, builder.build())
    }
}
