/*
 * Holds app-wide observable state for the traffic float button; it starts with no value.
 */
package com.ixvodor.browser.common

import androidx.lifecycle.MutableLiveData

val trafficFloatButtonState: MutableLiveData<Boolean> = MutableLiveData()
