/*
 * Holds the notification settings: per-type send intervals, daily maximum counts and level
 * thresholds. The top-level simpleBuilder reads these values from the cloud config and feeds them
 * through Builder setters. build then wraps the builder in an OutlineNotification and stores it in
 * the companion's outlineNotification, through which later code reaches the settings. Interval
 * setters take seconds and store milliseconds. Several level, interval and enablement properties
 * re-read the cloud config on every access instead of returning a stored value.
 */
package com.elletra.notification

import android.content.Context
import android.os.Build
import com.ixvodor.base.service.ICloudManager
import com.ixvodor.base.service.INotificationDataSourceProvider
import com.ixvodor.base.service.ServiceManager
import java.util.concurrent.TimeUnit

/**
 * Evaluated once when the file's top-level properties initialize. Cloud values that change
 * afterwards reach only the properties whose getters re-read the cloud, not the fields set here.
 */
val simpleBuilder: OutlineNotification.Builder = run {

    // The loaded provider is used twice: its getAppIcon() becomes the small icon, and the provider
    // itself is stored via setDataProvider.
    val dataSourceProvider = ServiceManager.load(INotificationDataSourceProvider::class.java)
    val cloud = ICloudManager.get()
    // Level values come from this object through optInt, each call naming the fallback level used
    // when its key is missing. Counts and intervals come from getCloudConfigByKeyLong instead.
    val notificationLevel = cloud.getNotificationLevel()

    // Each setter only assigns its own field, so the call order does not matter. Counts are
    // narrowed with toInt(), which wraps any Long beyond the Int range. The customize maximum
    // count reads the key customize_count.
    OutlineNotification.Builder()
        .smallIcon(dataSourceProvider.getAppIcon())
        .createUserProtection(cloud.getCloudConfigByKeyLong("new_person_protection"))
        .newsInterval(cloud.getCloudConfigByKeyLong("news_interval"))
        .cleanInterval(cloud.getCloudConfigByKeyLong("clean_interval"))
        .accelerationInterval(cloud.getCloudConfigByKeyLong("acceleration_interval"))
        .powerInterval(cloud.getCloudConfigByKeyLong("power_interval"))
        .softVirusInterval(cloud.getCloudConfigByKeyLong("softvirus_interval"))
        .setGameInterval(cloud.getCloudConfigByKeyLong("game_interval"))
        .newsMaxCount(cloud.getCloudConfigByKeyLong("news_max_count").toInt())
        .cleanMaxCount(cloud.getCloudConfigByKeyLong("clean_max_count").toInt())
        .accelerationMaxCount(cloud.getCloudConfigByKeyLong("acceleration_max_count").toInt())
        .saveMaxCount(cloud.getCloudConfigByKeyLong("save_max_count").toInt())
        .softVirusMaxCount(cloud.getCloudConfigByKeyLong("softvirus_max_count").toInt())
        .setGameMaxCount(cloud.getCloudConfigByKeyLong("game_max_count").toInt())
        .cleanLevel(notificationLevel.optInt("clean_level", 10))
        .newsLevel(notificationLevel.optInt("news_level", 9))
        .questionInterval(cloud.getCloudConfigByKeyLong("question_interval"))
        .questionMaxCount(cloud.getCloudConfigByKeyLong("question_max_count").toInt())
        .questionLevel(notificationLevel.optInt("question_level", 9))
        .customizeInterval(cloud.getCloudConfigByKeyLong("customize_interval"))
        .customizeMaxCount(cloud.getCloudConfigByKeyLong("customize_count").toInt())
        .customizeLevel(notificationLevel.optInt("customize_level", 8))
        .softVirusLevel(notificationLevel.optInt("softvirus_level", 8))
        .clearLevel(notificationLevel.optInt("clear_level", 8))
        .setGameLevel(notificationLevel.optInt("game_level", 8))
        .clearInterval(cloud.getCloudConfigByKeyLong("clear_interval"))
        .clearMaxCount(cloud.getCloudConfigByKeyLong("clear_max_count").toInt())
        .netSpeedLevel(notificationLevel.optInt("speed_level", 4))
        .netSpeedInterval(cloud.getCloudConfigByKeyLong("speed_interval"))
        .netSpeedMaxCount(cloud.getCloudConfigByKeyLong("speed_max_count").toInt())
        .deviceStatusLevel(notificationLevel.optInt("status_level", 6))
        .deviceStatusInterval(cloud.getCloudConfigByKeyLong("device_status_interval"))
        .deviceStatusMaxCount(cloud.getCloudConfigByKeyLong("device_status_max_count").toInt())
        .accelerationLevel(notificationLevel.optInt("acceleration_level", 8))
        .savePowerLevel(notificationLevel.optInt("power_level", 6))
        .setDataProvider(dataSourceProvider)
        .setSavingBatteryExtra(cloud.getCloudConfigByKeyLong("electrical_value").toInt())
}

