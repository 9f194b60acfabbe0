package com.ixvodor.base.net

/**
 * The one setting that points the app's servers at another host: the system property
 * `wings.server` (or the environment variable WINGS_SERVER), e.g. `http://127.0.0.1:8787`.
 * Unset, every address stays the one the code names.
 */
object ServerSetting {

    private val server: String?
        get() = (System.getProperty("wings.server") ?: System.getenv("WINGS_SERVER"))?.trimEnd('/')?.takeIf { it.isNotEmpty() }

    /**
     * The given address with its scheme and host replaced by the setting's; path and query stay.
     */
    fun url(given: String): String {
        val target = server ?: return given
        val hostEnd = given.indexOf('/', given.indexOf("://") + 3).takeIf { it >= 0 } ?: given.length
        return target + given.substring(hostEnd)
    }
}
