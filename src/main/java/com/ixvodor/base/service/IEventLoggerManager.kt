/*
 * Event logging contract with a develop call taking key and value pairs, and three firebaseEvent
 * overloads: named optional fields, a list of pairs, or vararg pairs. get() loads the
 * implementation from ServiceManager.
 */
package com.ixvodor.base.service

interface IEventLoggerManager {
    fun develop(vararg pair: Pair<String, String>)

    fun firebaseEvent(
        eventName: String, type: String? = "",
        style: String? = "", status: Int? = null, fromBy: String? = null
    )

    fun firebaseEvent(eventName: String, pairs: List<Pair<String, String>>)

    fun firebaseEvent(eventName: String, vararg pair: Pair<String, String>)

    companion object {
        fun get(): IEventLoggerManager = ServiceManager.load(IEventLoggerManager::class.java)
    }
}
