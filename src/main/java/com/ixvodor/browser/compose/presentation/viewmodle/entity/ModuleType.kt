/*
 * Fixed set of module kinds that each FunctionIconEntity is tagged with.
 */
package com.ixvodor.browser.compose.presentation.viewmodle.entity

enum class ModuleType {
    Process,
    Battery,
    Privacy,
    Conversion,
    Game,
    Quiz,
    Speed,
    Status
}
