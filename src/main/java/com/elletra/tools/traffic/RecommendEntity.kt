/*
 * One recommendation tile: drawable resource id, display label, and the FunctionType reported on
 * click.
 */
package com.elletra.tools.traffic

import androidx.annotation.DrawableRes

data class RecommendEntity(@DrawableRes var icon: Int, var functionName: String, var functionType: FunctionType)
