package com.ixvodor.browser.common

import com.ixvodor.browser.ext.showToast

/**
 * 生效后的成功提示。
 * 显示 "Apply Success"（未本地化）。
 */
class ApplySuccessToast {
    fun show() {
        // Fixed English text, not from resources, so it is never translated.
        showToast("Apply Success")
    }
}

/** Called once the edited cloud values are set: tells the user they apply. */
fun onRemoteConfigDefaultsSet() = ApplySuccessToast().show()
