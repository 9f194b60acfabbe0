/*
 * Holds one parcelable action to show: a title, an optional directory and animation file, and a
 * duration in milliseconds, 3000 by default.
 */
package com.elletra.tools.process.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 *行为。动作
 */
@Parcelize
data class ActionInfo(
    val title: String,//行为标题
    var dirName: String? = null,
    var animationFile: String? = null,
    var duration: Long = 3000, //持续时间 ms
) : Parcelable {
    override fun toString(): String {
        return "ActionInfo(title=$title, dirName=$dirName, animationFile=$animationFile, duration=$duration)"
    }
}
