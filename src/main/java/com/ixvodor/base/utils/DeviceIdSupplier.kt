/*
 * Supplies device identifiers as plain functions. Variant 0 returns the UDID and any other variant
 * returns the UUID. Each is read from preferences, or generated by DeviceUtil and saved on first
 * use, so later calls return the same value.
 */
package com.ixvodor.base.utils

import com.ixvodor.base.cst.Global
import com.ixvodor.browser.common.PrefHelper

class DeviceIdSupplier(private val variant: Int) : () -> String {

    companion object {
        val udidSupplier = DeviceIdSupplier(0)
        val uuidSupplier = DeviceIdSupplier(1)
    }

    override fun invoke(): String = when (variant) {
        0 -> {
            val udid = PrefHelper.read("device_udid", "")
            // Any non-empty stored value is reused, even one made only of whitespace.
            if (udid.isNotEmpty() ||udid.isNotBlank()) udid
            else DeviceUtil.getUDid(Global.cxt, "").also { PrefHelper.write("device_udid", it) }
        }

        else -> {
            val uuid = PrefHelper.read("device_uuid", "")
            if (uuid.isNotEmpty() || uuid.isNotBlank()) uuid
            else DeviceUtil.getUUid().also { PrefHelper.write("device_uuid", it) }
        }
    }
}
