/*
 * Hosts the usage history screen: a view pager of history tabs whose content comes from one
 * UsageHistoryViewModel, which the activity builds with a usage history repository and which its
 * tab fragments can share. initData reads the starting tab from the intent. initObservers checks
 * that the usage history feature is available, then either hides the whole layout or builds the
 * tabs and starts all four history loads. The view model's loader flag drives the loading
 * indicator. Going back from the voice tab opens the dashboard with a call history deep link
 * instead of taking a normal back step.
 */
package net.solroza.airtelsc.ui.usage_history

import net.solroza.airtelsc.core.screenViewModelFactory
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import dagger.hilt.android.AndroidEntryPoint
import net.solroza.airtelsc.databinding.ActivityUsageHistoryBinding
import net.solroza.airtelsc.databinding.ItemOfferTabBinding
import net.solroza.airtelsc.R
import net.solroza.airtelsc.core.CoreBaseWithBackActivity
import net.solroza.airtelsc.extension.navigateTo
import net.solroza.airtelsc.extension.setTypefaceStyle
import net.solroza.airtelsc.networking.ApiClient
import net.solroza.airtelsc.networking.repo.UsageHistoryRepository
import net.solroza.airtelsc.ui.dashboard.DashboardActivity
import net.solroza.airtelsc.ui.feature_rating.FeatureRatingDialog
import net.solroza.airtelsc.utils.AppFeature
import net.solroza.airtelsc.utils.GlobalVariable
import net.solroza.airtelsc.utils.PreferenceManager

@AndroidEntryPoint
class UsageHistoryActivity : CoreBaseWithBackActivity<UsageHistoryViewModel, ActivityUsageHistoryBinding>() {

    /**
     * Tab positions match the order buildTabs produces: SUMMARY is 0, VOICE 1, INTERNET 2, SMS 3,
     * RECHARGE 4, POINTS 5; onBackNavigated compares the pager's current item against these
     * values.
     */
    companion object {
        val TAB_INDEX_KEY = "tab_index"
        val TAB_VOICE = 1
        val TAB_INTERNET = 2
        val TAB_SMS = 3
        val TAB_RECHARGE = 4
        val TAB_POINTS = 5

    }

    /**
     * Pager position to open on; it stays 0 (summary) unless the intent carried TAB_INDEX_KEY.
     */
    private var selectedTabIndex: Int = 0

    /** The screen's view model (shared with its tab fragments) needs the usage history repository. */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = screenViewModelFactory(UsageHistoryViewModel::class.java) {
            UsageHistoryViewModel(UsageHistoryRepository(ApiClient.commonRepoParams))
        }
    lateinit var adapter: UsageHistoryPagerAdapter
    override fun inflateBinding(): ActivityUsageHistoryBinding {
        return ActivityUsageHistoryBinding.inflate(layoutInflater)
    }

    private val loadingObserver = Observer<Boolean> { loading ->
        handleLoading(loading)
    }

    override fun initViews() {
        viewModel.loader.observe(this, loadingObserver)
    }

    override fun initTitleView(titleView: TextView) {
        titleView.text = getString(R.string.usages_history)
    }

    override fun initObservers() {
        // When the feature is unavailable the root is hidden and neither the tabs nor the loads
        // are set up, so the pager never gets an adapter.
        if (!checkServiceAvailable(AppFeature.USAGE_HISTORY.featureKey)) {
            binding.root.visibility = View.GONE

            return
        }
        setupTabs()
        loadAllHistory()
    }

    override fun initData() {
        // A missing extras bundle or a missing key both give 0.
        selectedTabIndex = intent.extras?.getInt(TAB_INDEX_KEY) ?: 0
    }

    fun loadAllHistory() {
        viewModel.loadUsageHistory()
        viewModel.loadRechargeHistory()
        viewModel.loadLoyaltyPoints()
        viewModel.loadLoanHistory()
    }

    fun setupTabs() {
        // If GlobalVariable.token is empty, the value from PreferenceManager.getUserMsisdnType()
        // is compared instead; this flag alone decides whether buildTabs adds the loan tab.
        val isPrepaid = GlobalVariable.token.ifEmpty {
            PreferenceManager.getUserMsisdnType()
        } == "prepaid"
        val tabs = buildTabs(isPrepaid)
        adapter = UsageHistoryPagerAdapter(supportFragmentManager, tabs)
        binding.viewPager.adapter = adapter

        binding.tabLayout.setupWithViewPager(binding.viewPager)
        // Each tab's custom view takes its title and icon from tabs[i], which assumes the adapter
        // yields one page per entry of tabs in the same order.
        for (i in 0..binding.tabLayout.tabCount) {
            binding.tabLayout.getTabAt(i)?.let { tab ->
                tab.customView = ItemOfferTabBinding.inflate(layoutInflater).apply {
                    textView.text = getString(tabs[i].title)
                    textView.setTypefaceStyle(600)
                    icTab.setImageResource(tabs[i].icon)
                }.root
            }
        }
        // This reads selectedTabIndex, so the intent's starting tab is honoured only if initData
        // ran before this method.
        binding.viewPager.currentItem = selectedTabIndex
        if (selectedTabIndex == 0) {
            binding.tabLayout.setGradientTab(selectedTabIndex)
        }
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {

            }

            override fun onPageScrollStateChanged(state: Int) {
                // Any change of pager scroll state resets the view model's progress flag, clearing
                // progress that a tab fragment set to true while the user pages.
                viewModel.setProgress(false)
            }

        })
    }

    // The loan tab is only offered to prepaid users
    fun buildTabs(isPrepaid: Boolean): List<UsageHistoryTab> {
        // Prepaid users get 8 tabs, with LOAN at position 6 and OTHERS at 7; other users get 7
        // tabs, with OTHERS at 6. Positions 0 to 5 never shift, which the TAB_ constants rely on.
        return mutableListOf<UsageHistoryTab>().apply {
            addAll(
                listOf(
                    UsageHistoryTab.SUMMARY,
                    UsageHistoryTab.VOICE,
                    UsageHistoryTab.INTERNET,
                    UsageHistoryTab.SMS,
                    UsageHistoryTab.RECHARGE,
                    UsageHistoryTab.POINTS
                )
            )
            if (isPrepaid) {
                add(UsageHistoryTab.LOAN)
            }
            add(UsageHistoryTab.OTHERS)

        }
    }

    fun handleLoading(isLoading: Boolean) {
        if (isLoading) showLoader() else dismissLoader()
    }

    override fun onBackNavigated() {
        // Only the voice tab sets the flag. The recharge branch keeps the default false, so every
        // position except 1 takes the normal back path.
        var isBackFromUsageHistory = false
        when (binding.viewPager.currentItem) {
            TAB_VOICE -> {
                isBackFromUsageHistory = true
            }

            TAB_RECHARGE -> {
                isBackFromUsageHistory = false
            }
        }
        if (isBackFromUsageHistory) {
            // On the voice tab, the call history feature value is stored as the deep link and the
            // dashboard is opened with a cleared back stack.
            GlobalVariable.deepLink = FeatureRatingDialog.Feature.CALL_HISTORY.value
            navigateTo(DashboardActivity::class.java, clearBackStack = true)
        } else {
            super.onBackNavigated()
        }
    }

}
