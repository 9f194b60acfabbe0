/*
 * Adds getViewModel, limited to subtypes of VM and scoped to this fragment.
 */
package com.ixvodor.browser.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding

open class BaseVmFragment<VM : ViewModel, VB : ViewBinding> : BaseFragment<VB>() {


    inline fun <reified T : VM> getViewModel(): T {
        return ViewModelProvider(this).get(T::class.java)
    }

}
