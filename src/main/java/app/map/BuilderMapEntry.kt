/*
 * Mutable map entry that writes changes back to the collection it came from. It wraps either a
 * hash map builder's entries iterator, holding a plain value, or a hash map builder whose values
 * are LinkedValue wrappers. The kind field records which one, and both the value getter and
 * setValue branch on it.
 */
package app.map

import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableMap.MapEntry
import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableMap.PersistentHashMapBuilder
import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableMap.PersistentHashMapBuilderEntriesIterator
import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.persistentOrderedMap.LinkedValue

@Suppress("UNCHECKED_CAST")
internal class BuilderMapEntry<K, V> :
    MapEntry<K, V>, MutableMap.MutableEntry<K, V> {

    /**
     * Reads storedValue rather than the value given to the super constructor, so it reflects every
     * later setValue; LinkedValue holders are unwrapped before returning.
     */
    override val value: V
        get() = when (kind) {
            BuilderMapEntryKind.PersistentHashMapBuilderEntriesIterator -> storedValue as V
            else -> (storedValue as LinkedValue<V>).value
        }

    // Which source the entry writes back to
    private enum class BuilderMapEntryKind {
        PersistentHashMapBuilderEntriesIterator,
        PersistentHashMapBuilder
    }

    private val kind: BuilderMapEntryKind
    private val source: Any

    private var storedValue: Any?

    constructor(source: PersistentHashMapBuilderEntriesIterator<K, V>, key: K, value: V) : super(key, value) {
        this.kind = BuilderMapEntryKind.PersistentHashMapBuilderEntriesIterator
        this.source = source
        this.storedValue = value
    }

    /**
     * The super constructor receives the unwrapped value, while storedValue keeps the whole
     * LinkedValue so its links survive updates.
     */
    constructor(source: PersistentHashMapBuilder<K, LinkedValue<V>>, key: K, value: LinkedValue<V>) : super(key, value.value) {
        this.kind = BuilderMapEntryKind.PersistentHashMapBuilder
        this.source = source
        this.storedValue = value
    }

    override fun setValue(newValue: V): V {
        return when (kind) {
            // Updates the local copy first, then forwards the change to the iterator, and returns
            // the value seen before the change.
            BuilderMapEntryKind.PersistentHashMapBuilderEntriesIterator -> {
                val oldValue = storedValue as V
                storedValue = newValue
                (source as PersistentHashMapBuilderEntriesIterator<K, V>).setValue(key, newValue)
                oldValue
            }

            BuilderMapEntryKind.PersistentHashMapBuilder -> {
                val oldValue = (storedValue as LinkedValue<V>).value
                // withValue builds a LinkedValue with the same links and the new value; it is
                // stored locally and then put back under the same key, replacing the builder's
                // mapping.
                storedValue = (storedValue as LinkedValue<V>).withValue(newValue)
                (source as PersistentHashMapBuilder<K, LinkedValue<V>>).put(key, storedValue as LinkedValue<V>)
                oldValue
            }
        }
    }
}
