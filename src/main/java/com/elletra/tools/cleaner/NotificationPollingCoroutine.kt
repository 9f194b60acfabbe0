package com.elletra.tools.cleaner

import com.ixvodor.base.service.INtfCleanDataProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/**
 * Reads the stored notifications of other apps once a second into the cleaner's list, while the
 * view model lives.
 */
class NotificationPollingCoroutine(private val viewModel: NotificationListViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        while (scope.isActive) {
            if (viewModel.canCheck) viewModel._notificationList.postValue(INtfCleanDataProvider.get().queryAll())
            delay(1000L)
        }
    }
}
