/*
 * Stores one browser tab as a Room row: its URL, private flag, snapshot file path and creation
 * time. The home page is marked by the URL DEFAULT_TAB_HISTORY rather than by a flag, and
 * Serializable lets a whole tab be passed around.
 */
package com.ixvodor.browser.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

@Entity(tableName = "tab_history")
data class TabHistoryEntity(
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0,
    val url: String,
    val privateMode: Boolean = false,
    @ColumnInfo(name = "snapshot_path")
    val snapshotPath: String,
    val createTime: Long = System.currentTimeMillis(),
) : Serializable {

    override fun equals(other: Any?): Boolean {
        if (other !is TabHistoryEntity) return false
        // url and privateMode are not compared. Two unsaved tabs, both with id 0, are told apart
        // only by createTime and snapshotPath.
        return other.id == this.id && other.createTime == this.createTime && other.snapshotPath == this.snapshotPath
    }

    // privateMode is left out of the hash
    override fun hashCode(): Int {
        var result = id
        result = 31 * result + createTime.hashCode()
        result = 31 * result + snapshotPath.hashCode()
        return result
    }

    fun isHomePage(): Boolean {
        return url == DEFAULT_TAB_HISTORY
    }

    companion object {
        const val DEFAULT_TAB_HISTORY = "#Home"
    }
}
