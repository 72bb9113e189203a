/*
 * Shows a tabbed screen whose content is built only after a view-model fetch succeeds. initViews
 * registers robiEliteObserver, and initObservers starts the fetch behind a loader unless the
 * device is offline. On success, the ViewPager is built with a status fragment that receives the
 * SECTION and ITEM intent extras read in initData. On failure, an error pop-up is shown instead.
 * Tab labels are custom views, and selectTab switches their text between a bold and a normal
 * style.
 */
package net.solroza.airtelsc.ui.airtel_treat

import net.solroza.airtelsc.extension.showToast
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import net.solroza.airtelsc.databinding.AirtelTreatBinding
import net.solroza.airtelsc.databinding.ItemTabBinding
import net.solroza.airtelsc.R
import net.solroza.airtelsc.core.CoreBaseWithBackActivity
import net.solroza.airtelsc.core.TabPagerAdapter
import net.solroza.airtelsc.core.showErrorPopUpDialog
import net.solroza.airtelsc.extension.getColorCompat
import net.solroza.airtelsc.extension.isOffline
import net.solroza.airtelsc.extension.setTextAppearanceCompat
import net.solroza.airtelsc.model.LiveDataModel
import net.solroza.airtelsc.ui.airtel_treat.treat_status.AirtelTreatStatusFragment
import net.solroza.airtelsc.utils.events_logger.ViewEvent
import net.solroza.airtelsc.analytics.AnalyticsTracker

class AirtelTreatActivity : CoreBaseWithBackActivity<AirtelTreatViewModel, AirtelTreatBinding>() {

    private var section: String? = null
    private var item: String? = null

    override fun initObservers() {
        // check net connection
        if (isOffline(this)) {
            showToast(getString(R.string.connection_check_message))
            // When offline, the loader is never shown and no fetch starts, so the pager is never
            // built.
            return
        }

        showLoader()
        viewModel.fetchRobiElite()
    }

    override fun initData() {
        section = intent.getStringExtra("SECTION")
        item = intent.getStringExtra("ITEM")
    }

    private fun selectTab(position: Int) {

        // Every tab is restyled rather than only the changed pair, so exactly one label ends up
        // bold. Tabs with no custom view, or whose view has no tvTabName, are skipped.
        for (index in 0 until binding.tabLayout.tabCount) {

            binding.tabLayout.getTabAt(index)?.let { tab ->

                val view = tab.customView ?: return@let

                val tvTabName: TextView = (view.findViewById<TextView>(R.id.tvTabName) ?: return@let)

                if (position == index) {
                    tvTabName.setTextAppearanceCompat(this, R.style.bold1)
                } else {
                    tvTabName.setTextAppearanceCompat(this, R.style.normal1)
                }
            }
        }
    }

    private fun createTabView(position: Int): View {
        val binding = ItemTabBinding.inflate(layoutInflater)

        // Titles come from the position, not from the adapter: 0 gives "Status", 1 gives "Partner
        // Offers", and any other index gives an empty label.
        binding.titleText.text = when (position) {

                0 -> "Status"
                1 -> "Partner Offers"
            else -> ""
        }

        return binding.root
    }

    private val robiEliteObserver = Observer<LiveDataModel> { handleRobiEliteResult(it) }

    private fun handleRobiEliteResult(result: LiveDataModel) {
        if (result.success) {
            dismissLoader()

            setupViewPager()

        } else {
            dismissLoader()
            // Falls back to the generic message when the result carries no error text.
            val message = result.errorMessage ?: getString(R.string.something_went_wrong)
            showErrorPopUpDialog(message, null)
        }
    }

    override fun initViews() {
        viewModel.robiEliteLiveData.observe(this, robiEliteObserver)
    }

    private var currentPosition = 0

    private lateinit var viewPagerAdapter: TabPagerAdapter

    companion object {}

    private fun setupViewPager() {
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                selectTab(tab?.position ?: 0)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })

        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                // Mirrors the page on screen; it stays 0 until a different page is selected.
                currentPosition = position
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })

        // ViewPager adapter
        val fragmentManager = supportFragmentManager
        viewPagerAdapter = TabPagerAdapter(fragmentManager)

        // The ITEM extra reaches the status page as highlightedBenefit.
        val treatStatusFragment =
            AirtelTreatStatusFragment
                .newInstance(section = section, highlightedBenefit = item)
        // This is the only page added, so the tab loop below creates a single "Status" tab.
        viewPagerAdapter.addFragment(fragment = treatStatusFragment, tabTitle = "Status")

        binding.viewPager.offscreenPageLimit = 1
        binding.viewPager.adapter = viewPagerAdapter
        binding.tabLayout.setupWithViewPager(binding.viewPager)

        // setupWithViewPager builds the tabs from the adapter, so custom views can only be
        // attached after it. The first tab is selected before its custom view exists, so it is
        // styled explicitly afterwards.
        for (i in 0 until binding.tabLayout.tabCount) {
            binding.tabLayout.getTabAt(i)?.customView = createTabView(i)
        }

        // highlight the first tab
        selectTab(0)
    }

    override fun getPageBackgroundColor(): Int {
        return getColorCompat(R.color.page_bg_purple_light)
    }

    override fun initTitleView(titleView: TextView) {
        titleView.text = getString(R.string.airtel_treat)
    }

    override fun inflateBinding(): AirtelTreatBinding =
        AirtelTreatBinding.inflate(layoutInflater)

    override fun setupAfterContent() {
        // Logs the view event once the content is set up, independent of the fetch result.
        AnalyticsTracker.trackEvent(ViewEvent.AIRTEL_TREAT_VIEW)
    }
}
