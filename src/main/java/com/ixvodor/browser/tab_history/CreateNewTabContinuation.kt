/*
 * Invoking an instance asks the held builder to create a tab, passing false.
 */
package com.ixvodor.browser.tab_history

open class CreateNewTabContinuation(
    private var builder: TabHistoryBuilder
) {

    suspend operator fun invoke() = builder.createNewTab(false)
}
