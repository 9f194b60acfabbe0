/*
 * Holds one string value; NetNewsContiner uses it as each group's event.
 */
package com.ixvodor.browser.home.data.entity

data class EventEntity(val fmqsfjo: String)
