package com.elletra.tools.cleaner

import com.ixvodor.base.service.INtfCleanDataProvider
import kotlinx.coroutines.CoroutineScope

/**
 * Deletes every stored notification (kind 2, the clean-all of the cleaner).
 */
class DeleteAllNotificationsCoroutine(private val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (kind == 2) INtfCleanDataProvider.get().deleteAll()
    }
}
