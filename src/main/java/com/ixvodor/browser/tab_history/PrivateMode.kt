/*
 * Singleton VisitorMode instance that declares nothing of its own.
 */
package com.ixvodor.browser.tab_history

object PrivateMode : VisitorMode()
