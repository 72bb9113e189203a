/*
 * Supplies two ViewPager2 pages by casting entries of fragments: index 0 to FragmentProfileTune
 * and index 1 to FragmentActRbt. fragments must be assigned with those types at those indexes
 * before the pager asks for a page; titles is not read here.
 */
package com.vallevel.rbtsdkui.adapter.base

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.vallevel.rbtsdkui.fragment.FragmentActRbt
import com.vallevel.rbtsdkui.fragment.FragmentHomeStore
import com.vallevel.rbtsdkui.fragment.FragmentProfileTune

class COCPFragmentStateAdapter<T>(fragmentManager: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(fragmentManager, lifecycle) {
    lateinit var titles: ArrayList<T>
    lateinit var fragments: ArrayList<T>
    override fun createFragment(position: Int): Fragment = when (position) {
        0 -> fragments[position] as FragmentProfileTune
        1 -> fragments[position] as FragmentActRbt
        else -> FragmentHomeStore()
    }

    /**
     * With a count of 2 the pager never requests the else branch of createFragment.
     */
    override fun getItemCount() = 2

}
