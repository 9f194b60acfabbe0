/*
 * Event that starts polling for write-settings permission, then asks to come forward.
 */
package com.elletra.tools.battery

object RequestingPermission : Event
