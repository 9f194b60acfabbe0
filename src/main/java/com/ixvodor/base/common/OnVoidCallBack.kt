/*
 * A callback with one method that takes no arguments.
 */
package com.ixvodor.base.common

interface OnVoidCallBack {
    fun onVoidCallBack()
}
