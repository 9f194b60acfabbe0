/*
 * Shared do-nothing callback for parameters that require an action.
 */
package com.elletra.tools.process.view

internal val NoOpAction: () -> Unit = { }
