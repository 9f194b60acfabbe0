/*
 * Its close-dialog action has a tools_ prefix, unlike QuizCstPool's same-named constant.
 */
package com.ixvodor.base.cst

object ToolsCstPool {
    const val CLOSE_DIALOG_ACTION = "tools_close_dialog_action"
}
