/*
 * Concrete activity that adds nothing to ActionDealWithActivity and inherits everything.
 */
package com.ixvodor.browser.common

import com.elletra.tools.common.ActionDealWithActivity

class ActionDealWithStandardActivity:ActionDealWithActivity()
