/*
 * Tests a value against items, with kind picking the test: membership for 0 and 2, absence for 1,
 * list trimming for 3, and otherwise a map entry's view transition name.
 */
package app.collection.predicates

import android.view.View
import androidx.core.view.ViewCompat
import kotlin.jvm.internal.Lambda

class CollectionFilterPredicate(
    val items: Collection<Any?>,
    val kind: Int,
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    override operator fun invoke(p1: Any?): Any =
        when (kind) {
            0 -> items.contains(p1)
            1 -> !items.contains(p1)
            2 -> items.contains(p1)
            3 -> (p1 as MutableList<Any?>).retainAll(items)
            else -> items.contains(ViewCompat.getTransitionName(((p1 as Map.Entry<*, *>).value as View)))
        }
}
