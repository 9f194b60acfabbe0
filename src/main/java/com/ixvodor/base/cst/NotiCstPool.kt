/*
 * Defines notification channel names and ids, numeric notification ids, and string tags for kinds
 * of notification.
 */
package com.ixvodor.base.cst

object NotiCstPool {
    const val PERMANENT_COMMON_CHANNEL_NAME = "common"
    /**
     * The numeric ids all differ, so each permanent notification can be posted or replaced under
     * its own id without touching the others.
     */
    const val PERMANENT_COMMON_ID = 114411

    const val PERMANENT_CLEAN_CHANNEL_NAME = "clean"
    const val PERMANENT_CLEAN_CHANNEL_ID = "clean_notification"
    const val PERMANENT_CLEAN_ID = 113311

    const val PERMANENT_TOOL_CHANNEL_NAME = "tools"
    const val PERMANENT_TOOL_CHANNEL_ID = "tool_notification"
    const val PERMANENT_TOOL_ID = 112211

    const val COMMON_NOTIFICATION_CHANNEL_ID = "common_notification"

    const val NOTI_SPEED = "speed"
    const val NOTI_TRAFFIC = "traffic"
    /**
     * Same string as PERMANENT_CLEAN_CHANNEL_NAME, so the value alone cannot tell this tag apart
     * from that channel name.
     */
    const val NOTI_CLEAN = "clean"
    const val NOTI_TOOL_SEA = "search"

    /*浏览器清理*/
    const val NOTI_BROWSER_CLEAR = "browser_clear"

    /*pro*/
    const val NOTI_TOOL_PRO = "pro"

    const val NOTI_TOOL_WB = "wb"

    /*bt*/
    const val NOTI_TOOL_BT = "bt"

}
