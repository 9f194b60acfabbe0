/*
 * States the splash view model emits: start, each progress tick, an ad ready to show, and
 * completion.
 */
package com.ixvodor.browser.splash

import com.ixvodor.base.ad.IAdClient

sealed class SplashProgressState {
    object Start : SplashProgressState()
    class LoadedResource(val value: IAdClient) : SplashProgressState()
    class Progressing(val value: Int) : SplashProgressState()
    object Complete : SplashProgressState()
}
