/*
 * Lists the header layouts the recommend screen can show per source.
 */
package com.elletra.tools.recommend

enum class ToolListRecommendState {
    BatteryChecker,
    ProcessManager,
    BrowserData,
    DeviceData,
    NetSpeed,
    NtfCleaner,
    Default
}
