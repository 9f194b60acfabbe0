/*
 * Function objects bound to one ConvertingActivity: one finishes it, one advances its view model's
 * state machine, and one lazily gets the activity-scoped ConversionViewModel from
 * ViewModelProvider.
 */
package com.elletra.tools.conversion_tool

import androidx.lifecycle.ViewModelProvider
import com.elletra.tools.conversion_tool.model.ConversionViewModel

private class ConvertingActionLambda(
    private val activity: ConvertingActivity,
) : Function0<Unit> {
    override fun invoke() = activity.finish()
}

internal class NextStateLambda(
    private val activity: ConvertingActivity,
) : Function0<Unit> {
    override fun invoke() = activity.viewModel.nextState()
}

private class ConversionViewModelLazy(
    private val activity: ConvertingActivity,
) : Function0<ConversionViewModel> {
    override fun invoke() = ViewModelProvider(activity)[ConversionViewModel::class.java]
}
