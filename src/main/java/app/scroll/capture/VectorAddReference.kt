/*
 * Wraps a MutableVector of DownloadTestCoroutine as a function that appends each argument and
 * discards add's Boolean result.
 */
package app.scroll.capture

import androidx.compose.runtime.collection.MutableVector

/** Adapts [MutableVector.add] to a Unit-returning function. */
class VectorAddReference(
    private val vector: MutableVector<DownloadTestCoroutine>
) : (DownloadTestCoroutine) -> Unit {

    override fun invoke(dt: DownloadTestCoroutine) {
        vector.add(dt)
    }
}
