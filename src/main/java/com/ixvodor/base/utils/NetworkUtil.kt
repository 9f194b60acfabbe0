/*
 * Classifies the active network by its transport through ConnectivityManager. It returns None when
 * there is no active network or no capabilities, and Unknown for an unlisted transport or any
 * exception.
 */
package com.ixvodor.base.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.ixvodor.base.cst.Global

object NetworkUtil {

    fun getNetworkType(): NetworkType {
        return try {
            val connectivityManager = Global.cxt.getSystemService(
                Context.CONNECTIVITY_SERVICE
            ) as ConnectivityManager
            val network = connectivityManager.activeNetwork
            if (network != null) {
                val capabilities = connectivityManager.getNetworkCapabilities(network)
                if (capabilities != null) {
                    // The checks run in order, so a network reporting both WiFi and cellular
                    // transports is classed as Wifi.
                    when {
                        // WiFi连接
                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> NetworkType.Wifi
                        // 移动数据
                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> NetworkType.MobileData
                        // 以太网连接
                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET ) -> NetworkType.Ethernet
                        else -> NetworkType.Unknown
                    }
                } else NetworkType.None
            } else NetworkType.None
        } catch (e: Exception) {
            // An exception reports Unknown, which is distinct from the None returned when there is
            // no network.
            NetworkType.Unknown
        }
    }




}
