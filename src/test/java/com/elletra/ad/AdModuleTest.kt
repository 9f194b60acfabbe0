/*
 * Exercises the ad module under Robolectric by booting the app through QuizTestCloud, getting
 * clients from IAdManager or the TopOn client classes, loading them, and idling the main looper so
 * their callbacks run. The clients are then shown on a real activity, and the test reads what
 * appears in its view tree. The first test covers an interstitial placement and a home native
 * placement under the booted cloud defaults. The second covers the listeners of TopOn native and
 * splash clients, and the third covers factory choice by ad_source and BaseAdCache's hand-out
 * rules. Each test calls QuizTestCloud.boot first, which drops the ad manager and cache left by an
 * earlier start.
 */
package com.elletra.ad

import android.os.Looper
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.elletra.ad.adapter.HomeOriginalAdCreator
import com.elletra.ad.cache.BaseAdCache
import com.elletra.ad.cache.awaitLoaded
import com.elletra.ad.factory.AbstractFactory
import com.elletra.ad.factory.impl.max.MaxAdFactory
import com.elletra.ad.factory.impl.topon.TopOnAdFactory
import com.elletra.ad.factory.impl.topon.product.NativeAdClientImpl
import com.elletra.ad.factory.impl.topon.product.SplashAdClientImpl
import com.ixvodor.ad.databinding.HomeAdLayoutBinding
import com.ixvodor.base.data.OriginalAdTypeInfo
import com.ixvodor.base.type.OriginalAdType
import com.elletra.ad.utils.AdjustHelper
import com.elletra.game.quiz.QuizTestCloud
import com.ixvodor.ad.R
import com.ixvodor.base.ad.AdLoadListener
import com.ixvodor.base.ad.DefaultAdClint
import com.ixvodor.base.ad.IAdClient
import com.ixvodor.base.adsource.ADSource
import com.ixvodor.base.adtype.AdType
import com.ixvodor.base.cst.Global
import com.ixvodor.base.service.IAdManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AdModuleTest {
    /**
     * Advances the main looper's clock by ms and runs every task that falls due in that span, so
     * the load callbacks run on the test thread; 500 ms is the wait used after each load here.
     */
    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    @Test
    fun interstitialAndNativePlacementsShowTheTopOnPlaceholder() {
        QuizTestCloud.boot()
        AdjustHelper.initAdjust(Global.cxt, "test")
        assertTrue(Global.initializedAdjust)
        // setup() drives the activity to the resumed state so that show has a window to attach the
        // placeholder to.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val events = mutableListOf<String>()
        // Gets the insert client for the battery placement from whichever factory the booted cloud
        // defaults picked.
        val insert = IAdManager.get().getClient(AdType.Insert, ADSource.NormalSource.Battery)
        // Records each callback's name in order; the list is compared whole, so a missing or extra
        // callback fails the test.
        insert.setAdLoadListener(object : AdLoadListener {
            override fun loadSuccess(any: Any?) { events += "loaded" }
            override fun loadFail(any: Any?) { events += "failed" }
            override fun showSuccess(any: Any?) { events += "shown" }
            override fun showFail(any: Any?) { events += "not shown" }
            override fun closeClick(any: Any?) { events += "closed" }
        })
        insert.load(Global.cxt)
        idle(500)
        // The && short-circuits, so show runs only after loaded() is true and a failed load fails
        // here without showing.
        assertTrue(insert.loaded() && insert.show(activity))
        val decor = activity.window.decorView
        // Finds the placeholder by its exact text anywhere under the decor view, using the
        // findViewWithText helper below.
        assertTrue(decor.findViewWithText("Ad") != null)
        decor.findViewWithText("Close")!!.performClick()
        // The expected sequence for this client is exactly a load followed by a close.
        assertEquals(listOf("loaded", "closed"), events)

        // The FrameLayout becomes the activity's content and stays referenced as the holder's
        // parent.
        val parent = FrameLayout(activity).also(activity::setContentView)
        val holder = HomeOriginalAdCreator().onCreateViewHolder(activity.layoutInflater, parent)
        // The holder is inflated against the parent but not attached, so it is added by hand
        // before idling lets the ad render into it.
        parent.addView(holder.itemView)
        idle(500)
        assertEquals("Ad", holder.itemView.findViewById<TextView>(R.id.tv_title).text.toString())
        assertEquals("Open", holder.itemView.findViewById<TextView>(R.id.skip_btn).text.toString())
    }

    @Test
    fun topOnNativeAndSplashClientsReportToTheListenerSetForTheirLoad() {
        QuizTestCloud.boot()
        AdjustHelper.initAdjust(Global.cxt, "test")
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val events = mutableListOf<String>()
        fun listener(name: String) = object : AdLoadListener {
            override fun loadSuccess(any: Any?) { events += "$name loaded" }
            override fun loadFail(any: Any?) { events += "$name failed" }
            override fun showSuccess(any: Any?) { events += "$name shown" }
            override fun showFail(any: Any?) { events += "$name not shown" }
            override fun closeClick(any: Any?) { events += "$name closed" }
        }
        // A native load after a cancel reports to the listener set for it, and a rendered ad counts as shown.
        val native = NativeAdClientImpl("p.n", "home", "s")
        native.setAdLoadListener(listener("first"))
        native.load(Global.cxt)
        idle(500)
        native.cancel()
        native.setAdLoadListener(listener("second"))
        native.load(Global.cxt)
        idle(500)
        native.setParams(OriginalAdTypeInfo(OriginalAdType.Home, HomeAdLayoutBinding.inflate(activity.layoutInflater)))
        // setParams must come before show, because it hands the client the home layout binding to
        // render into.
        assertTrue(native.show(activity))

        val splash = SplashAdClientImpl("p.s", "splash", "s")
        splash.setAdLoadListener(listener("splash"))
        splash.load(Global.cxt)
        idle(500)
        assertTrue(splash.show(activity))
        activity.window.decorView.findViewWithText("Close")!!.performClick()
        // "first loaded" is expected because the first load finished during the 500 ms idle before
        // cancel ran; the second load reports only to the second listener.
        assertEquals(listOf("first loaded", "second loaded", "splash loaded", "splash shown", "splash closed"), events)
    }

    /**
     * Depth-first search that checks the view itself before its children and returns the first
     * TextView whose text equals text exactly, or null if none does.
     */
    private fun android.view.View.findViewWithText(text: String): TextView? {
        if (this is TextView && this.text.toString() == text) return this
        if (this is android.view.ViewGroup) for (i in 0 until childCount) getChildAt(i).findViewWithText(text)?.let { return it }
        return null
    }

    @Test
    fun adManagerPicksTheFactoryOfTheAdSourceAndItsCacheHandsOutReadyClientsOnce() = runBlocking {
        // the cloud defaults pick TopOn; the cloud editor's ad_source 0 picks MAX
        QuizTestCloud.boot()
        // getFactory picks by the cloud's ad_source; the boot defaults give TopOn.
        assertTrue(AbstractFactory.getFactory("ad") is TopOnAdFactory)
        // This also turns off the utilsAd placement. Because ad_source is among the edited keys,
        // edit reruns AdInitializer and drops the manager and cache.
        QuizTestCloud.edit("ad_source" to 0, "quiz_utilsAd_if" to 0)
        assertTrue(AbstractFactory.getFactory("ad") is MaxAdFactory)
        // a placement switched off in the cloud ("<sceneKey>_if" = 0) gets the client that shows nothing
        val off = ADSource.QuizSource.getRewardAdSourceScene(ADSource.RewardScene.UtilsAdReward)
        assertTrue(TopOnAdFactory(BaseAdCache(IAdManager.get())).getClientInPool(AdType.Reward, off) is DefaultAdClint)

        // The anonymous client reads this captured var, so changing ready changes loaded() without
        // any load; load itself does nothing.
        var ready = false
        val client = object : IAdClient {
            override fun load(context: android.app.Application) {}
            override fun loaded() = ready
            override fun show(activity: android.app.Activity?) = false
            override fun cancel() {}
        }
        val cache = BaseAdCache(IAdManager.get())
        ready = true
        client.awaitLoaded()
        cache.waitAdLoaded("p.s", client)
        // A queued ready client is handed out once: the first call returns that same instance and
        // the second returns null.
        assertSame(client, cache.getReadyAdToQueue("p.s"))
        assertNull(cache.getReadyAdToQueue("p.s"))
        cache.waitAdLoaded("p.s", client)
        ready = false
        // A client queued again but no longer loaded is not handed out.
        assertNull(cache.getReadyAdToQueue("p.s"))
    }
}
