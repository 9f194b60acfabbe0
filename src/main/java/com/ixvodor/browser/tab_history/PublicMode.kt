/*
 * Singleton VisitorMode instance with no members of its own.
 */
package com.ixvodor.browser.tab_history

object PublicMode : VisitorMode()
