/*
 * List entry pairing a display name and a drawable icon with a FileType.
 */
package com.elletra.tools.conversion_tool.entity

import androidx.annotation.DrawableRes
import com.ixvodor.base.service.FileType

data class ConvertListInfoEntity(
    val name: String,
    @DrawableRes
    val icon: Int,
    val type: FileType
)
