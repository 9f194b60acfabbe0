/*
 * Push response holding only an integer code.
 */
package com.elletra.lib_third.service.push_net

import androidx.annotation.Keep

@Keep
data class PushResponseEntity(
    val code: Int
)
