package com.elletra.notification

import com.ixvodor.base.service.ICloudManager
import com.ixvodor.base.service.INotificationDataSourceProvider
import com.ixvodor.base.service.ServiceManager

/**
 * Top-level val: run executes once, when this file's class initializes, so later cloud config
 * changes are not seen for the life of the process.
 */
val simpleBuilder: OutlineNotification.Builder = run {

    val dataSourceProvider = ServiceManager.load(INotificationDataSourceProvider::class.java)
    val cloud = ICloudManager.get()
    // Each optInt call falls back to its stated level when the key is absent: defaults range from
    // 10 for clean down to 4 for speed.
    val notificationLevel = cloud.notificationLevel

    // Long.toInt() keeps only the low 32 bits, so counts above Int.MAX_VALUE wrap. Cloud keys do
    // not always match setter names: customize_count, speed_level, status_level, power_level and
    // electrical_value feed differently named setters.
    OutlineNotification.Builder()
        .smallIcon(dataSourceProvider.appIcon)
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
