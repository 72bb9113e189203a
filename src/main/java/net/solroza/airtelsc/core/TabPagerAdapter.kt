/*
 * Holds fragments and tab titles in two parallel lists that addFragment and clearFragments change
 * together, so index i of each list is the same page. Each change calls notifyDataSetChanged so
 * the pager asks for its pages again.
 */
package net.solroza.airtelsc.core

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

/** Pages of fragments with their tab titles, in the order they are added. */
class TabPagerAdapter(fragmentManager: FragmentManager) :
    FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private val fragments = ArrayList<Fragment>()
    private val titles = ArrayList<String>()

    fun addFragment(fragment: Fragment, tabTitle: String = "") {
        fragments.add(fragment)
        titles.add(tabTitle)
        notifyDataSetChanged()
    }

    fun clearFragments() {
        fragments.clear()
        titles.clear()
        notifyDataSetChanged()
    }

    override fun getItem(position: Int): Fragment = fragments[position]

    override fun getCount(): Int = fragments.size

    /**
     * A fragment that is no longer in the list answers POSITION_NONE, so after clearFragments the
     * pager drops its old pages instead of keeping them.
     */
    override fun getItemPosition(obj: Any): Int = fragments.indexOf(obj).takeIf { it >= 0 } ?: POSITION_NONE

    override fun getPageTitle(position: Int): CharSequence = titles[position]
}
