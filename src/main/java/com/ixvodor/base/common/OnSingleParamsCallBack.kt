/*
 * A single-method callback that passes one nullable untyped value.
 */
package com.ixvodor.base.common

fun interface OnSingleParamsCallBack {
    fun onSingleParamsCallBack(params:Any?)
}
