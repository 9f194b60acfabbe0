/*
 * These are the destination kinds carried in KingKongBitInfo.jumpType for each icon.
 */
package com.ixvodor.browser.bean

enum class JumpType {
    WB,
    AT,
    Conversion,
    ProcessManage,
    DeviceStatus,
    BatteryCheck,
    CAMERA_SCAN,
    BrowserData,
    NetSpeed,
    NOTIFICATION_CLEAN
}
