/*
 * Shows the home feed's native ad as one list row that stays at zero height until an ad is ready.
 * onCreateViewHolder hands the inflated binding to the shared home client and starts a load. The
 * load listener then reveals the row and shows the ad. A later bind reveals it once any load has
 * succeeded. A close click hides the row for the rest of this creator's life.
 */
package com.elletra.ad.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.galvitec.multitype.ViewTypeCreator
import com.ixvodor.ad.databinding.HomeAdLayoutBinding
import com.ixvodor.base.ad.AdLoadListener
import com.ixvodor.base.ad.IAdClient
import com.ixvodor.base.common.SimpleViewHolder
import com.ixvodor.base.cst.Global
import com.ixvodor.base.data.OriginalAdData
import com.ixvodor.base.data.OriginalAdTypeInfo
import com.ixvodor.base.type.OriginalAdType
import java.lang.ref.WeakReference
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Proxy

class HomeOriginalAdCreator : ViewTypeCreator<OriginalAdData, SimpleViewHolder>(), INativeClear {

    /**
     * Set by the close callback; once true, every later bind keeps the row collapsed.
     */
    var isClosed: Boolean = false
    /**
     * Latches true on the first bind that finds the client loaded, so later binds still show even
     * if loaded() turns false.
     */
    private var loaded = false

    var parentWk: WeakReference<Activity>? = null
    private var viewBinding: ViewBinding? = null

    /**
     * Resolved on first use; the cast fails if the supplier returns null or another type.
     */
    private val adClient by lazy {
        HomeNativeClientSupplier.instance.invoke() as IAdClient
    }

    private fun loadAd(holder: SimpleViewHolder) {
        holder.itemView.layoutParams = holder.itemView.layoutParams.apply {
            height = 0
        }

        if (isClosed) {
            holder.itemView.layoutParams = holder.itemView.layoutParams.apply {
                height = 0
            }
            return
        }

        // With no ready ad the row stays at zero height, and the listener expands it on success.
        if (!adClient.loaded() && !loaded) {
            return
        }
        loaded = true

        holder.itemView.layoutParams = holder.itemView.layoutParams.apply {
            height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        adClient.show(holder.itemView.context as Activity)
    }

    override fun match(data: OriginalAdData): Boolean {
        return true
    }

    override fun onBindViewHolder(holder: SimpleViewHolder, data: OriginalAdData) {
        loadAd(holder)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): SimpleViewHolder {
        // Held weakly so this creator does not keep the activity alive; loadSuccess shows on it
        // later, or passes null once it is gone.
        parentWk = WeakReference(parent.context as? Activity)
        viewBinding = HomeAdLayoutBinding.inflate(inflater, parent, false)

        val holder = SimpleViewHolder(viewBinding!!.root)
        adClient.setParams(OriginalAdTypeInfo(OriginalAdType.Home, viewBinding as HomeAdLayoutBinding))
        // Callbacks not overridden below do nothing
        val noOpListener = Proxy.newProxyInstance(
            AdLoadListener::class.java.classLoader,
            arrayOf(AdLoadListener::class.java),
            InvocationHandler { _, _, _ -> Unit }
        ) as AdLoadListener
        adClient.setAdLoadListener(object : AdLoadListener by noOpListener {
            override fun loadSuccess(any: Any?) {
                holder.itemView.layoutParams = holder.itemView.layoutParams.apply {
                    height = ViewGroup.LayoutParams.WRAP_CONTENT
                }
                adClient.show(parentWk?.get())
            }

            // Collapses the row now, and isClosed keeps it collapsed on later binds.
            override fun closeClick(any: Any?) {
                isClosed = true
                holder.itemView.layoutParams = holder.itemView.layoutParams.apply {
                    height = 0
                }
            }
        })
        // Skipped when the client already reports a loaded ad; the load uses the global context,
        // not the activity.
        if (!adClient.loaded()) {
            adClient.load(Global.cxt)
        }
        return holder
    }

    /**
     * Cancels the client and forgets the activity; isClosed and loaded are left as they are.
     */
    override fun clear() {
        adClient.cancel()
        parentWk?.clear()
        parentWk = null
    }
}
