/*
 * Sets the view model's action state directly through its backing field.
 */
package com.elletra.tools.common

/**
 * 更新ViewModel状态
 */
internal suspend fun actionStateUpdater(viewModel: ActionDealWithVIewModel, state: String) {
    viewModel._actionState.value = state
}
