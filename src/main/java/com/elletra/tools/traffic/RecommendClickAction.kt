/*
 * Passes this recommendation's function type to the adapter's item click callback when invoked.
 */
package com.elletra.tools.traffic

class RecommendClickAction(
    private val adapter: TrafficRecommendAdapter,
    private val entity: RecommendEntity
) : () -> Unit{

    override fun invoke() {
        adapter.itemClickCallback.invoke(entity.functionType)
    }
}
