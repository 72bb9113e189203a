/*
 * Hosts the refer-a-friend screen, with three tabs (invite, earnings, FAQ) in a view pager and tab
 * headers drawn from a custom layout that restyles on selection. During setup it requests the
 * server messages through ReferralViewModel and shows a loader. The observer on the view model's
 * LiveData hides the loader and lets the base class handle any API error. On success it copies the
 * referral text into GlobalVariable. A view analytics event is logged once content is set.
 */
package net.solroza.airtelsc.ui.referral

import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import com.google.android.material.tabs.TabLayout
import net.solroza.airtelsc.databinding.ActivityReferralBinding
import net.solroza.airtelsc.databinding.ItemTabBinding
import net.solroza.airtelsc.R
import net.solroza.airtelsc.core.CoreBaseWithBackActivity
import net.solroza.airtelsc.core.TabPagerAdapter
import net.solroza.airtelsc.extension.isNetworkUnavailable
import net.solroza.airtelsc.extension.showToast
import net.solroza.airtelsc.extension.selectTab
import net.solroza.airtelsc.extension.unselectTab
import net.solroza.airtelsc.model.LiveDataModel
import net.solroza.airtelsc.model.ServerMessagesResponse
import net.solroza.airtelsc.ui.referral.faq.FaqFragment
import net.solroza.airtelsc.ui.referral.invite.InviteFragment
import net.solroza.airtelsc.ui.referral.my_earing.EarningFragment
import net.solroza.airtelsc.utils.GlobalVariable
import net.solroza.airtelsc.utils.events_logger.ViewEvent
import net.solroza.airtelsc.analytics.AnalyticsTracker

class ReferralActivity :
    CoreBaseWithBackActivity<ReferralViewModel, ActivityReferralBinding>() {

    lateinit var viewPagerAdapter: TabPagerAdapter

    val referralMessageObserver = Observer<LiveDataModel> {
        onReferralMessageChanged(it)
    }

    override fun initObservers() {
        viewPagerAdapter = TabPagerAdapter(supportFragmentManager)
        // Selected and reselected tabs both get selectTab, so tapping the current tab again keeps
        // its selected style.
        binding.tabLayout.addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.selectTab()

            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.unselectTab()
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
                tab?.selectTab()
            }
        })


        viewPagerAdapter.addFragment(
            InviteFragment.newInstance(),
            getString(R.string.referral_invite_tabbar_title)
        )

        viewPagerAdapter.addFragment(
            EarningFragment.newInstance(),
            getString(R.string.referral_earning_tabbar_title)
        )

        viewPagerAdapter.addFragment(
            FaqFragment.newInstance(),
            getString(R.string.referral_faq_tabbar_title)
        )

        binding.viewPager.apply {
            // With three pages, a limit of 2 keeps every fragment alive whichever tab is shown, so
            // switching tabs does not recreate them.
            offscreenPageLimit = 2
            adapter = viewPagerAdapter
        }

        // setupWithViewPager rebuilds the tabs from the adapter, so the custom views are attached
        // only after it; setting them earlier would be discarded.
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        for (i in 0 until binding.tabLayout.tabCount) {
            binding.tabLayout.getTabAt(i)?.customView = createTabView(i)
        }

        fetchReferralData()
    }

    fun fetchReferralData() {
        // When offline, only a toast is shown: no loader appears and no request is sent, so
        // onReferralMessageChanged is not triggered by this call.
        if (isNetworkUnavailable()) {
            showToast(getString(R.string.connection_check_message))
            return
        }
        showLoader()
        viewModel.fetchReferralMessage()
    }

    fun createTabView(position: Int): View {
        val binding = ItemTabBinding.inflate(layoutInflater)
        // Titles are matched by index, so these cases must follow the order of the addFragment
        // calls above; any index past 2 gets an empty title.
        binding.tabTitle.text = when (position) {
            0 -> getString(R.string.referral_invite_tabbar_title)
            1 -> getString(R.string.referral_earning_tabbar_title)
            2 -> getString(R.string.referral_faq_tabbar_title)
            else -> ""
        }
        return binding.root
    }

    fun onReferralMessageChanged(result: LiveDataModel) {
        // The loader started in fetchReferralData is hidden first, for failed and successful
        // results alike.
        dismissLoader()

        // When handleApiError returns false, the result is dropped here and nothing is stored.
        if (!handleApiError(result.apiError)) return

        if (result.success) {

            (result.response as ServerMessagesResponse?)?.let {
                it.referral_text?.let { it1 ->
                    GlobalVariable.email = it1
                }
            }
        }
    }

    override fun initViews() {
        viewModel.referralMessageLiveData.observe(this, referralMessageObserver)
    }

    override fun initTitleView(titleView: TextView) {
        titleView.text = getString(R.string.refer_a_friend)
    }


    override fun inflateBinding(): ActivityReferralBinding {
        return ActivityReferralBinding.inflate(layoutInflater)
    }

    override fun setupAfterContent() {
        AnalyticsTracker.logViewEvent(ViewEvent.REFER_FRIEND)
    }
}
