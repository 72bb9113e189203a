/*
 * Backs a ViewPager2 with pages registered through addFragment, which appends a title and a
 * fragment together so that index i of both lists describes page i. createFragment casts entries 0
 * to 2 to FragmentHomeTrending, FragmentHomeStore and FragmentActRbt, and builds a new
 * FragmentHomeProfile for any later position. Fragments must be added in that order before the
 * pager requests pages.
 */
package com.vallevel.rbtsdkui.adapter.base

import android.graphics.drawable.Drawable
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.vallevel.rbtsdkui.fragment.FragmentActRbt
import com.vallevel.rbtsdkui.fragment.FragmentHomeProfile
import com.vallevel.rbtsdkui.fragment.FragmentHomeStore
import com.vallevel.rbtsdkui.fragment.FragmentHomeTrending
import com.vallevel.rbtsdkui.fragment.base.BaseFragment

class SimpleFragmentStateAdapter<T>(fragmentManager: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(fragmentManager, lifecycle) {
    val fragments: ArrayList<BaseFragment?> = ArrayList()
    private val titles: ArrayList<String> = ArrayList()


    override fun createFragment(position: Int): Fragment = when (position) {
        // A null entry or one of another type fails the cast and throws.
        0 -> fragments[position] as FragmentHomeTrending
        1 -> fragments[position] as FragmentHomeStore
        2 -> fragments[position] as FragmentActRbt
        else -> FragmentHomeProfile()
    }

    /** Tab icon of a page: the pages carry no icon, so none. */
    fun getIconForTabPosition(position: Int): Drawable? = null

    /** Tab view of a page: none, the tab shows the page's title ([getTitle]). */
    fun getIconForTabPosition1(position: Int): View? = null

    /**
     * A position with no title yields an empty title instead of throwing.
     */
    fun getTitle(position: Int): String = titles.getOrElse(position) { "" }

    fun addFragment(fragment: BaseFragment?, title: String) {
        titles.add(title)
        fragments.add(fragment)
    }

    /**
     * All operands are constants: the last comparison matches, so the condition is false and the
     * count is 3, leaving the FragmentHomeProfile page unrequested.
     */
    override fun getItemCount() = if (!"airtel".equals("vodacom", ignoreCase = true) &&
        !"airtel".equals("grameen", ignoreCase = true) &&
        !"airtel".equals("robi", ignoreCase = true) &&
        !"airtel".equals("airtel", ignoreCase = true)
    ) 4 else 3
}
