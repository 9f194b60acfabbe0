/*
 * Hosts TrafficFragment in a full-screen activity whose back icon finishes it. start() passes a
 * "source" string as an intent extra, and onCreate copies it into the fragment's arguments. The
 * fragment is added only on first creation, and insets are handled so content draws under the
 * status bar.
 */
package com.elletra.tools.traffic

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.ixvodor.base.R
import com.ixvodor.browser.base.BaseActivity
import com.ixvodor.browser.ext.clickWithDebounce
import com.ixvodor.tools.databinding.ActivityTrafficLayoutBinding

class TrafficActivity : BaseActivity<ActivityTrafficLayoutBinding>() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding?.let {
            // Both system bars are transparent; the false lambda is the dark-mode detector, so the
            // bars are always styled as for a light theme.
            enableEdgeToEdge(
                SystemBarStyle.auto(
                    ContextCompat.getColor(this, R.color.transparent),
                    ContextCompat.getColor(this, R.color.transparent),
                ) { false })
            ViewCompat.setOnApplyWindowInsetsListener(it.root) { v, insets ->
                val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                // Top padding stays 0 so the layout extends under the status bar, while the left,
                // right and bottom insets keep content clear of the navigation bar.
                v.setPadding(bars.left, 0, bars.right, bars.bottom)
                insets
            }
        }
        // Both this call and the block above are skipped if binding is null.
        binding?.trafficBackIv?.clickWithDebounce {
            finish()
        }

        val trafficFragment = TrafficFragment()
        trafficFragment.arguments = bundleOf(
            "source" to intent.getStringExtra("source")
        )
        // On recreation the fragment manager restores the existing fragment, so adding again would
        // stack a second copy; the fragment built above is then simply discarded.
        if (savedInstanceState == null) supportFragmentManager.apply {
            beginTransaction().apply {
                add(com.ixvodor.tools.R.id.fragmentContainer, trafficFragment)
                // Allows the commit even if the activity state has already been saved, where
                // commit() would throw.
                commitAllowingStateLoss()
            }
        }
    }

    companion object {
        /**
         * The caller's source string ends up as the fragment's "source" argument and its analytics
         * tag.
         */
        fun start(context: Context, source: String) {
            val intent = Intent(context, TrafficActivity::class.java)
            intent.putExtra("source", source)
            context.startActivity(intent)
        }
    }
}
