/*
 * Hands out one cached news notification per call, clearing the cache when its stored timestamp is
 * a day old and refilling it from fetchMultiNews when empty, then loads the cover bitmap for the
 * item returned.
 */
package com.ixvodor.browser.services

import com.ixvodor.base.service.NotificationNewsEntity
import com.ixvodor.base.utils.ImageLoader
import com.ixvodor.browser.common.PrefHelper

suspend fun NotificationDataSourceProviderImpl.loadNotificationNews() : NotificationNewsEntity? {
    // Cached news older than one day are dropped
    if (System.currentTimeMillis() - PrefHelper.read("notification_load_data_timestamp", System.currentTimeMillis()) >= 86400000L || newsNotificationNews.size <= 0) {
        newsNotificationNews.clear()
    }
    // Runs right after a clear, so a stale cache is refetched within the same call.
    if (newsNotificationNews.isEmpty()) {
        fetchMultiNews()?.let {
            newsNotificationNews.addAll(it)
        }
    }
    if (newsNotificationNews.isEmpty()) {
        return null
    }
    // Removing the item means successive calls return different entries until the cache runs dry.
    val item = newsNotificationNews.removeFirstOrNull() ?: return null
    item.let {
        item.bitmap = ImageLoader.getBitmap(item.coverImageUrl)
    }
    return item
}
