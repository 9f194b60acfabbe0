/*
 * Turns typed text into a loadable URL. Valid URLs pass through unchanged, bare .com or .net hosts
 * get an http prefix, and any other text becomes a Google search query.
 */
package com.ixvodor.browser.utils

import android.webkit.URLUtil
import java.net.URLEncoder

fun generateFullUrl(text: String): String {
    var url = text
    if (!URLUtil.isValidUrl(url)) {
        url = if (url.checkUrlSuffix() && url.length >= 5) {
            if (url.startsWith("www.")) {
                "http://$url"
            } else {
                "http://www.$url"
            }
        } else {
            "https://www.google.com/search?q=${(URLEncoder.encode(url, "UTF-8"))}"
        }
    }
    return url
}

private fun String.checkUrlSuffix(): Boolean {
    if (isEmpty()) return false
    return endsWith(".com") || endsWith(".net")
}
