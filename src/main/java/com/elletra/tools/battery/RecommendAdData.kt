/*
 * Immutable value holding one string, with data-class equality and copy.
 */
package com.elletra.tools.battery

data class RecommendAdData(val str: String)
