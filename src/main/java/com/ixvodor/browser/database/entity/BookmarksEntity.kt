/*
 * Room row for table book_marks holding a url, an optional title, a type and an optional creation
 * time, with an id that Room generates when left at 0. Equality and hashing use only url and
 * title, so two rows with different ids can compare equal.
 */
package com.ixvodor.browser.database.entity

import androidx.annotation.DrawableRes
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.ixvodor.browser.AppResources

@Entity(tableName = "book_marks")
data class BookmarksEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Int = 0,
    val url: String,
    val urlTitle: String?,
    @DrawableRes
    var iconRid: Int? = 0,
    val type: String,
    var createTime: Long? = 0
) {
    /**
     * Whatever iconRid the caller passes is replaced here by the website drawable.
     */
    init {
        iconRid = getIconId()
    }

    private fun getIconId() = AppResources.drawable.ic_website

    override fun equals(other: Any?): Boolean =
        if (other != null) {
            if (other is BookmarksEntity) {
                this.urlTitle == other.urlTitle && this.url == other.url
            } else false
        } else false

    override fun hashCode(): Int {
        var result = url.hashCode()
        result = 31 * result + urlTitle.hashCode()
        result = 31 * result + url.hashCode()
        return result
    }

    override fun toString(): String {
        return "BookmarksEntity(id=$id, url=$url, urlTitle=$urlTitle, iconRid=$iconRid, type=$type, createTime=$createTime)"
    }
}
