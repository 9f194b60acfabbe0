/*
 * A map whose values are held through SoftReference, so the garbage collector may clear them under
 * memory pressure while their keys stay. After that, get and remove return null, and size still
 * counts the cleared entries.
 */
package com.ixvodor.base.utils

import java.lang.ref.SoftReference

class SoftReferenceMap<K, V> {
    private val internalMap = mutableMapOf<K, SoftReference<V>>()

    // 清空map
    fun clear() {
        internalMap.clear()
    }

    // 判断key是否存在
    fun containsKey(key: K): Boolean {
        // Returns false once the value has been collected, even though the key remains.
        return internalMap.containsKey(key)
                && internalMap[key]?.get() != null
    }

    // 获取key值
    fun get(key: K): V? {
        val softRef = internalMap[key]
        return softRef?.get()
    }

    // 增加key-value
    fun put(key: K, value: V) {
        internalMap[key] = SoftReference(value)
    }

    // 移除key
    fun remove(key: K): V? {
        val softRef = internalMap.remove(key)
        return softRef?.get()
    }

    // 获取长度
    fun size(): Int = internalMap.size
}
