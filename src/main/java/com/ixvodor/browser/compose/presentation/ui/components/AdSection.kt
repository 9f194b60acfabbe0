/*
 * Builds a native ad view for the home screen and hosts it in Compose. createNativeAd inflates the
 * ad layout and hands it to the view model's ad client. It registers load callbacks that record
 * success or failure in the view model, then either starts a load or shows an ad that is already
 * loaded. AdSection embeds that view, and setAdImpl hides or shows it from the recorded state.
 */
package com.ixvodor.browser.compose.presentation.ui.components

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.ixvodor.ad.databinding.HomeAdLayoutBinding
import com.ixvodor.base.ad.AdLoadListener
import com.ixvodor.base.common.SimpleViewHolder
import com.ixvodor.base.cst.Global
import com.ixvodor.base.data.OriginalAdTypeInfo
import com.ixvodor.base.type.OriginalAdType
import com.ixvodor.browser.compose.presentation.viewmodle.HomeScreenViewModel
import java.lang.reflect.Proxy

@Composable
fun AdSection(
    adView: View,
    viewModel: HomeScreenViewModel
) {
    // The factory returns the caller's existing view instead of creating one, and update reapplies
    // its visibility from the view model's ad state.
    AndroidView(
        factory = { adView },
        modifier = Modifier.fillMaxWidth(),
        update = { content ->
            content.apply {
                setAdImpl(content, viewModel)
            }
        }
    )
}

fun createNativeAd(context: Context, viewModel: HomeScreenViewModel): View {
    val bindHome = HomeAdLayoutBinding.inflate(LayoutInflater.from(context))
    val viewHolder = SimpleViewHolder(bindHome.root)
    val adClient = viewModel.adClient
    // Inflating without a parent leaves the root with no layout params, but the callbacks below
    // read and modify them, so they must be set here first.
    bindHome.root.layoutParams = ViewGroup.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT
    )
    val originalInfo = OriginalAdTypeInfo(OriginalAdType.Home, bindHome)
    adClient.setParams(originalInfo)
    adClient.setAdLoadListener(object : AdLoadListener {
        // Every call on this proxy goes to NoOpInvocationHandler, so the reward and show callbacks
        // forwarded to it have no effect.
        private val delegate: AdLoadListener = Proxy.newProxyInstance(
            AdLoadListener::class.java.classLoader,
            arrayOf(AdLoadListener::class.java),
            NoOpInvocationHandler
        ) as AdLoadListener

        override fun loadFail(any: Any?) {
            viewModel.updateAdState(false)
        }

        // Collapses the slot to zero height while leaving its visibility unchanged; loadSuccess
        // restores WRAP_CONTENT.
        override fun closeClick(any: Any?) {
            val layoutParams = viewHolder.itemView.layoutParams
            layoutParams.height = 0
            viewHolder.itemView.layoutParams = layoutParams
        }

        override fun loadSuccess(any: Any?) {
            viewModel.updateAdState(true)
            val layoutParams = viewHolder.itemView.layoutParams
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            viewHolder.itemView.layoutParams = layoutParams
            // The context must be an Activity, or this cast throws ClassCastException.
            adClient.show(context as Activity)
        }

        override fun getReward(any: Any?) {
            delegate.getReward(any)
        }

        override fun showFail(any: Any?) {
            delegate.showFail(any)
        }

        override fun showSuccess(any: Any?) {
            delegate.showSuccess(any)
        }
    })
    // When an ad is already loaded, no load is started, so this branch sets the state and shows
    // the ad itself, but it does not reset the height.
    if (!adClient.loaded()) {
        adClient.load(Global.cxt)
    } else {
        viewModel.updateAdState(true)
        adClient.show(context as Activity)
    }

    return bindHome.root
}

/**
 * Keeps the native ad's slot in step with its load: hidden once the ad failed to load, shown
 * otherwise (loading or loaded).
 */
fun setAdImpl(adView: View, viewModel: HomeScreenViewModel) {
    adView.visibility = if (viewModel.getAdState() == false) View.GONE else View.VISIBLE
}
