/*
 * Suspending wrapper that returns whatever TabHistory.goHome returns.
 */
package com.ixvodor.browser.webview

import com.ixvodor.browser.tab_history.TabHistory

suspend internal fun TabHistoryGoHomeCoroutine() = TabHistory.goHome()
