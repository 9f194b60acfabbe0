/*
 * Singleton marker for the low-level event source.
 */
package com.elletra.notification.producer

internal object LowProductSource : EventProductSource()
