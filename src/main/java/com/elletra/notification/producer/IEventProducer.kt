/*
 * Contract for producers that start and stop observing system events.
 */
package com.elletra.notification.producer

internal interface IEventProducer {
    /**
     * 停止观察
     */
    fun stopWatch()

    /**
     * 开启观察
     */
    fun watch()
}
