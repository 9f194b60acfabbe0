/*
 * Packs fifteen unrelated single-argument actions into one function object. The constructor fixes
 * a receiver, target, and an integer kind; invoke casts the incoming argument to the type the
 * chosen action needs and calls it, and that method in turn casts target. Kinds 0 to 13 each
 * select one method, and any other kind falls through to navigateTo. A mismatch between kind,
 * target and argument shows up only as a ClassCastException at call time. Only
 * restoreNavController, detachFromParent and listRecursively return a value; every other kind
 * makes invoke return Unit.
 */
package androidx.navigation.compose

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.content.ReceiveContentNode
import androidx.compose.foundation.content.internal.dragAndDropRequestPermission
import androidx.compose.ui.draganddrop.DragAndDropEvent
import androidx.navigation.NavController
import androidx.work.JobListenableFuture
import com.google.accompanist.permissions.MutablePermissionState
import com.ixvodor.base.compose.router.Screen
import com.ixvodor.base.net.TrafficInfoEntity
import com.ixvodor.base.net.TrafficListenManager
import com.ixvodor.browser.MainActivity
import com.ixvodor.browser.compose.presentation.viewmodle.HomeScreenViewModel
import com.ixvodor.browser.tab_history.NormalHistoryFragment
import com.ixvodor.browser.tab_history.PrivateHistoryFragment
import com.ixvodor.tools.databinding.FragmentTrafficLayoutBinding
import com.elletra.game.quiz.ui.GameQuizActivity
import com.elletra.game.quiz.ui.dialog.WatchAdTipActivity
import com.elletra.game.quiz.viewmodel.GameUtilsType
import com.elletra.tools.common.ActionDealWithActivity
import com.elletra.tools.common.ActionPriorityContentActivity
import com.elletra.tools.traffic.TrafficFragment
import okhttp3.internal.assertionsEnabled
import okhttp3.internal.cache.DiskLruCache
import okio.ForwardingFileSystem
import okio.Path
import java.util.concurrent.CancellationException

/**
 * Single-argument callback; [kind] selects what is done with the argument and [target].
 */
