/*
 * Base of a chain of permission prompts: handleRequest shows the first step whose check fails and
 * stops there, and each step decides in its own callbacks whether to resume from nextHandler.
 */
package com.ixvodor.browser.guide

import androidx.fragment.app.FragmentActivity

/**
 * 责任链，封装下一次弹窗触发逻辑
 */
abstract class DialogHandler(val act: FragmentActivity, var nextHandler: DialogHandler? = null) {

    fun handleRequest() {
        if (shouldShowDialog()) {
            // 显示弹窗并停止责任链
            showDialog()
        } else {
            // 继续传递责任链
            nextHandler?.handleRequest()
        }
    }

    abstract fun shouldShowDialog(): Boolean // 是否需要弹窗
    abstract fun showDialog() // 执行弹窗逻辑

    /**
     * 设置下一个责任链类
     */
    fun setNextDialogHandler(handler: DialogHandler) {
        nextHandler = handler
    }
}
