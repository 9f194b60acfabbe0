package com.ixvodor.browser.tab_history

/**
 * 默认的 Fragment 工厂函数，返回一个包含公共模式和私有模式 Fragment 的可变映射。
 */
internal val HistoryFragmentsFactory = {
    mutableMapOf(
        PublicMode to NormalHistoryFragment(),
        PrivateMode to PrivateHistoryFragment()
    )
}
