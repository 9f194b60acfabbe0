/*
 * Holds one running app's package, label, icon, kind and removal flag; equals and hashCode both
 * compare package, label, kind and flag but not the icon, so equal entries share hash codes.
 */
package com.elletra.tools.process.bean

import android.graphics.Bitmap

/**
 *正在运行的 app
 */
data class RunningAppInfo(
    val pkgName: String,
    val appName: CharSequence,
    val icon: Bitmap?,
    val kind: AppKind,//应用类型
    var isRemove: Boolean = false,//是否该被移除
) {
    // icon is not part of equality
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as RunningAppInfo
        if (pkgName != other.pkgName) return false
        if (appName != other.appName) return false
        if (kind != other.kind) return false
        return isRemove == other.isRemove
    }

    override fun hashCode(): Int {
        var result = pkgName.hashCode()
        result = 31 * result + appName.hashCode()
        result = 31 * result + kind.hashCode()
        // isRemove is a var yet hashed, so setting it changes the hash code of an entry already
        // stored in a hash set or map.
        result = 31 * result + isRemove.hashCode()
        return result
    }

    override fun toString(): String {
        return "RunningAppInfo(pkgName=$pkgName, appName=$appName, icon=$icon, kind=$kind, isRemove=$isRemove)"
    }
}
