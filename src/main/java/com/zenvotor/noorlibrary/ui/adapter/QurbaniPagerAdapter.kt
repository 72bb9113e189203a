/*
 * Hands a ViewPager2 the caller's fragments in list order. The page count is the list's size, and
 * position n shows fragments[n].
 */
package com.zenvotor.noorlibrary.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

/** The pages of a Qurbani item's steps, one given fragment each. */
class QurbaniPagerAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    private val fragments: List<Fragment>
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    override fun getItemCount(): Int = fragments.size

    /**
     * Returns the list's own instance, so the list needs a distinct fragment for each page.
     */
    override fun createFragment(position: Int): Fragment = fragments[position]
}
