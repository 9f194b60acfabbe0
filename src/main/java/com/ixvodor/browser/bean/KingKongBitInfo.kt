package com.ixvodor.browser.bean

import androidx.annotation.DrawableRes

/**
 * 金刚位icon信息
 */

data class KingKongBitInfo(
	@DrawableRes val iconRid: Int = 0,val iconName: String,val jumpType: JumpType,
	val destinationUrl: String,
	val iconUrl: String? = null,
)
