package com.ixvodor.base.utils

import java.security.MessageDigest

/**
 * Returns a string's MD5 as 32 lowercase hex characters, or null if hashing throws.
 */
fun String.getMd5(): String? = try {
    MessageDigest.getInstance("MD5")
        .digest(this.toByteArray())
        .joinToString("") { "%02x".format(it) }
} catch (e: Exception) {
    e.printStackTrace()
    null
}
