/*
 * Shows a five-page tabbed offers screen, or hides its whole view when the MY_OFFERS feature is
 * unavailable. setupObservers checks the feature and then builds the pages into a pager adapter
 * that lives as long as the fragment, gives each tab a custom title view, and moves to the start
 * tab held in initialTabPosition. setupTabs reads initialTabPosition when it runs, so
 * setupListeners must have set it from the arguments by then for the argument to take effect. Page
 * changes and onResume log an analytics event named by page group, and onDestroyView clears a
 * global filter map and the offers kept in the activity-scoped view model.
 */
package net.solroza.airtelsc.ui.dashboard.offer.tong_offers

import net.solroza.airtelsc.analytics.AnalyticsHelper
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.ViewCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.solroza.airtelsc.databinding.FragmentTongOffersBinding
import net.solroza.airtelsc.databinding.ItemOfferTabBinding
import net.solroza.airtelsc.R
import net.solroza.airtelsc.core.CoreBaseFragment
import net.solroza.airtelsc.core.EmptyViewModel
import net.solroza.airtelsc.extension.getColorCompat
import net.solroza.airtelsc.extension.logDebug
import net.solroza.airtelsc.extension.setGradientTextColors
import net.solroza.airtelsc.extension.setTypefaceStyle
import net.solroza.airtelsc.ui.dashboard.offer.OffersFragment
import net.solroza.airtelsc.ui.dashboard.offer.OffersPagerAdapter
import net.solroza.airtelsc.ui.dashboard.offer.tong_offers.tong_offers_general.TongOffersChildFragment
import net.solroza.airtelsc.ui.dashboard.offer.tong_offers.tong_offers_special.TongOffersSpecialFragment
import net.solroza.airtelsc.utils.AppFeature
import net.solroza.airtelsc.utils.GlobalVariable

class TongOffersFragment : CoreBaseFragment<EmptyViewModel, FragmentTongOffersBinding>() {

    /**
     * Scoped to the host activity, so its offer data outlives this fragment's view until
     * onDestroyView clears it.
     */
    private val tongOffersViewModel by activityViewModels<TongOffersViewModel>()

    /**
     * Created once per fragment instance and kept across view recreation, which is why setupTabs
     * only adds pages while the adapter is empty.
     */
    val offersViewPagerAdapter: OffersPagerAdapter by lazy {
        OffersPagerAdapter(childFragmentManager)
    }

    /**
     * Page index 0 to 4 in the order setupTabs adds pages; stays 0 (internet) unless a known
     * argument sets it.
     */
    private var initialTabPosition = 0

    override fun setupObservers() {
        // When the feature is off, the root is hidden and no tabs or listeners are set up.
        if (!isServiceAvailable(AppFeature.MY_OFFERS.featureKey)) {
            binding.root.visibility = View.GONE
            return
        }

        setupTabs()
    }

    private fun setupTabs() {
        // Without this guard, each view recreation would append another five pages to the
        // long-lived adapter. The call order fixes the positions: 0 internet, 1 voice, 2 bundles,
        // 3 special, 4 new SIM.
        if (offersViewPagerAdapter.count <= 0) {
            offersViewPagerAdapter.addFragment(
                tabFragment = TongOffersChildFragment.newInstance(TongOffersViewModel.Companion.OfferType.DATA),
                pageInfo = Pair(0, getString(R.string.internet))
            )
            offersViewPagerAdapter.addFragment(
                tabFragment = TongOffersChildFragment.newInstance(TongOffersViewModel.Companion.OfferType.VOICE),
                pageInfo = Pair(0, getString(R.string.voice))
            )
            offersViewPagerAdapter.addFragment(
                tabFragment = TongOffersChildFragment.newInstance(TongOffersViewModel.Companion.OfferType.BUNDLE),
                pageInfo = Pair(0, getString(R.string.bundles))
            )
            offersViewPagerAdapter.addFragment(
                tabFragment = TongOffersSpecialFragment.newInstance(),
                pageInfo = Pair(0, getString(R.string.special_offer))
            )
            offersViewPagerAdapter.addFragment(
                tabFragment = TongOffersChildFragment.newInstance(TongOffersViewModel.Companion.OfferType.NEWSIM),
                pageInfo = Pair(0, getString(R.string.new_sim_offer))
            )
        }

        binding.let {
            it.tabLayout.setupWithViewPager(binding.viewPagerOffers)
            it.viewPagerOffers.adapter = offersViewPagerAdapter
            it.viewPagerOffers.offscreenPageLimit = 1

            // The adapter is attached before this loop, so each page already has a tab. The
            // default tab content is replaced with an inflated view showing the title from
            // pageInfo.second, weight 600, and no icon.
            for (index in 0 until it.tabLayout.tabCount) {
                val pageTitle = offersViewPagerAdapter.getPageInfo(index)
                val tab: TabLayout.Tab? = binding.tabLayout.getTabAt(index)
                if (tab != null) {
                    val customTab = ItemOfferTabBinding.inflate(layoutInflater)
                    customTab.textView.text = pageTitle.second
                    customTab.textView.setTypefaceStyle(600)
                    customTab.icTab.visibility = View.GONE
                    tab.customView = customTab.root
                }
            }

            // Select the start tab at once if the pager is laid out. Otherwise wait for its first
            // layout. For example, the argument "INNER_PAGE_MY_OFFERS_SPECIAL" gives 3, so the
            // special tab is selected.
            if (ViewCompat.isLaidOut(it.viewPagerOffers) && !it.viewPagerOffers.isLayoutRequested) {
                it.viewPagerOffers.setCurrentItem(initialTabPosition, true)
            } else {
                it.viewPagerOffers.addOnLayoutChangeListener(object :
                    View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        view: View?,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        // The listener removes itself so later layout passes don't snap the user
                        // back to the start tab.
                        view!!.removeOnLayoutChangeListener(this)
                        binding.viewPagerOffers.setCurrentItem(initialTabPosition, true)
                    }
                })
            }

