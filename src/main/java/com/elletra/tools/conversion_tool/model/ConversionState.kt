/*
 * Closed set of conversion steps; ConversionViewModel.nextState picks a handler for each.
 */
package com.elletra.tools.conversion_tool.model

/**
 * 状态机
 *
 */
sealed class ConversionState {

    object Start : ConversionState()

    object ConvertFailed : ConversionState()

    object Converted : ConversionState()

    object Ready : ConversionState()

    object Converting : ConversionState()
}
