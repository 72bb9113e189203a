package net.solroza.airtelsc.ui.dashboard.offer

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

/**
 * Pages of the offers tab strips. Each page keeps its tab icon and title (pageInfo); the
 * ViewPager shows the title.
 */
class OffersPagerAdapter(fragmentManager: FragmentManager) :
    FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private val fragments = ArrayList<Fragment>()
    private val pages = ArrayList<Pair<Int, String>>()

    fun addFragment(tabFragment: Fragment, pageInfo: Pair<Int, String>) {
        fragments.add(tabFragment)
        pages.add(pageInfo)
        notifyDataSetChanged()
    }

    fun getPageInfo(position: Int): Pair<Int, String> = pages[position]

    override fun getItem(position: Int): Fragment = fragments[position]

    override fun getCount(): Int = fragments.size

    override fun getPageTitle(position: Int): CharSequence = pages[position].second
}
