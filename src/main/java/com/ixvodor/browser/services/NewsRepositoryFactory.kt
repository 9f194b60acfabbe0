/*
 * Acts as a () -> NewsRepository factory; each invoke builds a new repository over a new
 * NewsRemoteDataSource.
 */
package com.ixvodor.browser.services

import com.ixvodor.browser.home.data.repository.NewsRemoteDataSource
import com.ixvodor.browser.home.data.repository.NewsRepository

object NewsRepositoryFactory : () -> NewsRepository {
    override fun invoke(): NewsRepository {
        return NewsRepository(NewsRemoteDataSource())
    }
}