            it.viewPagerOffers.addOnPageChangeListener(OffersPageChangeListener())
            it.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                // The selected tab's title gets the gradient colors and unselected titles get a
                // single flat color, found through the custom view's textView id.
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    val textView =
                        tab?.customView?.findViewById<AppCompatTextView>(R.id.textView)
                    textView?.setGradientTextColors(
                        requireContext().getColorCompat(R.color.gradient_color_start),
                        requireContext().getColorCompat(R.color.gradient_color_end)
                    )
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                    val textView =
                        tab?.customView?.findViewById<AppCompatTextView>(R.id.textView)
                    textView?.setGradientTextColors(
                        requireContext().getColorCompat(R.color._121926),
                        requireContext().getColorCompat(R.color._121926)
                    )
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {
                }
            })
        }
    }

    override fun createBinding(): FragmentTongOffersBinding {
        return FragmentTongOffersBinding.inflate(layoutInflater, null, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Resetting the shared filter map and view model offers means the next time the screen
        // opens it starts without old filters or offers.
        GlobalVariable.instance.filterMap.clear()
        tongOffersViewModel.clearMyOffers()
        tongOffersViewModel.clearMySpecialOffers()
    }

    override fun onResume() {
        super.onResume()

        if (isServiceAvailable(AppFeature.MY_OFFERS.featureKey)) {
            // Stores the current page group in the shared currentTab and logs it each time the
            // screen resumes.
            lifecycleScope.launch(Dispatchers.Main) {
                currentTab = getCurrentTabName()
                AnalyticsHelper.logEvent(OffersFragment.offersTag, currentTab)
            }
        }

        checkServiceAvailable(AppFeature.MY_OFFERS.featureKey)
    }

    override fun setupListeners() {
        // Maps the string argument to a page index. A missing or unknown value gives 0, and when
        // there are no arguments the current value stays.
        arguments?.let { bundle ->
            initialTabPosition = when (bundle.getString("INNER_ARG_MY_OFFER")) {
                "INNER_PAGE_MY_OFFERS_INTERNET" -> 0
                "INNER_PAGE_MY_OFFERS_VOICE" -> 1
                "INNER_PAGE_MY_OFFERS_BUNDLE" -> 2
                "INNER_PAGE_MY_OFFERS_SPECIAL" -> 3
                "INNER_PAGE_MY_OFFERS_NEWSIM" -> 4
                else -> 0
            }
        }

        logDebug(
            "checkBundleData() initialTabPosition: $initialTabPosition",
            TAG
        )
    }

    private fun getCurrentTabName(): String {
        // Pages 0 to 2 share one analytics name, and any index outside 0 to 4 gives an empty
        // string. This matches the mapping in OffersPageChangeListener, so the two must change
        // together.
        val tabName = when (binding.viewPagerOffers.currentItem) {
            0, 1, 2 -> "Tong_Offers"
            3 -> "Special_Offers"
            4 -> "New_Sim_Offers"
            else -> ""
        }

        return tabName
    }

    /**
     * Holds no reference to the fragment. It logs on every page selection, including ones made
     * through setCurrentItem.
     */
    private class OffersPageChangeListener : ViewPager.OnPageChangeListener {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        }

        override fun onPageSelected(position: Int) {
            val tabName = when (position) {
                0, 1, 2 -> "Tong_Offers"
                3 -> "Special_Offers"
                4 -> "New_Sim_Offers"
                else -> ""
            }
            AnalyticsHelper.logEvent(OffersFragment.offersTag, tabName)
        }

        override fun onPageScrollStateChanged(state: Int) {
        }
    }

    companion object {
        const val MAX_TABS = 8

        /**
         * Shared by every instance and overwritten on each resume while the feature is available.
         */
        var currentTab: String = ""
    }
}
