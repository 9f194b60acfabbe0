/*
 * Pairs the non-null string xeko with a nullable list of news entities.
 */
package com.ixvodor.browser.home.data.entity

import com.ixvodor.browser.database.entity.NewsEntity

data class NewsContiner constructor(
    val xeko: String,
    val vmqd: List<NewsEntity>?
)
