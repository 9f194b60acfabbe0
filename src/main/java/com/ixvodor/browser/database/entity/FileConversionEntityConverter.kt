/*
 * Room type converters that store FileType as an integer: writing uses typeInt, and reading maps
 * the code back.
 */
package com.ixvodor.browser.database.entity

import androidx.annotation.Keep
import androidx.room.TypeConverter
import com.ixvodor.base.service.FileType

@Keep
class FileConversionEntityConverter {

    @TypeConverter
    fun fileConversionEntityConverterFileType2Int(fileType: FileType): Int {
        return fileType.typeInt
    }

    @TypeConverter
    fun fileConversionEntityConverterInt2FileType(value: Int): FileType {
        // Codes 0 to 4 give PDF, Word, Excel, Txt and Image; any other value, such as 7, becomes
        // Unknown.
        return when (value) {
            0 -> FileType.PDF
            1 -> FileType.Word
            2 -> FileType.Excel
            3 -> FileType.Txt
            4 -> FileType.Image
            else -> FileType.Unknown
        }
    }
}
