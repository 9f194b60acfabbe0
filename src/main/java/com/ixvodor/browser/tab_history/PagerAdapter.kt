/*
 * Feeds ViewPager2 from a pre-built fragment list: the page count is its size, and a position
 * indexes it directly.
 */
package com.ixvodor.browser.tab_history

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class PagerAdapter(fragmentActivity: FragmentActivity,val list:List<Fragment>)
    : FragmentStateAdapter(fragmentActivity) {

    override fun createFragment(position: Int): Fragment = list[position]

    override fun getItemCount(): Int = list.size
}
