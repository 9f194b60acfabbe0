/*
 * Formats one byte as two lowercase hex digits, for example 10 to "0a" and -1 to "ff".
 */
package com.ixvodor.base.utils

class HexByteFormatter : (Byte) -> String {

    companion object {
        val instance = HexByteFormatter()
    }

    override fun invoke(r: Byte): String = "%02x".format(r)

}
