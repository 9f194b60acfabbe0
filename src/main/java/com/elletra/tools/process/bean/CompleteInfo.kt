package com.elletra.tools.process.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 *完成信息
 */
@Parcelize
data class CompleteInfo(
    val animationFile: String,
    var duration: Long = 3000, //持续时间 ms
) : Parcelable {
    companion object {
        /** The completion that a host shows when none is given. */
        val BrowserComplete = CompleteInfo("lottie/complete/lottie_complete_anim.json")
    }

    /**
     * Matches the generated data-class format; list any new field here too.
     */
    override fun toString(): String {
        return "CompleteInfo(animationFile=$animationFile, duration=$duration)"
    }
}
