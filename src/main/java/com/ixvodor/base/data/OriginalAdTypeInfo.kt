package com.ixvodor.base.data

import androidx.viewbinding.ViewBinding

import com.ixvodor.base.type.OriginalAdType

/**
 * 原生广告数据类
 */
data class OriginalAdTypeInfo(
    val originalAdType: OriginalAdType, val binding: ViewBinding
)
