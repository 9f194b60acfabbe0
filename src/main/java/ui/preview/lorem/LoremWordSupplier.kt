/*
 * Returns lorem ipsum source entries one per call and cycles through the first wordCount of them
 * with a shared counter.
 */
package ui.preview.lorem

import androidx.compose.ui.tooling.preview.datasource.LOREM_IPSUM_SOURCE

import kotlin.jvm.internal.Ref

internal class LoremWordSupplier(private val index: Ref.IntRef, private val wordCount: Int) :
    () -> String {
    override fun invoke(): String {
        // With wordCount 3, calls yield entries 0, 1, 2, 0. A wordCount of 0 makes the modulo
        // throw.
        return LOREM_IPSUM_SOURCE[index.element++ % wordCount]
    }
}
