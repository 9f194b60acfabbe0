/*
 * Search bar click handler: kind 0 clears the text and reports "", and other kinds resend the
 * current text unchanged.
 */
package com.ixvodor.browser.common

import androidx.compose.runtime.MutableState

class SearchBarCallback(
        private val kind: Int,
        private val searchState: MutableState<String>,
        private val onTextChange: (String) -> Unit,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                // The state is cleared first, so the callback and the state agree.
                searchState.value = ""
                onTextChange("")
            }
            else -> {
                val current = searchState.value
                onTextChange(current)
            }
        }
    }
}
