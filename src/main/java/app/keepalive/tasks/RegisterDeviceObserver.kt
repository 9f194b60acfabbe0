/*
 * Adds the interceptor as an observer of the process-wide lifecycle, so it receives app foreground
 * and background changes.
 */
package app.keepalive.tasks

import androidx.lifecycle.ProcessLifecycleOwner
import com.elletra.notification.interceptor.DevicesStateInterceptor

class RegisterDeviceObserver(private val interceptor : DevicesStateInterceptor) {
    suspend operator fun invoke() {
        ProcessLifecycleOwner.get().lifecycle.addObserver(interceptor)
    }
}