/**
 * 通知配置
 * 由 Builder.build 创建，最近一次创建的实例保存在 Builder.outlineNotification 中
 */
class OutlineNotification private constructor(application: Context, val builder: Builder) {


    /**
     * Mutable settings holder; every fluent setter returns this same instance so calls chain. As a
     * data class, its equals, hashCode, copy and toString cover only the constructor parameters,
     * not properties declared in the body such as questionInterval, clearLevel or
     * netSpeedMaxCount.
     */
    data class Builder(
        var smallIcon: Int = -1,
        var createUserProtection: Long? = 0,

        /**
         * 新闻通知时间间隔，注意，并不是系统定义的精确时间，注意
         */
        var newsInterval: Long = 0L,
        /**
         * 清理通知时间间隔，注意，并不是系统定义的精确时间，注意
         */
        var cleanInterval: Long = 0L,
        /**
         * 加速通知时间间隔，注意，并不是系统定义的精确时间，注意
         */
        var accelerationInterval: Long = 0L,

        /**
         * 强力省电通知时间间隔，注意，并不是系统定义的精确时间，注意
         */
        var powerInterval: Long = 0L,

        /**
         * 清除软件病毒时间间隔，注意，并不是系统定义的精确时间，注意
         */
        var softVirusInterval: Long = 0L,

        /**
         * 游戏加速时间间隔，注意，并不是系统定义的精确时间，注意
         */
        var gameInterval: Long = 0L,

        /**
         * 一天中新闻类型能发送的通知的最大次数
         */
        var newsMaxCount: Int = 0,

        /**
         * 一天中清理类型能发送的通知的最大次数
         */
        var cleanMaxCount: Int = 0,

        /**
         * 一天中加速类型能发送的通知的最大次数
         */
        var accelerationMaxCount: Int = 0,
        /**
         * 一天中省电类型能发送的通知的最大次数
         */
        var saveMaxCount: Int = 0,


        /**
         * 一天中清除软件病毒类型能发送的通知的最大次数
         */
        var softVirusMaxCount: Int = 0,

        /**
         * 一天中游戏加速类型能发送的通知的最大次数
         */
        var gameMaxCount: Int = 0,

        /**
         * 清理模块内存限制的级别
         */
        var cleanLevel: Int = 0,

        /**
         * 清除软件病毒模块内存限制的级别
         */
        var softVirusLevel: Int = 0,

        /**
         * 游戏模块内存限制的级别
         */
        var gameLevel: Int = 0,

        /**
         * 省电模式下，加大阈值的电量
         */
        var savingBatteryExtra: Int = 0,

        /**
         * 获取本地数据的接口
         */
        var iNotificationDataSourceProvider: INotificationDataSourceProvider? = null,


        var customizeLevel: Int = 8,
        var customizeMaxCount: Int = 15,
        var customizeInterval: Long = TimeUnit.SECONDS.toMillis(1800),

        ) {

        /**
         * Converts seconds to milliseconds. The field is nullable with a default of 0, but this
         * setter stores a non-null value.
         */
        fun createUserProtection(createUserProtection: Long): Builder {
            this.createUserProtection = TimeUnit.SECONDS.toMillis(createUserProtection)
            return this
        }

        /**
         * Accepts null, leaving the builder without a data source.
         */
        fun setDataProvider(iNotificationDataSourceProvider: INotificationDataSourceProvider?): Builder {
            this.iNotificationDataSourceProvider = iNotificationDataSourceProvider
            return this
        }

        /**
         * 强力智能加速，一天中能发送的最大次数
         */
        fun accelerationMaxCount(accelerationMaxCount: Int): Builder {
            // Maximum counts are stored as given with no range check, so zero or a negative value
            // passes through unchanged.
            this.accelerationMaxCount = accelerationMaxCount
            return this
        }

        /**
         * 强力省电，一天中能发送的最大次数
         */
        fun saveMaxCount(saveMaxCount: Int): Builder {
            this.saveMaxCount = saveMaxCount
            return this
        }

        /**
         * 重点垃圾推送，一天中能发送的最大次数
         */
        fun cleanMaxCount(cleanMaxCount: Int): Builder {
            this.cleanMaxCount = cleanMaxCount
            return this
        }

        /**
         * 清除软件病毒推送，一天中能发送的最大次数
         */
        fun softVirusMaxCount(softVirusMaxCount: Int): Builder {
            this.softVirusMaxCount = softVirusMaxCount
            return this
        }

        /**
         * 游戏加速通知，一天中能发送的最大次数
         */
        fun setGameMaxCount(gameMaxCount: Int): Builder {
            this.gameMaxCount = gameMaxCount
            return this
        }

        /**
         * 新闻通知，一天中能发送的最大次数
         */
        fun newsMaxCount(newsMaxCount: Int): Builder {
            this.newsMaxCount = newsMaxCount
            return this
        }

        /**
         * 重点垃圾清理模块内存大小评分点
         */
        fun cleanLevel(cleanLevel: Int): Builder {
            // Stored as given; unlike newsLevel, accelerationLevel and savePowerLevel, this field
            // is read back exactly as set.
            this.cleanLevel = cleanLevel
            return this
        }

        /**
         * 清除软件病毒模块内存大小评分点
         */
        fun softVirusLevel(softVirusLevel: Int): Builder {
            this.softVirusLevel = softVirusLevel
            return this
        }

        /**
         * 游戏模块内存大小评分点
         */
        fun setGameLevel(gameLevel: Int): Builder {
            this.gameLevel = gameLevel
            return this
        }

        /**
         * icon资源id
         */
        fun smallIcon(smallIcon: Int): Builder {
            // Stays -1 when never called; simpleBuilder sets it from the data provider's app icon.
            this.smallIcon = smallIcon
            return this
        }

        /**
         * 是否启用到达动画
         */
        fun arrivalLoadingEnable(arrivalLoadingEnable: Boolean): Builder {
            this.arrivalLoadingEnable = arrivalLoadingEnable
            return this
        }

        /**
         * 是否启用悬浮通知
         */
        fun floatingNotificationEnable(enable: Boolean): Builder {
            floatingNotificationEnable = floatingNotificationEnable
            return this
        }

        /**
         * 全量推送释放时间间隔，注意，并不是系统定义的精确时间，注意
         */
        fun fullPushInterval(fullPushInterval: Long): Builder {
            this.fullPushInterval = TimeUnit.SECONDS.toMillis(fullPushInterval)
            return this
        }

        /**
         * 强力智能加速，时间间隔，注意，并不是系统定义的精确时间，注意
         */
        fun accelerationInterval(accelerationInterval: Long): Builder {
            // Like every interval setter here, the argument is in seconds and the stored value in
            // milliseconds: 1800 becomes 1,800,000.
            this.accelerationInterval = TimeUnit.SECONDS.toMillis(accelerationInterval)
            return this
        }

        /**
         * 强力智能加速，内存评分点
         */
        fun accelerationLevel(accelerationLevel: Int): Builder {
            this.accelerationLevel = accelerationLevel
            return this
        }

        /**
         * 强力省电，时间间隔，注意，并不是系统定义的精确时间，注意
         */
        fun powerInterval(powerInterval: Long): Builder {
            this.powerInterval = TimeUnit.SECONDS.toMillis(powerInterval)
            return this
        }

        /**
         * 手机深度清理，时间间隔，注意，并不是系统定义的精确时间，注意
         */
        fun cleanInterval(cleanInterval: Long): Builder {
            this.cleanInterval = TimeUnit.SECONDS.toMillis(cleanInterval)
            return this
        }

        /**
         * 清除软件病毒，时间间隔，注意，并不是系统定义的精确时间，注意
         */
        fun softVirusInterval(softVirusInterval: Long): Builder {
            this.softVirusInterval = TimeUnit.SECONDS.toMillis(softVirusInterval)
            return this
        }

        /**
         * 游戏加速，时间间隔，注意，并不是系统定义的精确时间，注意
         */
        fun setGameInterval(gameInterval: Long): Builder {
            this.gameInterval = TimeUnit.SECONDS.toMillis(gameInterval)
            return this
        }

        /**
         * 节电的扩充值
         */
        fun setSavingBatteryExtra(savingBatteryExtra: Int): Builder {
            // simpleBuilder passes the cloud value electrical_value, narrowed to Int.
            this.savingBatteryExtra = savingBatteryExtra
            return this
        }

        /**
         * 强力省电，内存评分点
         */
        fun savePowerLevel(level: Int): Builder {
            savePowerLevel = level
            return this
        }

        /**
         * 新闻通知的时间间隔，注意，并不是系统定义的精确时间，注意
         */
        fun newsInterval(newsInterval: Long): Builder {
            this.newsInterval = TimeUnit.SECONDS.toMillis(newsInterval)
            return this
        }

        /**
         * 新闻通知的内存评分点
         */
        fun newsLevel(newsLevel: Int): Builder {
            this.newsLevel = newsLevel
            return this
        }

        /**
         * 问卷的内存评分点
         */
        fun questionLevel(questionLevel: Int): Builder {
            this.questionLevel = questionLevel
            return this
        }

        /**
         * 问卷调查通知类型能发送的通知的最大次数
         */
        fun questionMaxCount(questionMaxCount: Int): Builder {
            this.questionMaxCount = questionMaxCount
            return this
        }

        /**
         * 问卷调查，时间间隔，注意，并不是系统定义的精确时间，注意
         */
        fun questionInterval(questionInterval: Long): Builder {
            // Replaces the default declared below of 1800 seconds, that is 1,800,000 ms.
            this.questionInterval = TimeUnit.SECONDS.toMillis(questionInterval)
            return this
        }

        /**
         * 专业清理内存评分点
         */
        fun clearLevel(clearLevel: Int):Builder{
            this.clearLevel = clearLevel
            return this
        }

        /**
         * 专业清理 ，时间间隔，注意，并不是系统定义的精确时间，注意
         */
        fun clearInterval(clearInterval: Long): Builder {
            this.clearInterval = TimeUnit.SECONDS.toMillis(clearInterval)
            return this
        }

        /**
         * 专业清理能发送的通知的最大次数
         */
        fun clearMaxCount(clearMaxCount: Int): Builder {
            this.clearMaxCount = clearMaxCount
            return this
        }

        /**
         * 设备检测核心内存评分点
         */
        fun deviceStatusLevel(level: Int): Builder {
            deviceStatusLevel = level
            return this
        }

        /**
         * 设备检测核心通知，时间间隔，注意，并不是系统定义的精确时间，注意
         */
        fun deviceStatusInterval(deviceStatusInterval: Long): Builder {
            this.deviceStatusInterval = TimeUnit.SECONDS.toMillis(deviceStatusInterval)
            return this
        }

        /**
         * 设备检测能发送的通知的最大次数
         */
        fun deviceStatusMaxCount(deviceStatusMaxCount: Int): Builder {
            this.deviceStatusMaxCount = deviceStatusMaxCount
            return this
        }
        /**
         * 网速通知类型能发送的通知的最大次数
         */
        fun netSpeedMaxCount(netSpeedMaxCount: Int): Builder {
            this.netSpeedMaxCount = netSpeedMaxCount
            return this
        }

        /**
         * 网速通知的内存评分点（即网速快慢的阀值）
         */
        fun netSpeedLevel(level: Int): Builder {
            netSpeedLevel = level
            return this
        }

        /**
         * 网速通知时间间隔，注意，并不是系统定义的精确时间，注意
         */
        fun netSpeedInterval(netSpeedInterval: Long): Builder {
            this.netSpeedInterval = TimeUnit.SECONDS.toMillis(netSpeedInterval)
            return this
        }

        /**
         * 通知栏弹窗推送release时间间隔，注意，并不是系统定义的精确时间，注意
         */
        fun customizeInterval(customizeInterval: Long): Builder {
            // The constructor default is already in milliseconds (1,800,000), so passing 1800 here
            // yields the same value.
            this.customizeInterval = TimeUnit.SECONDS.toMillis(customizeInterval)
            return this
        }

        /**
         * 通知栏弹窗推送通知等级
         */
        fun customizeLevel(customizeLevel: Int): Builder {
            this.customizeLevel = customizeLevel
            return this
        }

        /**
         * 通知栏弹窗推送能发送的通知的最大次数
         */
        fun customizeMaxCount(customizeMaxCount: Int): Builder {
            this.customizeMaxCount = customizeMaxCount
            return this
        }

        /**
         * Each call creates a new OutlineNotification holding this same builder, not a copy, and
         * replaces the companion's outlineNotification. Setter calls made on the builder
         * afterwards are therefore visible through that instance.
         */
        fun build(application: Context): OutlineNotification {
            outlineNotification = OutlineNotification(application = application, builder = this)
            return outlineNotification
        }

        // 以下几项读取时取云端配置，不使用设置的值
        var savePowerLevel = 0
            get() = ICloudManager.get().getNotificationLevel().optInt("power_level", 6)
            private set
        var accelerationLevel = 0
            get() = ICloudManager.get().getNotificationLevel().optInt("acceleration_level", 8)
            private set
        var newsLevel = 0
            get() = ICloudManager.get().getNotificationLevel().optInt("news_level", 9)
            private set

        /**
         * A plain property, read back as set; it starts at 9, the same fallback simpleBuilder uses
         * for question_level.
         */
        var questionLevel = 9

        /**
         * Each read fetches full_interval in seconds and converts it, so a cloud value of 60
         * yields 60,000 ms.
         */
        var fullPushInterval: Long = 0
            get() = TimeUnit.SECONDS.toMillis(ICloudManager.get()
                .getCloudConfigByKeyLong("full_interval"))
            private set

        companion object {
            /**
             * lateinit: reading it before any build call throws
             * UninitializedPropertyAccessException. Only build assigns it, and each build replaces
             * the previous instance.
             */
            lateinit var outlineNotification: OutlineNotification
                private set
        }

        /**
         * Reads arrival_loading_enablement from the cloud on every access; true is only the
         * backing field's initial value.
         */
        var arrivalLoadingEnable = true
            get() = ICloudManager.get().getCloudConfigByKeyBool("arrival_loading_enablement")
            private set

        /**
         * Below Android 10 (API 29, VERSION_CODES.Q) this reads false without asking the cloud;
         * from Q on, it reads floating_notification_enablement each time.
         */
        var floatingNotificationEnable = true
            get() = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) false else ICloudManager.get()
                .getCloudConfigByKeyBool("floating_notification_enablement")
            private set

        /**
         * These defaults are in milliseconds: TimeUnit.SECONDS.toMillis(1800L) is 1,800,000. Each
         * paired maximum count below defaults to 15 until its setter runs.
         */
        var questionInterval = TimeUnit.SECONDS.toMillis(1800L)
        var questionMaxCount = 15

        var clearInterval = TimeUnit.SECONDS.toMillis(1800L)
        var clearMaxCount = 15

        var netSpeedInterval = TimeUnit.SECONDS.toMillis(1800L)
        var netSpeedMaxCount = 15

        var deviceStatusInterval = TimeUnit.SECONDS.toMillis(1800L)
        var deviceStatusMaxCount = 15

        /**
         * These levels are 0 until set. simpleBuilder fills them from the cloud levels, with
         * fallbacks of 8, 6 and 4 when the keys are missing.
         */
        var clearLevel = 0
        var deviceStatusLevel = 0
        var netSpeedLevel = 0
    }

}
