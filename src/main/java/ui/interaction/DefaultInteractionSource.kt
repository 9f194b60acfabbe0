/*
 * Implements a Compose interaction source on a shared flow with sixteen extra buffer slots that
 * drops the oldest entry when full, so emit never suspends.
 */
package ui.interaction

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

class DefaultInteractionSource : MutableInteractionSource {
    private val interactionFlow = MutableSharedFlow<Interaction>(
        extraBufferCapacity = 16,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    override val interactions: Flow<Interaction>
        get() = interactionFlow

    override suspend fun emit(interaction: Interaction) {
        interactionFlow.emit(interaction)
    }

    /**
     * With DROP_OLDEST this returns true; with no collectors and zero replay the interaction isn't
     * kept.
     */
    override fun tryEmit(interaction: Interaction): Boolean {
        return interactionFlow.tryEmit(interaction)
    }
}
