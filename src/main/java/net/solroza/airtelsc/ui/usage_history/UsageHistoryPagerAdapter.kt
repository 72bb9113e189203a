/*
 * Maps each UsageHistoryTab to a new fragment for a ViewPager, so the pages and their order follow
 * the given tab list, and a list with only some tabs shows only those pages. With
 * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the page in view reaches RESUMED, while its
 * neighbours stay STARTED.
 */
package net.solroza.airtelsc.ui.usage_history

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import net.solroza.airtelsc.ui.usage_history.fragment.CallFragment
import net.solroza.airtelsc.ui.usage_history.fragment.ChargingSummaryFragment
import net.solroza.airtelsc.ui.usage_history.fragment.ElitePointsFragment
import net.solroza.airtelsc.ui.usage_history.fragment.InternetFragment
import net.solroza.airtelsc.ui.usage_history.fragment.LoansFragment
import net.solroza.airtelsc.ui.usage_history.fragment.OthersFragment
import net.solroza.airtelsc.ui.usage_history.fragment.RechargeFragment
import net.solroza.airtelsc.ui.usage_history.fragment.SmsFragment

/** One page per usage history tab, in the order of the tab list. */
class UsageHistoryPagerAdapter(
    fragmentManager: FragmentManager,
    private val tabs: List<UsageHistoryTab>
) : FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * The page count equals the tab list size, so an empty list shows no pages.
     */
    override fun getCount(): Int = tabs.size

    /**
     * The pager calls this only for a position it holds no fragment for, and each call builds a
     * new instance. The when has no else, so a new UsageHistoryTab value will not compile until it
     * gets a page here.
     */
    override fun getItem(position: Int): Fragment = when (tabs[position]) {
        UsageHistoryTab.SUMMARY -> ChargingSummaryFragment.newInstance()
        UsageHistoryTab.VOICE -> CallFragment.newInstance()
        UsageHistoryTab.INTERNET -> InternetFragment.newInstance()
        UsageHistoryTab.SMS -> SmsFragment.create()
        UsageHistoryTab.RECHARGE -> RechargeFragment.create()
        UsageHistoryTab.POINTS -> ElitePointsFragment.newInstance()
        UsageHistoryTab.LOAN -> LoansFragment.newInstance()
        UsageHistoryTab.OTHERS -> OthersFragment.create()
    }
}
