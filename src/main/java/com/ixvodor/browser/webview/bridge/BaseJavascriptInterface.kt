/*
 * Base type for JavaScript bridges, carrying a context and the bridge name.
 */
package com.ixvodor.browser.webview.bridge

import android.content.Context

open class BaseJavascriptInterface(val context: Context, val bridgeName: String)
