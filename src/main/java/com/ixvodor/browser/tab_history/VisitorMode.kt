/*
 * Sealed base of visitor modes; each mode selects one tab strategy.
 */
package com.ixvodor.browser.tab_history

sealed class VisitorMode
