/*
 * Renders each ScreenScaffold from the converting view model onto the screen's title, subtitle,
 * operation text, progress bar and preview container. It collects only while the activity
 * lifecycle is at least STARTED.
 */
package com.elletra.tools.conversion_tool

import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.drawable.LayerDrawable
import android.view.View
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn

private suspend fun observeScaffold(activity: ConvertingActivity) {
    activity.viewModel.scaffoldState
        .flowWithLifecycle(activity.lifecycle)
        .flowOn(Dispatchers.Main)
        .collect { scaffold ->
            activity.binding.tvTitle?.text = scaffold.title
            activity.binding.tvSubTitle?.text = scaffold.subTitle
            activity.binding.tvOperation?.text = scaffold.operation
            // The binding views may be null, so an update is skipped for any view the layout
            // lacks.
            activity.binding.pbConverting?.let {
                val color = scaffold.progressColor
                val indeterminateDrawable = it.indeterminateDrawable
                val progressDrawable = it.progressDrawable
                // Tints only the layer with id android.R.id.progress. The indeterminate drawable
                // is tried first, and the determinate one is used only when the former is not a
                // LayerDrawable.
                if (indeterminateDrawable is LayerDrawable) {
                    indeterminateDrawable.findDrawableByLayerId(android.R.id.progress)
                        .colorFilter = BlendModeColorFilter(color, BlendMode.SRC_IN)
                } else if (progressDrawable is LayerDrawable) {
                    progressDrawable.findDrawableByLayerId(android.R.id.progress)
                        .colorFilter = BlendModeColorFilter(color, BlendMode.SRC_IN)
                }
                // The bar and the preview container are shown one at a time: progressVisible true
                // shows the bar and hides the preview.
                it.visibility = if (scaffold.progressVisible) View.VISIBLE else View.GONE
            }
            activity.binding.flPreviewContainer?.let {
                it.visibility = if (scaffold.progressVisible) View.GONE else View.VISIBLE
            }
        }
}
