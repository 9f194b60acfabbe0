/*
 * Declares an empty class with no members or constructor parameters.
 */
package com.ixvodor.browser.webview.model

class WebViewPageJs