class NavHostCallback(
    val target: Any?,
    val kind: Int,
) : (Any?) -> Any? {
    /**
     * Creates a [NavController] and restores its saved state.
     */
    fun restoreNavController(bundle: Bundle?): NavController {
        // Target must be a Context; state is restored only once the controller exists, and the
        // restored controller is what the caller gets back.
        val controller = createNavController(target as Context)
        controller.restoreState(bundle)
        return controller
    }

    /**
     * Mirrors the job's completion onto the underlying future.
     */
    fun completeFuture(error: Throwable?) {
        val future = target as JobListenableFuture<*>
        // A null error means the job finished normally; require then throws
        // IllegalArgumentException unless the underlying future has already completed.
        if (error == null) {
            require(future.underlying.isDone)
        } else if (error is CancellationException) {
            // Cancellation is forwarded as cancel(true), allowing a running task to be interrupted
            // instead of recording an exception.
            future.underlying.cancel(true)
        } else {
            // A wrapped failure is unwrapped one level: an error whose cause is X stores X, while
            // an error without a cause is stored itself.
            future.underlying.setException(error.cause ?: error)
        }
    }

    /**
     * Ignores the argument passed to invoke and only re-reads the permission state held by target.
     */
    fun refreshPermissionStatus() {
        (target as MutablePermissionState).refreshPermissionStatus()
    }

    /**
     * Removes the view from its current parent so it can be attached elsewhere.
     */
    fun detachFromParent(): View {
        // The as? cast skips removal when the parent is null or not a ViewGroup; the view is
        // returned in either case.
        val view = target as View
        (view.parent as? ViewGroup)?.removeView(view)
        return view
    }

    fun updateAdVisibility(view: View) {
        // adState is compared with true, so a null state hides the view exactly like false, and
        // GONE also drops it from layout.
        if ((target as HomeScreenViewModel).adState == true) {
            view.visibility = View.VISIBLE
        } else {
            view.visibility = View.GONE
        }
    }

    fun setNormalHistory(list: List<Nothing>?) {
        // A null list is ignored, leaving the normal history fragment's current data in place.
        if (list != null) {
            (target as NormalHistoryFragment).setData(list)
        }
    }

    fun setPrivateHistory(list: List<Nothing>?) {
        // Null is skipped here too, so the private history fragment keeps whatever it last
        // received.
        if (list != null) {
            (target as PrivateHistoryFragment).setData(list)
        }
    }

    /**
     * Either asks the user to watch an ad first or shows the ad directly.
     */
    fun showAd(pair: Pair<*, *>) {
        // pair.first must be a Boolean; pair.second is read only on the tip path and may be null.
        val showTip = pair.first as Boolean
        val activity = target as GameQuizActivity
        if (showTip) {
            val type = pair.second as GameUtilsType?
            activity.watchAdTipActivityResult.launch(Intent(activity, WatchAdTipActivity::class.java).apply {
                // The possibly null type travels to the tip screen under this extra key, and its
                // outcome comes back through watchAdTipActivityResult.
                putExtra("watch_ad_type", type)
            })
        } else {
            // Without the tip, the ad is shown with WATCH_ADS no matter what pair.second holds.
            activity.showAd(GameUtilsType.WATCH_ADS)
        }
    }

    fun dealWithAction(action: String?) {
        if (action != null) {
            val activity = target as ActionDealWithActivity
            // Strings outside this set, and "none", do nothing, because the when has no else
            // branch.
            when (action) {
                "goRecommend" -> activity.goRecommend()
                "complete" -> activity.showComplete()
                "ad" -> activity.showAdContainer()
                "none" -> {}
                "dissuade" -> activity.showDissuadeDialog()
                "content" -> activity.showContent()
                "animating" -> activity.showAnimating()
            }
        }
    }

    fun priorityContentAction(action: String?) {
        if (action != null) {
            val activity = target as ActionPriorityContentActivity
            // Handles the same action strings as dealWithAction, except that goRecommend gets the
            // fixed arguments 0, 0L and false.
            when (action) {
                "goRecommend" -> activity.goRecommend(0, 0L, false)
                "complete" -> activity.showComplete()
                "ad" -> activity.showAdContainer()
                "none" -> {}
                "dissuade" -> activity.showDissuadeDialog()
                "content" -> activity.showContent()
                "animating" -> activity.showAnimating()
            }
        }
    }

    fun updateTraffic(entity: TrafficInfoEntity?) {
        // When the fragment's binding is null the whole update is skipped.
        val binding: FragmentTrafficLayoutBinding? = (target as TrafficFragment).binding
        if (binding != null) {
            if (entity != null) {
                // formatBytes yields a number and unit pair; only the total is formatted with
                // true, and its parts feed separate circle views.
                val txPair = TrafficListenManager.formatBytes(entity.myAppTxBytes, false)
                val rxPair = TrafficListenManager.formatBytes(entity.myAppRxBytes, false)
                val totalPair = TrafficListenManager.formatBytes(entity.myAppTotalBytes, true)
                // Up and down readings join number and unit into one string, so first "1.2" and
                // second "MB" display as "1.2MB".
                binding.upTrafficTv.text = "${txPair.first}${txPair.second}"
                binding.downTrafficTv.text = "${rxPair.first}${rxPair.second}"
                binding.circleTotalTv.text = totalPair.first
                binding.circleTotalTvUnit.text = totalPair.second
                binding.appTrafficDescTip.text = "${totalPair.first}${totalPair.second}"
            } else {
                // Without traffic data every field, the unit label included, shows a "--"
                // placeholder.
                binding.upTrafficTv.text = "--"
                binding.downTrafficTv.text = "--"
                binding.circleTotalTv.text = "--"
                binding.appTrafficDescTip.text = "--"
                binding.circleTotalTvUnit.text = "--"
            }
        }
    }

    fun markJournalError() {
        val cache = target as DiskLruCache
        // The lock check runs only when OkHttp's assertionsEnabled flag is on; the flag below is
        // written either way.
        if (assertionsEnabled && !Thread.holdsLock(cache)) {
            throw AssertionError("Thread " + Thread.currentThread().name + " MUST hold lock on " + cache)
        }
        // Callers are expected to hold the cache's monitor, since this field is written directly
        // on the shared instance.
        cache.hasJournalErrors = true
    }

    fun listRecursively(path: Path): Path {
        // Delegates to the forwarding file system's onPathResult hook, tagged with the operation
        // name, and returns the path it gives back.
        return (target as ForwardingFileSystem).onPathResult(path, "listRecursively")
    }

    fun requestDragAndDropPermission(event: DragAndDropEvent) {
        (target as ReceiveContentNode).dragAndDropRequestPermission(event)
    }

    /**
     * A null navigationController skips navigation without error; otherwise the screen's route
     * string is the destination.
     */
    fun navigateTo(screen: Screen) {
        (target as MainActivity).navigationController?.navigate(screen.route)
    }

    /**
     * Kinds 2, 3 and 11 ignore value; kinds 5 and 6 check only that value is a List, because
     * generic types are erased at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? = when (kind) {
        0 -> restoreNavController(value as Bundle?)
        1 -> completeFuture(value as Throwable?)
        2 -> refreshPermissionStatus()
        3 -> detachFromParent()
        4 -> updateAdVisibility(value as View)
        5 -> setNormalHistory(value as List<Nothing>?)
        6 -> setPrivateHistory(value as List<Nothing>?)
        7 -> showAd(value as Pair<*, *>)
        8 -> dealWithAction(value as String?)
        9 -> priorityContentAction(value as String?)
        10 -> updateTraffic(value as TrafficInfoEntity?)
        11 -> markJournalError()
        12 -> listRecursively(value as Path)
        13 -> requestDragAndDropPermission(value as DragAndDropEvent)
        else -> navigateTo(value as Screen)
    }
}
