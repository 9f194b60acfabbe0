/*
 * Bundles one toolbar entry: a drawable icon, its text, an optional count that defaults to null,
 * and the click listener to run.
 */
package com.elletra.game.quiz.model

import android.view.View
import androidx.annotation.DrawableRes

data class BottomToolbarItem(
    val count: Int? = null,
    val expand: CharSequence,
    @DrawableRes val icon: Int,
    val press: View.OnClickListener,
)
