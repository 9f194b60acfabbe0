/*
 * Each interceptor receives a request and a chain for passing it onward, and returns a Response.
 */
package com.elletra.notification

import com.elletra.notification.frame.Request
import com.elletra.notification.frame.Response

interface Interceptor {

    suspend fun intercept(chain: Chain, request: Request): Response

    interface Chain {
        suspend fun process(request: Request): Response
    }
}
