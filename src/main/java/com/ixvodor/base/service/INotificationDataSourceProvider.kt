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
    suspend fun fetchNewsData(): NotificationNewsEntity?

    /**
     * News, question and video are null when the source has nothing to give.
     */
    suspend fun getQuestion(): NotificationQuestionEntity?

    suspend fun getVideo(): NotificationNewsEntity?

}
