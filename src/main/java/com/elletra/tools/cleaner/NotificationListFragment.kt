/*
 * Lists the notifications collected for cleaning and clears them all with a row-by-row slide-out.
 * updateView picks the state in this order: notification access off, intercept switch off, empty
 * list, or list; updateState then shows the matching panel. The clean-all button starts
 * removeItemOneByOne, which drops the top row. RemoveAnimationListener calls it again after each
 * animation until the rows run out, and doAfterCleanAll then clears the stored data through the
 * ViewModel.
 */
package com.elletra.tools.cleaner

import android.annotation.SuppressLint
import android.content.Intent
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.ixvodor.base.R
import com.ixvodor.base.service.IEventLoggerManager
import com.ixvodor.base.service.INtfCleanDataProvider
import com.ixvodor.base.service.NtfCleanEntity
import com.ixvodor.base.utils.NotificationPermUtil
import com.ixvodor.browser.base.BaseVmFragment
import com.ixvodor.browser.common.PrefHelper
import com.ixvodor.browser.ext.clickWithDebounce
import com.ixvodor.browser.ext.visible
import com.ixvodor.tools.databinding.FragmentNotificationCleanerBinding
import com.elletra.tools.common.ActionPriorityContentActivity
import com.elletra.tools.setting.NotificationInterceptHelper
import com.elletra.tools.setting.NotifyCleanSettingActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class NotificationListFragment
    :BaseVmFragment<NotificationListViewModel,FragmentNotificationCleanerBinding>(){

    // View states passed to updateState. GRANT and CLOSE share the llGrant panel but show
    // different text and give the button a different action.
    companion object{
         const val STATUS_GRANT = 0
         const val STATUS_EMPTY = 1
         const val STATUS_LIST = 2
         const val STATUS_CLOSE = 3
    }

    val vm by lazy {
        ViewModelProvider(this)[NotificationListViewModel::class.java]
    }

    private val notificationAdapter:NotificationsAdapter =  NotificationsAdapter()
    // Set from the observed LiveData value by a cast, not a copy. So removeAt and clear below
    // change the same list object that the LiveData holds and that was passed to submitList.
    private var ntflist = mutableListOf<NtfCleanEntity>()

    // Counts rows removed singly in the current clean-all run. It is reset to 0 only when the
    // remaining rows are cleared in bulk.
    private var removeCount = 0
    // Set in onStop and not reset here. While it is true, removeItemOneByOne skips the animation
    // and finishes the clean at once.
    private var pause = false

    override fun initView(view: View) {
        updateView()
        initEvent()
    }

    override fun onResume() {
        super.onResume()
        updateView()
    }

    override fun onStop() {
        super.onStop()
        pause = true
    }

    private fun initEvent(){
        binding?.tvCleanAll?.clickWithDebounce {
            // Starts the removal chain on the list shown now. Each finished slide animation calls
            // removeItemOneByOne again until the list is empty.
            vm.notificationList.value?.let {
                if (it.isNotEmpty()){
                    removeItemOneByOne()
                }else{
                    doAfterCleanAll()
                }
            }
        }
    }

    // Final step of clean-all, reached from an empty list, the bulk clear or a paused fragment.
    // The activity animation runs only when the host is ActionPriorityContentActivity.
    private fun doAfterCleanAll(){
        vm.clearAll()
        INtfCleanDataProvider.get().resetNotificationFlow()
        (requireActivity() as? ActionPriorityContentActivity)?.showAnimating()
    }

    private fun updateView(){
        lifecycleScope.launch {
           // Missing notification access takes priority over the switch, and the switch counts as
           // on when it was never written. The list is observed only when both checks pass.
           if(!NotificationPermUtil.isNotificationServiceEnabled(requireContext())){
               updateState(STATUS_GRANT)
           }else if(!PrefHelper.read("intercept_notifications",true)){
               updateState(STATUS_CLOSE)
           }else{
               vm.notificationList.observe(this@NotificationListFragment) {
                   ntflist = it as MutableList<NtfCleanEntity>
                   if (it.isEmpty()) {//空列表
                       updateState(STATUS_EMPTY)
                   } else {
                       binding?.let { vb ->
                           updateState(STATUS_LIST)
                           notificationAdapter.submitList(ntflist)
                           vb.rv.adapter = notificationAdapter
                           vb.rv.itemAnimator = SlideAnimator(this@NotificationListFragment)
                       }
                   }

               }
           }
        }
    }

    // Shows exactly one of clContent, llEmpty and llGrant for the given state. An unknown status
    // leaves the views unchanged, and nothing happens once binding is null.
    internal fun updateState(status:Int){
        binding?.apply {
            when(status){
                STATUS_GRANT -> {
                    clContent.visible(false)
                    llEmpty.visible(false)
                    llGrant.visible(true)
                    tvGrantTip.text = getString(R.string.tip_grant_permission)
                    tvGrant.text = getString(R.string.grant)
                    tvGrant.clickWithDebounce {
                        NotificationInterceptHelper.openNotificationSettingPage(requireContext())
                        loopCheckPermState()
                    }
                }
                STATUS_EMPTY -> {
                    clContent.visible(false)
                    llEmpty.visible(true)
                    llGrant.visible(false)
                }
                STATUS_LIST -> {
                    clContent.visible(true)
                    llEmpty.visible(false)
                    llGrant.visible(false)
                }
                STATUS_CLOSE-> {
                    clContent.visible(false)
                    llEmpty.visible(false)
                    llGrant.visible(true)
                    tvGrantTip.text = getString(R.string.tip_notification_clean_close)
                    tvGrant.text = getString(R.string.settings)
                    tvGrant.clickWithDebounce{
                        startActivity(Intent(requireContext(),
                            NotifyCleanSettingActivity::class.java))
                    }
                }
            }
        }

    }

    @SuppressLint("NotifyDataSetChanged")
    fun removeItemOneByOne(){
        if(pause){
            doAfterCleanAll()
            return
        }

        runCatching {
            if(ntflist.size>0){
                // Rows are removed one at a time while removeCount is 0 to 20, which covers the
                // first 21 rows. For example, with 30 rows the 22nd call finds removeCount at 21,
                // clears the other 9 together, resets the count and finishes.
                if (removeCount <= 20) {
                    ntflist.removeAt(0)
                    notificationAdapter.notifyItemRemoved(0)
                    removeCount++
                } else {
                    ntflist.clear()
                    notificationAdapter.notifyDataSetChanged()
                    removeCount = 0
                    doAfterCleanAll()
                }
            }else{
                doAfterCleanAll()
            }
        }
    }

    // Polls every 500 ms on the IO dispatcher until notification access is enabled, then logs the
    // grant and opens ActionPriorityContentActivity. The loop ends if lifecycleScope is cancelled,
    // because delay is cancellable.
    internal fun loopCheckPermState(){
        lifecycleScope.launch (Dispatchers.IO){
            while (!NotificationPermUtil.isNotificationServiceEnabled(requireContext()) ){
                delay(500)
            }
            IEventLoggerManager.get().firebaseEvent("permiss_check","noti_manage", status = 1)
            startActivity(Intent(requireContext(), ActionPriorityContentActivity::class.java))
        }
    }
}
