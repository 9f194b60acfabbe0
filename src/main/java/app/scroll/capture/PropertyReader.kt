/*
 * Three shared selectors are built from one class. Kind 0 casts its argument to a number and
 * returns Unit, kind 1 reads a DownloadTestCoroutine's sortKey, and any other kind reads its
 * bounds height.
 */
package app.scroll.capture

val _LONG_IGNORING = PropertyReader(0)

val _SORT_KEY_OF = PropertyReader(1)

val _HEIGHT_OF = PropertyReader(2)

/** Selector lambda whose behaviour is chosen by [kind]. */
class PropertyReader(private val kind: Int) : (Any?) -> Any? {

    override fun invoke(target: Any?): Any? {
        return when (kind) {
            0 -> {
                (target as Number).toLong()
                Unit
            }
            1 -> (target as DownloadTestCoroutine).sortKey
            else -> (target as DownloadTestCoroutine).bounds.height
        }
    }
}
