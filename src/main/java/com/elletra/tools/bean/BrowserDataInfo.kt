/*
 * Holds one clearable browser data row: its label and checked state.
 */
package com.elletra.tools.bean

data class BrowserDataInfo(
    val itemDes: String,
    var isChecked: Boolean = true
)
