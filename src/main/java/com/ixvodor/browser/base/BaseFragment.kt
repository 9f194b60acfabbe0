/*
 * Base fragment that inflates its VB binding once and keeps it until onDestroy, so a recreated
 * view returns the same root. onViewCreated calls initView and then initData.
 */
package com.ixvodor.browser.base

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.ixvodor.browser.utils.ViewBindingUtil

open class BaseFragment<VB : ViewBinding> : Fragment() {
    private var _binding: VB? = null
    open var isAllowLoadAd = false  //是否允许加载广告


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // _binding is cleared only in onDestroy, so a fragment coming back from the back stack
        // reuses the earlier root.
        if (_binding == null) {
            // attachToParent is false because the fragment manager adds the returned view itself.
            _binding = ViewBindingUtil.inflateWithGeneric(this, inflater, container, false)
            // A root with no background gets white.
            if (binding?.root?.background == null) {
                binding?.root?.setBackgroundColor(Color.WHITE)
            }
        }
        return binding?.root

    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view)
        initData()
    }


    // 初始化
    open fun initView(view: View) {}
    open fun initData() {}
    open fun initLoadAd() {}

    val binding: VB?
        get() = _binding

}
