/*
 * Reads its value from store by key, failing when the lookup gives null.
 */
package app.nav

import h.Store

class StoredValue(val store: Store) {
    var index = -1
    var key = ""

    fun resolve(): Any = store.get(key) ?: error("Unexpected null value for non-nullable argument $key")
}
