package com.ixvodor.base.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.ixvodor.base.cst.Global
import com.ixvodor.base.ext.registerReceiverExt

/**
 * Publishes whether an internet connection is available as LiveData. The source depends on the API
 * level: on 24 and later this object registers itself as a NetworkCallback for internet-capable
 * networks, and below that a broadcast receiver handles connectivity changes. Every update goes
 * through postValue, so events may arrive on any thread. The value stays unset until the first
 * event, and startMonitoring must run before stopMonitor.
 */
class NetworkMonitor : ConnectivityManager.NetworkCallback() {

    private val connectivityManager = Global.cxt.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    private val _isNetworkAvailable = MutableLiveData<Boolean>()
    /**
     * A read-only view of the private mutable value; observers see the latest posted state.
     */
    var isNetworkAvailable: LiveData<Boolean> = _isNetworkAvailable


    private val networkReceive = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            val activeNetwork = connectivityManager.activeNetworkInfo
            // No active network counts as disconnected.
            _isNetworkAvailable.postValue(activeNetwork?.isConnected == true)
        }
    }

    private fun checkNetworkAvailability() {
        // 获取当前活跃的网络
        val activeNetwork = connectivityManager.activeNetwork

        // 检查活跃网络是否有互联网能力
        val capabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
        val isAvailable = capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true

        _isNetworkAvailable.postValue(isAvailable)
    }

    // 网络变为可用时回调
    override fun onAvailable(network: Network) {
        // Fires for each matching network, so the value follows whichever callback arrived last.
        _isNetworkAvailable.postValue(true)
    }

    // 网络丢失时回调
    override fun onLost(network: Network) {
        _isNetworkAvailable.postValue(false)
    }

    // 开始监听网络连通性
    fun startMonitoring() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val request = NetworkRequest.Builder()
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) // 监听网络是否有互联网能力
                .build()
            // Registers this same instance, which stopMonitor later unregisters.
            connectivityManager.registerNetworkCallback(request, this)
        }else {
            val filter = IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
            Global.cxt.registerReceiverExt(networkReceive, filter)
        }
    }

    fun stopMonitor() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            connectivityManager.unregisterNetworkCallback(this)
        }else {
            Global.cxt.unregisterReceiver(networkReceive)
        }
    }
}
