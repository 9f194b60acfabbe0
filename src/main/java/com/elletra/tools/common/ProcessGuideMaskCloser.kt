/*
 * Every action value, 0 or otherwise, just finishes the process guide mask activity.
 */
package com.elletra.tools.common

/**
 * 关闭一勺烩
 */
class ProcessGuideMaskCloser(private val activity: ProcessGuideMaskActivity, private val action: Int) : () -> Unit {
    override fun invoke() {
        when (action) {
            0 -> activity.finish()
            else -> activity.finish()
        }
    }
}
