/*
 * The four recommendation tiles; TrafficFragment logs a separate analytics event for each.
 */
package com.elletra.tools.traffic

enum class FunctionType {
    Speed,
    Data,
    Battery,
    Status
}
