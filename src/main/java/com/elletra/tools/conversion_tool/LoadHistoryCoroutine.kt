/*
 * Loads every stored conversion record from the conversion service and, only when there are some,
 * adds them to the history list on the main thread and hides the empty-state view.
 */
package com.elletra.tools.conversion_tool

import android.view.View
import com.ixvodor.base.service.IFileConversionService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun loadHistory(activity: ConversionHistoryActivity) {
    val queryAll = IFileConversionService.get().queryAll()
    if (queryAll.isNotEmpty()) {
        withContext(Dispatchers.Main) {
            activity.adapter.addAll(queryAll.toMutableList());
            activity.binding.llEmpty?.visibility = View.GONE
        }
    }
}
