/*
 * Result codes with messages for ad outcomes; LoadFail, ShowFail and Others carry empty messages.
 */
package com.ixvodor.base.common

enum class AdResult(val code: Int, val message: String) {
    Success(200,"success"),
    Background(301,"app in the background"),
    SingleAdOff(303,"the scene was closed"),
    NoNet(305,"network error"),
    Timeout(306,"request timeout"),
    LoadFail(307,""),
    ShowFail(308,""),
    Others(500,"")
}
