/*
 * Sums, in accumulated, what the suspending delta function returns for each delta passed to
 * addDelta.
 */
package app.scroll.capture

internal class ScrollDeltaAccumulator(
    val slot: Int,
    val deltaFunction: suspend (Float) -> Float
) {
    var accumulated: Float = 0f

    suspend fun addDelta(delta: Float) {
        accumulated += deltaFunction.invoke(delta)
    }
}
