/*
 * Maps each ad placement scene to an AdEntity taken from the ad config. Each subclass's get picks
 * a page name and an entry key, passes the page to getSourceData, and falls back to
 * AdEntity.emptyEntity() when either lookup misses. The config is loaded lazily once per instance,
 * on the first lookup. Singleton objects therefore load it once, while each new class instance
 * loads it again.
 */
package com.ixvodor.base.adsource

import com.ixvodor.base.adtype.AdType

sealed class ADSource {
    abstract fun get(adType: AdType): AdEntity

    /**
     * Lazy per instance: loadAdConfig runs only on this source's first lookup. A null result is
     * cached too, so every later lookup on this instance returns null.
     */
    private val adConfigs: List<AdConfigInfo>? by lazy { loadAdConfig() }
    /**
     * Returns null if the config is null or no config has an adPlace equal to position. Otherwise
     * it returns one map built from the entries of every config in the list, not only the matching
     * one. If a key repeats, the later entry wins.
     */
    fun getSourceData(position: String): Map<String, AdEntity>? {
        return adConfigs?.firstOrNull { it.adPlace == position }?.run {
            adConfigs?.run { flatMap { it.entries }.associate { it.key to it.value } }
        }
    }

    object QuizSource {
        //根据场景获取对应广告场景信息
        fun getRewardAdSourceScene(scene: RewardScene): ADSource {
            // The when is exhaustive over RewardScene, so adding a scene will not compile until it
            // gets a branch here.
            return when (scene) {
                RewardScene.MainPageReward -> QuizMainReward
                RewardScene.SignReward -> QuizSignReward
                RewardScene.UpgradeReward -> QuizUpgradeReward
                RewardScene.GameFailReward -> QuizGameFailReward
                RewardScene.UtilsAdReward -> QuizUtilsAdReward
                RewardScene.AddCoinsReward -> QuizAddCoinsReward
            }
        }

        object QuizMainReward : ADSource() {
            override fun get(adType: AdType): AdEntity {
                // All quiz rewards share the quizPage place and differ only by entry key; a
                // missing key yields the empty entity.
                return getSourceData("quizPage")?.get("mainWatchAd") ?: AdEntity.emptyEntity()
            }
        }

        object QuizSignReward : ADSource() {
            override fun get(adType: AdType): AdEntity {
                return getSourceData("quizPage")?.get("sign") ?: AdEntity.emptyEntity()
            }
        }

        object QuizUpgradeReward : ADSource() {
            override fun get(adType: AdType): AdEntity {
                return getSourceData("quizPage")?.get("upgrade") ?: AdEntity.emptyEntity()
            }
        }

        object QuizGameFailReward : ADSource() {
            override fun get(adType: AdType): AdEntity {
                return getSourceData("quizPage")?.get("gameFail") ?: AdEntity.emptyEntity()
            }
        }

        object QuizUtilsAdReward : ADSource() {
            override fun get(adType: AdType): AdEntity {
                return getSourceData("quizPage")?.get("utilsAd") ?: AdEntity.emptyEntity()
            }
        }

        object QuizAddCoinsReward : ADSource() {
            override fun get(adType: AdType): AdEntity {
                return getSourceData("quizPage")?.get("addCoins") ?: AdEntity.emptyEntity()
            }
        }
    }

    enum class RewardScene {//广告场景
        MainPageReward, //主界面场景广告
        SignReward,//签到场景广告
        UpgradeReward,//升级场景广告
        GameFailReward,//游戏失败场景广告
        UtilsAdReward,
        AddCoinsReward,//增加金币广告
    }

    object NativeSource {
        object HomeNativeSource : ADSource() {
            override fun get(adType: AdType): AdEntity {
                // Home native ads always read the normal entry of homePage.
                return getSourceData("homePage")?.get("normal") ?: AdEntity.emptyEntity()
            }
        }

        class RecommendNativeSource(
            val source: String
        ) : ADSource() {
            /**
             * The entry key comes from the constructor, so each source string selects its own
             * entry, and each instance loads the config separately.
             */
            override fun get(adType: AdType): AdEntity {
                return getSourceData("recommendPage")?.get(source) ?: AdEntity.emptyEntity()
            }
        }
    }

    object CacheAdSource {
        class NotificationAdSource(
            private val adEntity: AdEntity
        ) : ADSource() {
            /**
             * Returns the entity given at construction and never reads the config.
             */
            override fun get(adType: AdType): AdEntity {
                return adEntity
            }
        }

        /**
         * Reads the notification entry from splashPage, the same place that Splash uses.
         */
        object NotificationTypeToAdSource : ADSource() {
            override fun get(adType: AdType): AdEntity {
                return getSourceData("splashPage")?.get("notification") ?: AdEntity.emptyEntity()
            }
        }
    }

    object NormalSource {

        object ToolsCreateUser : ADSource() {
            override fun get(adType: AdType): AdEntity {
                return getSourceData("actionProcess")?.get("newUser") ?: AdEntity.emptyEntity()
            }
        }

        class Process(
            val notification: Boolean,
            private val newUser: Boolean
        ) : ADSource() {
            override fun get(adType: AdType): AdEntity {
                // Keys are chosen in the order newUser, then notification, then normal. For
                // example, notification true with newUser true picks newUser.
                val mapName = if (newUser) {
                    "newUser"
                } else if (notification) {
                    "notification"
                } else {
                    "normal"
                }

                return getSourceData("actionProcess")?.get(mapName) ?: AdEntity.emptyEntity()
            }
        }

        class NtfClean(
            val notification: Boolean
        ) : ADSource() {
            override fun get(adType: AdType): AdEntity {
                // When notification is true, this reads the notification entry of actionNotiClean;
                // otherwise it reads normal.
                return getSourceData("actionNotiClean")?.get(
                    if (notification) "notification" else "normal"
                ) ?: AdEntity.emptyEntity()
            }
        }

        object Battery : ADSource() {
            override fun get(adType: AdType): AdEntity {
                return getSourceData("actionBattery")?.get("normal") ?: AdEntity.emptyEntity()
            }
        }

        object BrowserData : ADSource() {
            override fun get(adType: AdType): AdEntity {
                return getSourceData("actionBrowserClear")?.get("normal") ?: AdEntity.emptyEntity()
            }
        }

        object DeviceStatus : ADSource() {
            override fun get(adType: AdType): AdEntity {
                return getSourceData("actionDeviceStatus")?.get("normal") ?: AdEntity.emptyEntity()
            }
        }

        object NetSpeed : ADSource() {
            override fun get(adType: AdType): AdEntity {
                return getSourceData("actionDeviceStatus")?.get("normal") ?: AdEntity.emptyEntity()
            }
        }
    }

    object MutableStatusSource {
        class Splash(
            val notification: Boolean,
            private val newUser: Boolean
        ) : ADSource() {
            override fun get(adType: AdType): AdEntity {
                // Uses the same priority as Process, but in splashPage: newUser false with
                // notification true picks notification.
                val mapName = if (newUser) {
                    "newUser"
                } else if (notification) {
                    "notification"
                } else {
                    "normal"
                }
                return getSourceData("splashPage")?.get(mapName) ?: AdEntity.emptyEntity()
            }
        }
    }
}
