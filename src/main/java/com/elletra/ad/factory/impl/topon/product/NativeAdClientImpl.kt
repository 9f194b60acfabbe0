/*
 * Loads a TopOn (AnyThink) native ad and shows it in one of two prebuilt layouts. setParams must
 * run before show because it supplies the OriginalAdType and the layout binding as lateinit
 * fields, and show throws if they are unset. load creates an ATNative with the shared lazy
 * listener and requests an ad. show takes the ad and either self-renders its material into the
 * Home or action layout or uses the SDK's express rendering, then prepares the ad view. cancel
 * destroys the ad and the ad view and clears the listeners.
 */
package com.elletra.ad.factory.impl.topon.product

import android.app.Activity
import android.app.Application
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.viewbinding.ViewBinding

import com.anythink.nativead.api.ATNative
import com.anythink.nativead.api.ATNativeAdView
import com.anythink.nativead.api.ATNativeImageView
import com.anythink.nativead.api.ATNativeMaterial
import com.anythink.nativead.api.ATNativePrepareInfo
import com.anythink.nativead.api.NativeAd
import com.ixvodor.ad.databinding.ActionAdLayoutBinding
import com.ixvodor.ad.databinding.HomeAdLayoutBinding
import com.ixvodor.base.BuildConfig
import com.ixvodor.base.ad.AdLoadListener
import com.ixvodor.base.ad.IAdClient
import com.ixvodor.base.data.OriginalAdTypeInfo
import com.ixvodor.base.ext.isKeepLive
import com.ixvodor.base.type.OriginalAdType
import com.elletra.ad.factory.impl.topon.ToponNativeAdListener
import com.elletra.ad.logger.AdLoggerBean

