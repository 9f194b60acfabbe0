/*
 * The names match the string values read from the "type" extra.
 */
package com.ixvodor.browser.base

enum class ListType {
    BOOKMARKS,
    HISTORIES,
}
