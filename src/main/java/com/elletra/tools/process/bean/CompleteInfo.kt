package com.elletra.tools.process.bean

/**
 *完成信息
 */
data class CompleteInfo(
    val animationFile: String,
    var duration: Long = 3000, //持续时间 ms
) {
    /**
     * Matches the generated data-class format; list any new field here too.
     */
    override fun toString(): String {
        return "CompleteInfo(animationFile=$animationFile, duration=$duration)"
    }
}
