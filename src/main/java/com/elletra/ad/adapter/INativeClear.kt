/*
 * One clear call through which an owner releases an ad row creator.
 */
package com.elletra.ad.adapter

interface INativeClear {
    fun clear()
}
