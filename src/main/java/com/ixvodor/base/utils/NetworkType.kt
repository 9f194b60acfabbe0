package com.ixvodor.base.utils

/**
 * Connection categories returned by NetworkUtil.getNetworkType.
 */
enum class NetworkType {
    Wifi, MobileData, Ethernet, Unknown, None
}
