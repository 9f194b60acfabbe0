/*
 * Checks that ServiceManager.load returns the implementation listed for an interface, returns the
 * same instance on a later call, and throws NoSuchElementException when no implementation is
 * listed.
 */
package com.ixvodor.base

import com.ixvodor.base.service.ServiceManager
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

/** A service that only the tests register (src/test/resources/META-INF/services). */
interface Greeter

class EnglishGreeter : Greeter

/** Not registered anywhere. */
interface Unregistered

class ServiceManagerTest {
    @Test
    fun loadsTheRegisteredServiceOnceAndFailsWithoutOne() {
        val first = ServiceManager.load(Greeter::class.java)
        assertTrue(first is EnglishGreeter)
        assertSame(first, ServiceManager.load(Greeter::class.java))
        assertTrue(runCatching { ServiceManager.load(Unregistered::class.java) }.exceptionOrNull() is NoSuchElementException)
    }
}
