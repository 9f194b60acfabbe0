/*
 * Closed set of file kinds, each a singleton object carrying a numeric code and a label, with
 * Unknown using -1. Instances are Serializable so they can travel inside serialized data.
 */
package com.ixvodor.base.service

import androidx.annotation.Keep
import java.io.Serializable

@Keep
sealed class FileType(val typeInt: Int, val label: String) : Serializable {

    @Keep
    object PDF : FileType(0, "pdf") {
        /**
         * Returning the singleton makes deserialization yield the same instance, so == and when
         * checks keep working.
         */
        private fun readResolve(): Any = PDF
    }

    @Keep
    object Word : FileType(1, "word") {
        private fun readResolve(): Any = Word
    }

    @Keep
    object Excel : FileType(2, "excel") {
        private fun readResolve(): Any = Excel
    }

    @Keep
    object Txt : FileType(3, "text") {
        private fun readResolve(): Any = Txt
    }

    @Keep
    object Image : FileType(4, "image") {
        private fun readResolve(): Any = Image
    }

    @Keep
    object Unknown : FileType(-1, "un known") {
        private fun readResolve(): Any = Unknown
    }
}
