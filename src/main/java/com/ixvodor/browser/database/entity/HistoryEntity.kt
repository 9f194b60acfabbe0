/*
 * Room row for table web_history keyed by url, so a url occupies one row. Equality and hashCode
 * use only the url, so rows that differ just in type or icon compare equal.
 */
package com.ixvodor.browser.database.entity

import androidx.annotation.DrawableRes
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.ixvodor.browser.AppResources

@Entity(tableName = "web_history")
data class HistoryEntity(
    @PrimaryKey
    val url: String,
    @DrawableRes
    var iconRid: Int? = 0,
    val type: String
) {
    /**
     * Any iconRid that is passed in is replaced by the website drawable.
     */
    init {
        iconRid = getIconId()
    }

    private fun getIconId() = AppResources.drawable.ic_website

    override fun equals(other: Any?): Boolean =
        if (other != null) {
            if (other is HistoryEntity) {
                this.url == other.url
            } else false
        } else false

    override fun hashCode(): Int {
        return url.hashCode()
    }

    override fun toString(): String {
        return "HistoryEntity(url=$url, iconRid=$iconRid, type=$type)"
    }

}
