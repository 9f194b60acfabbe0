/*
 * Room row for table file_conversion that describes one converted file: its name, type, source
 * url, creation time, size and path. Room generates the id when it is left at 0.
 */
package com.ixvodor.browser.database.entity

import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.ixvodor.base.service.FileType

@Entity(tableName = "file_conversion")
@Keep
data class FileConversionEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Int = 0,
    val name: String,
    @ColumnInfo(name = "file_type")
    val fileType: FileType,
    @ColumnInfo(name = "resource_url")
    val resourceUrl: String,
    @ColumnInfo(name = "create_data")
    val createData: Long,
    val size: Long,
    val path: String,
)
