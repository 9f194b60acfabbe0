package com.elletra.tools.process.bean

/**
 *app 类型
 */
enum class AppKind { System, Ordinary, Other }
