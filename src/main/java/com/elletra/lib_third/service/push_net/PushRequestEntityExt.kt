/*
 * Nested data that the push request carries as obr.
 */
package com.elletra.lib_third.service.push_net

import androidx.annotation.Keep

@Keep
data class PushRequestEntityExt(
    val pmpcxGxwrkpjDmko: Long = 0,

    val etbkxcDmko: Long = 0,
  var mpgorrSh: String,
    val krbbsgnMb: String,
    val zmb: String,
    val mlyxrcvMb: String,
    val fipcmmxGmni: String,
    val fipcmmxRywi: String,
    val mgmni: String,
    val vsakpc: String,
    val zeaueeoRywi: String,
    val vsakpRsqc: String,
    val vsakpXyrc: String,
    val xiuMpgorrSh: String,
)
