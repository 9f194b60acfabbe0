package com.elletra.tools.common

/**
 * 挂起的空处理
 */
suspend fun emptySuspendLambda() = Unit
