package com.ixvodor.base.ext

import java.io.File
import java.util.Locale

/**
 * The file's size in megabytes with two decimals, e.g. "1.50" for 1,572,864 bytes.
 */
fun File.getMB(): String = String.format(Locale.US, "%.2f", length() / (1024.0 * 1024.0))
