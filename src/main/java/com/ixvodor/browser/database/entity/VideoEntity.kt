/*
 * Room entity mapped to tab_video, with columns matching the table Migration3_4 creates; an id of
 * 0 lets Room assign the next key on insert.
 */
package com.ixvodor.browser.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "tab_video")
data class VideoEntity(
    @PrimaryKey(autoGenerate = true) var id: Int = 0,
    var img_url: String? = "",
    var url: String? = "",
    var des: String? = "",
    var createTime: Long = 0,
) {
    override fun toString(): String {
        return super.toString()
    }
}
