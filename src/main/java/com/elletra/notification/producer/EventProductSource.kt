/*
 * Closed root type for event sources; HighProductSource and LowProductSource extend it.
 */
package com.elletra.notification.producer

sealed class EventProductSource {

}
