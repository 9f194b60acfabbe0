/*
 * The keyword itself is the primary key, so each keyword keeps a single row with its time.
 */
package com.ixvodor.browser.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "table_search_history")
data class SearchHistoryEntity(
        @PrimaryKey
        val keywords: String,
        val time: Long
) {
    override fun toString(): String {
        return "keywords=$keywords,time=$time"
    }
}
