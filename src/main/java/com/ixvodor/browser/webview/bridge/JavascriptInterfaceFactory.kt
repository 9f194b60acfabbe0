/*
 * Lists every JavaScript bridge to register, which is only the game bridge.
 */
package com.ixvodor.browser.webview.bridge

import android.content.Context

object JavascriptInterfaceFactory {

    fun all(context: Context): List<BaseJavascriptInterface> = listOf(GameJavascriptInterfaceImpl(context))
}
