/*
 * Single-method callback for moving a flow to the given step; as a fun interface it can be a
 * lambda.
 */
package com.ixvodor.browser.splash

fun interface IStepListener {
    fun onNext(step: Int)
}
