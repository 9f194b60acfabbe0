/*
 * Formats epoch milliseconds as yyyy-MM-dd HH:mm:ss using the default locale and time zone.
 */
package com.elletra.tools.conversion_tool.util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object TimeUtils {
    fun formatTimestamp(timestamp: Long): String {
        val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        return dateFormat.format(Date(timestamp))
    }
}
