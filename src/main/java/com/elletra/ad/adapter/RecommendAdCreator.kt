/*
 * Shows a native ad for a recommend entry as one list row that starts at zero height. The
 * creator's source title picks the ad client through RecommendNativeClientSupplier.
 * onCreateViewHolder hands that client the inflated binding and installs a listener that expands
 * the row and shows the ad on load success. It then starts a load. Binding only re-shows an ad
 * that has already loaded, and there is no close handling.
 */
package com.elletra.ad.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.galvitec.multitype.ViewTypeCreator
import com.ixvodor.ad.databinding.ActionAdLayoutBinding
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

class RecommendAdCreator(val source: String) : ViewTypeCreator<OriginalAdData, SimpleViewHolder>(), INativeClear {

    var parentWk: WeakReference<Activity>? = null
    private var viewBinding: ViewBinding? = null

    private val adClient by lazy {
        // Built lazily, so source is read through titleToSource on first use; for example,
        // "Battery Check" selects the "battery" source.
        RecommendNativeClientSupplier(this).invoke() as IAdClient
    }


    override fun match(data: OriginalAdData): Boolean {
        return true
    }

    override fun onBindViewHolder(holder: SimpleViewHolder, data: OriginalAdData) {
        // Leaves the height unchanged; only loadSuccess expands the row.
        if (adClient.loaded()) {
            adClient.show(holder.itemView.context as Activity)
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): SimpleViewHolder {
        parentWk = WeakReference(parent.context as? Activity)
        viewBinding = ActionAdLayoutBinding.inflate(inflater, parent, false)

        val holder = SimpleViewHolder(viewBinding!!.root)
        // Hidden until loadSuccess expands it.
        holder.itemView.layoutParams = holder.itemView.layoutParams.apply {
            height = 0
        }
        adClient.setParams(OriginalAdTypeInfo(OriginalAdType.RecommendProcess, viewBinding!!))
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
        })
        // Skipped when the client already reports a loaded ad; the load uses the global context,
        // not the activity.
        if (!adClient.loaded()) {
            adClient.load(Global.cxt)
        }
        return holder
    }

    override fun clear() {
        adClient.cancel()
        parentWk?.clear()
        parentWk = null
    }

    /**
     * Maps a screen title to its ad source key; two titles share "ntfClean", and null or any other
     * title yields an empty string.
     */
    fun titleToSource(title: String?): String {
        return when (title) {
            "Battery Check" -> "battery"
            "Process Manage" -> "process"
            "Browser data" -> "browserData"
            "Device Status" -> "deviceStatus"
            "Notifications Cleaner", "Speed Test" -> "ntfClean"
            else -> ""
        }
    }

}
