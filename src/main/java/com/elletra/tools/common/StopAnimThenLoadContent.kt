package com.elletra.tools.common

/**
 * Ends the scan animation of [activity], then shows its tool's content.
 */
internal suspend fun stopAnimThenLoadContent(activity: ActionDealWithActivity) {
    activity.stopActionAnim()
    activity.loadContent()
}
