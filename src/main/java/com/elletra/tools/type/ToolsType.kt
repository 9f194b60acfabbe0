package com.elletra.tools.type

/**
 * The tools that the tool hosts run. Intents carry a name as the "tools_type" extra, and the
 * hosts read it back with valueOf, so renaming one breaks callers.
 */
enum class ToolsType {
    Process,
    DeviceStatus,
    BatteryCheck,
    Battery,
    BrowserData,
    NtfClean,
    NetSpeed,
}
