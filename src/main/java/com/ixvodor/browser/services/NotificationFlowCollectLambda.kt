/*
 * Collects the notification listener's shared flow, discarding every value, and suspends until
 * collection ends.
 */
package com.ixvodor.browser.services

import kotlinx.coroutines.flow.map

internal class NotificationFlowCollectLambda(private val listener: CustomNotificationListener) {
    suspend operator fun invoke() {
        CustomNotificationListener._notificationFlow
            .map { it }
            .collect { }
    }
}
