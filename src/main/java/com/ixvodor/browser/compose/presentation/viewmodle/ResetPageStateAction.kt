/*
 * A () -> Unit that replaces the news page state with Blank when invoked.
 */
package com.ixvodor.browser.compose.presentation.viewmodle

class ResetPageStateAction(private val viewModel: NewsViewModel) : () -> Unit {
    override fun invoke() {
        viewModel._pageState.value = NewsPageState.Blank
    }

}
