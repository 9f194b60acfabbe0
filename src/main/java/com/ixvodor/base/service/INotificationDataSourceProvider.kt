package com.ixvodor.base.service

/**
 * data provider
 */
interface INotificationDataSourceProvider {

    fun getAppIcon(): Int

    fun enabledSchedulerWorker(): Boolean

    fun hitTimeline(): Boolean

    fun protectUser(createUserProtection: Long): Boolean

    //suspend function
    suspend fun fetchNewsData(): NotificationNewsEntity

    /**
     * Question and video may be null, while fetchNewsData always returns an entity.
     */
    suspend fun getQuestion(): NotificationQuestionEntity?

    suspend fun getVideo(): NotificationNewsEntity?

}
