/*
 * Holds a tab screen's colours; selected and unselected tab colours have defaults.
 */
package com.ixvodor.browser.tab_history

import android.graphics.Color

import androidx.annotation.Keep

@Keep
data class TabHistoryScaffold(
    val backgroundColor: Int,
    val bottomBarColor: Int,
    val tabSelectorColor: Int,
    val tabSelectColor: Int = Color.WHITE,
    val tabUnSelectColor: Int = Color.parseColor("#7a7a7c"),
)