class NativeAdClientImpl(
    @JvmField val pId: String,
    @JvmField val scene4Logger: String,
    @JvmField val sceneId: String
) :
    IAdClient {
    @JvmField
    var adLoadListener: AdLoadListener? = null
    /**
     * Assigned only by setParams, together with binding; reading either in show before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var originalAdType: OriginalAdType
    private var mNativeAd: NativeAd? = null
    private var mSelfRenderView: View? = null
    private lateinit var binding: ViewBinding
    /**
     * Filled by show from the current layout: the binding, its inner container used as the
     * self-render view, and the SDK ad view.
     */
    private var viewBinding: ViewBinding? = null

    /**
     * One prepare-info object is reused across shows, so a view registered on an earlier show
     * stays set unless a later bind overwrites it.
     */
    private val aTNativePrepareInfo = ATNativePrepareInfo()
    private var mATNativeAdView: ATNativeAdView? = null

    private var mATNative: ATNative? = null


    companion object {
        private const val TAG = "NativeAdClientImpl"
    }

    private fun bindSelfRenderView(
        adMaterial: ATNativeMaterial?, binding: ViewBinding,
        atNativePrepareInfo: ATNativePrepareInfo, originalAdType: OriginalAdType
    ) {
        // Only Home, RecommendBattery and RecommendProcess bind anything; a binding whose class
        // does not match the type throws ClassCastException at the cast.
        when (originalAdType) {
            OriginalAdType.Home -> selfRenderViewForHome(
                adMaterial,
                binding as HomeAdLayoutBinding,
                atNativePrepareInfo
            )

            OriginalAdType.RecommendBattery, OriginalAdType.RecommendProcess -> selfRenderViewAction(
                adMaterial,
                binding as ActionAdLayoutBinding,
                atNativePrepareInfo
            )

            else -> {}
        }
    }

    /**
     * One listener instance serves load, native events and dislike callbacks; each load hands it
     * the load listener set then.
     */
    private val nativeAdListener by lazy {
        ToponNativeAdListener(AdLoggerBean(scene4Logger, pId, sceneId, 4), adLoadListener)
    }

    private fun selfRenderViewAction(
        adMaterial: ATNativeMaterial?,
        binding: ActionAdLayoutBinding,
        atNativePrepareInfo: ATNativePrepareInfo
    ) {
        // Only the call-to-action button goes into the click list; the title, description, icon
        // and media are registered only as their own views.
        val clickViews = arrayListOf<View>()
        var title = adMaterial?.title
        if (title != null) {
            binding.tvTitle.text = title
            atNativePrepareInfo.setTitleView(binding.tvTitle)
        }
        var descriptionText = adMaterial?.descriptionText
        if (descriptionText != null) {
            binding.tvDesc.text = descriptionText
            atNativePrepareInfo.setDescView(binding.tvDesc)
        }

        // An SDK icon view that already has a parent is detached first, because adding a view that
        // still has a parent throws IllegalStateException.
        var adIconView = adMaterial?.adIconView
        var iconImageUrl = adMaterial?.iconImageUrl
        (adIconView?.parent as? ViewGroup)?.removeView(adIconView)
        // Without an SDK icon view, an ATNativeImageView loaded from iconImageUrl is inserted at
        // index 0, and only this fallback is registered as the icon view.
        binding.flSmall.addView(
            (adIconView ?: ATNativeImageView(binding.root.context)
                .apply {
                    setImage(iconImageUrl)
                    atNativePrepareInfo.setIconView(this)
                }),
            0,
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )

        val contentView = binding.flBig
        val adMediaView =
            adMaterial?.getAdMediaView( binding.flBig)
        var mainImageUrl = adMaterial?.mainImageUrl
        // The container is cleared after getAdMediaView has been given it, so media from an
        // earlier show is removed before the new view is added.
        contentView.removeAllViews()
        if (BuildConfig.OPEN_LOGGER) {
            Log.e(
                TAG,
                "  title: ${adMaterial?.title}  descriptionText: ${adMaterial?.descriptionText}" +
                        "  adIconView: ${adIconView}  iconImageUrl: ${iconImageUrl}" +
                        "    contentView:  $contentView" +
                        "   adMediaView:  $adMediaView  mainImageUrl:  $mainImageUrl"
            )
        }
        // The media view takes precedence over the main image; with neither, flBig stays empty.
        if (adMediaView != null) {
            if ((adMediaView.parent) != null) {
                (adMediaView.parent as ViewGroup).removeView(adMediaView)
            }
            contentView.addView(adMediaView, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
        } else if (!mainImageUrl.isNullOrEmpty()) {
            contentView.addView(ATNativeImageView(contentView.context).apply {
                setImage(mainImageUrl)
                atNativePrepareInfo.setMainImageView(this)
            }, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
        }
        // With no CTA text, the click list set below is empty.
        var callToActionText = adMaterial?.callToActionText
        if (callToActionText != null) {
            binding.tvBtn.text = callToActionText
            clickViews.add(binding.tvBtn)
            atNativePrepareInfo.setCtaView(binding.tvBtn)
        }
        atNativePrepareInfo.setClickViewList(clickViews)

    }

    private fun selfRenderViewForHome(
        adMaterial: ATNativeMaterial?,
        binding: HomeAdLayoutBinding,
        atNativePrepareInfo: ATNativePrepareInfo
    ) {
        val clickViews = arrayListOf<View>()
        var title = adMaterial?.title

        var adIconView = adMaterial?.adIconView
        var iconImageUrl = adMaterial?.iconImageUrl
        var callToActionText = adMaterial?.callToActionText
        // The Home layout needs a title, an icon (view or URL) and CTA text. For example, a title
        // and icon with empty CTA collapse the root to zero height and GONE, and nothing is
        // registered on the prepare info.
        if (title.isNullOrEmpty() || (adIconView == null && iconImageUrl.isNullOrEmpty()) || callToActionText.isNullOrEmpty()) {
            binding.root.layoutParams =
                FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0)
            binding.root.visibility = View.GONE
            return
        }
        // Size and visibility are reset here because an earlier collapse of the same binding would
        // otherwise persist.
        binding.root.layoutParams =
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        binding.root.visibility = View.VISIBLE
        if (BuildConfig.OPEN_LOGGER) {
            Log.e(
                TAG,
                "  title: ${adMaterial?.title}" +
                        "  adIconView: ${adIconView}   iconImageUrl: ${iconImageUrl}" +
                        "    callToActionText:  $callToActionText"
            )
        }

        binding.tvTitle.text = title
        atNativePrepareInfo.setTitleView(binding.tvTitle)

        (adIconView?.parent as? ViewGroup)?.removeView(adIconView)

        // Same icon fallback as the action layout, placed at index 0 of cv.
        binding.cv.addView(
            (adIconView ?: ATNativeImageView(binding.root.context)
                .apply {
                    setImage(iconImageUrl)
                    atNativePrepareInfo.setIconView(this)
                }),
            0,
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )


        binding.skipBtn.text = callToActionText
        clickViews.add(binding.skipBtn)
        atNativePrepareInfo.setCtaView(binding.skipBtn)

        atNativePrepareInfo.setClickViewList(clickViews);

    }


    override fun load(context: Application) {
        // The lazy listener is built once and reused by every load, so it is given the current
        // load listener each time.
        nativeAdListener.proxyListener = adLoadListener
        // Each load replaces mATNative, and show fetches the ad from whichever instance is
        // current.
        mATNative = ATNative(context, pId, nativeAdListener)
        mATNative?.makeAdRequest()

    }

    override fun show(activity: Activity?): Boolean {
        if (!activity.isKeepLive()) {
            return false
        }
        // Any type other than Home is treated as the action layout here, so a Home binding with
        // another type fails at the cast.
        if (originalAdType == OriginalAdType.Home) {
            viewBinding = (binding as HomeAdLayoutBinding)
            mSelfRenderView = (binding as HomeAdLayoutBinding).ctl
            mATNativeAdView = (binding as HomeAdLayoutBinding).atAd
        } else {
            viewBinding = (binding as ActionAdLayoutBinding)
            mSelfRenderView = (binding as ActionAdLayoutBinding).pCtl
            mATNativeAdView = (binding as ActionAdLayoutBinding).atAd
        }

        // An ad already taken is reused; it is fetched from mATNative only on the first show or
        // after cancel cleared it.
        if (mNativeAd == null)
            mNativeAd = mATNative?.nativeAd
        if (mNativeAd != null) {
            // Self-rendered ads fill the layout and render with the inner container, while express
            // ads render into the SDK view with no custom view.
            if (!mNativeAd!!.isNativeExpress) { //self render view
                val nativeMaterial = mNativeAd!!.adMaterial
                bindSelfRenderView(
                    nativeMaterial, viewBinding!!, aTNativePrepareInfo,originalAdType
                )
               mNativeAd!!.setNativeEventListener(nativeAdListener)
                mNativeAd!!.renderAdContainer(mATNativeAdView, mSelfRenderView)

            } else {
                //native express view
                mNativeAd!!.setNativeEventListener(nativeAdListener)
                mNativeAd!!.renderAdContainer(mATNativeAdView, null)
            }
            //prepare with views
            mNativeAd!!.prepare(mATNativeAdView, aTNativePrepareInfo);
            mNativeAd!!.setDislikeCallbackListener(nativeAdListener)
            // true only when an ad was rendered and prepared; false when ATNative has no ad yet or
            // load never ran.
            return true
        }
        return false
    }

    override fun loaded(): Boolean {
        if (mATNative != null) {
            // Readiness comes from the SDK status check, and a null status counts as not ready.
            val atAdStatusInfo = mATNative!!.checkAdStatus()
            return atAdStatusInfo != null && atAdStatusInfo.isReady
        }
        return false
    }

    override fun setAdLoadListener(listener: AdLoadListener) {
        adLoadListener = listener
    }


    override fun getAdLoadListener(): AdLoadListener? {
        return adLoadListener
    }

    override fun setParams(params: Any?) {
        // Any other params, including null, are ignored, and the previous type and binding stay in
        // place.
        val originalAdTypeInfo = if (params is OriginalAdTypeInfo) params else null

        originalAdTypeInfo?.let {
            originalAdType = it.originalAdType
            binding = it.binding
        }
    }

    override fun cancel() {
        // Clearing mNativeAd makes the next show fetch a new ad, while mATNative stays in place
        // with its listener removed.
        mNativeAd?.destory()
        mATNativeAdView?.destory()
        mATNative?.setAdListener(null)
        adLoadListener = null
        mNativeAd = null
        mATNativeAdView = null
    }

}
