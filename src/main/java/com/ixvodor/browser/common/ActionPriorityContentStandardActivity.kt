/*
 * Concrete activity that adds nothing to ActionPriorityContentActivity and inherits everything.
 */
package com.ixvodor.browser.common

import com.elletra.tools.common.ActionPriorityContentActivity

class ActionPriorityContentStandardActivity: ActionPriorityContentActivity()
