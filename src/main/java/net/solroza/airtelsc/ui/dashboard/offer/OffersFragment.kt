/*
 * Builds the tabbed offers screen: a ViewPager of child offer fragments with a TabLayout whose
 * tabs get custom icon-and-title views, plus a gradient highlight on the selected tab. In setupUI,
 * the host callbacks are resolved, the pager and tabs are built, one balance request is started
 * (prepaid or postpaid), and the quick-link ad values are loaded. The page to open comes from
 * selectedPage, which setupListeners derives from the "INNER_ARG" argument by looking it up in the
 * companion list innerPageKeys. The tab index equals the page's position in that list, because
 * setupViewPager adds pages in the same order. That index is applied only once the pager has been
 * laid out.
 */
package net.solroza.airtelsc.ui.dashboard.offer

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import net.solroza.airtelsc.databinding.FragmentOffersBinding
import net.solroza.airtelsc.databinding.ItemOfferTabBinding
import net.solroza.airtelsc.R
import net.solroza.airtelsc.core.BaseFragment
import net.solroza.airtelsc.extension.applyGradientOverlay
import net.solroza.airtelsc.extension.getColorCompat
import net.solroza.airtelsc.extension.setGradientTextColors
import net.solroza.airtelsc.extension.setTypefaceStyle
import net.solroza.airtelsc.networking.utils.ApiManager
import net.solroza.airtelsc.ui.dashboard.DashboardActivityCallbacks
import net.solroza.airtelsc.ui.dashboard.offer.bundle.BundleFragment
import net.solroza.airtelsc.ui.dashboard.offer.entertainment.EntertainmentFragment
import net.solroza.airtelsc.ui.dashboard.offer.internet.InternetFragment
import net.solroza.airtelsc.ui.dashboard.offer.rate_cutter.RateCutterFragment
import net.solroza.airtelsc.ui.dashboard.offer.recharge_offers.RechargeOffersFragment
import net.solroza.airtelsc.ui.dashboard.offer.redeemable_packs.RedeemablePacksFragment
import net.solroza.airtelsc.ui.dashboard.offer.super_deals.SuperDealsOffersFragment
import net.solroza.airtelsc.ui.dashboard.offer.tong_offers.TongOffersFragment
import net.solroza.airtelsc.ui.dashboard.offer.treat_upgrade.AirtelTreatUpgradeOffersFragment
import net.solroza.airtelsc.ui.dashboard.offer.voice.VoiceFragment
import net.solroza.airtelsc.utils.GlobalVariable

class OffersFragment : BaseFragment<OfferViewModel, FragmentOffersBinding>() {

    /**
     * Zero-based index of the page to open. It starts at 1, which is "INNER_PAGE_INTERNET" in
     * innerPageKeys, and it is read again when the deferred layout callback fires.
     */
    private var selectedPage = 1

    /**
     * Created on first access and bound to childFragmentManager, so the offer pages are children
     * of this fragment.
     */
    val offersViewPagerAdapter: OffersPagerAdapter by lazy {
        OffersPagerAdapter(childFragmentManager)
    }

    private var firstAd = ""
    /**
     * Filled from the quick-link response in setupUI. A key with no entry, or an entry with a null
     * ad, stores "" in place of null.
     */
    private var superDealAd = ""
    private var dataPackAd = ""
    private var voicePackAd = ""
    private var comboPackAd = ""
    private var rechargeOfferAd = ""
    private var rateCutterAd = ""
    private var myOfferAd = ""
    private var loyaltyPointAd = ""
    private var dhonnobadAd = ""
    private var entertainmentAd = ""

    /**
     * Null when the host activity does not implement DashboardActivityCallbacks. The safe calls
     * then skip showing the balance. It is cleared in onDestroyView.
     */
    private var dashboardActivity: DashboardActivityCallbacks? = null

    override fun setupUI() {

        dashboardActivity = activity as? DashboardActivityCallbacks

        setupViewPager()

        // The token value picks exactly one bill request. The callback reads the result stored on
        // ApiManager, not a callback parameter.
        if (GlobalVariable.token == "prepaid") {
            ApiManager.loadPrepaidBill {
                dashboardActivity?.showPrepaidBalance(ApiManager.prepaidBalance)
            }
        } else {
            ApiManager.loadPostpaidBill {
                dashboardActivity?.showPostpaidBalance(ApiManager.postpaidBill)
            }
        }

        ApiManager.loadQuickLinks {
            // If any link in this chain is null, the block is skipped and every ad field keeps its
            // earlier value. firstOrNull takes the first entry for each key, so duplicate keys
            // after the first are ignored.
            ApiManager.quickLinks?.embedded?.quickLinks?.let { quickLinks ->

                superDealAd = quickLinks.firstOrNull { it.key == "super_deal" }?.ad ?: ""
                dataPackAd = quickLinks.firstOrNull { it.key == "data_pack" }?.ad ?: ""
                voicePackAd = quickLinks.firstOrNull { it.key == "voice_pack" }?.ad ?: ""
                comboPackAd = quickLinks.firstOrNull { it.key == "combo_pack" }?.ad ?: ""
                rechargeOfferAd = quickLinks.firstOrNull { it.key == "recharge_offer" }?.ad ?: ""
                rateCutterAd = quickLinks.firstOrNull { it.key == "rate_cutter" }?.ad ?: ""
                myOfferAd = quickLinks.firstOrNull { it.key == "my_offer" }?.ad ?: ""
                loyaltyPointAd = quickLinks.firstOrNull { it.key == "loyalty_point" }?.ad ?: ""
                dhonnobadAd = quickLinks.firstOrNull { it.key == "dhonnobad" }?.ad ?: ""
                entertainmentAd = quickLinks.firstOrNull { it.key == "entertainment" }?.ad ?: ""
            }
        }
    }

    fun setupViewPager() {

        // Local helper. It adds the page only if its key is in innerPageKeys, and pairs the icon
        // resource with the title already resolved to a string, which getPageInfo later returns
        // for the tab view.
        fun List<String>.addFragment(key: String, fm: Fragment, image: Int, title: Int) {
            if (contains(key)) {
                offersViewPagerAdapter.addFragment(
                    fm,
                    image to getString(title)
                )
            }
        }

        with(offersViewPagerAdapter) {

            // All ten keys below are in innerPageKeys and are added in the list's order, so page
            // index equals list index. For example, "INNER_PAGE_VOICE" becomes page 3. Reordering
            // these calls without reordering the list would open the wrong tab.
            innerPageKeys.addFragment(
                key = "INNER_PAGE_SUPER_DEALS",
                fm = SuperDealsOffersFragment.newInstance(),
                image = R.drawable.ic_clock,
                title = R.string.tab_super_deal
            )

            innerPageKeys.addFragment(
                key = "INNER_PAGE_INTERNET",
                fm = InternetFragment.newInstance(),
                image = R.drawable.ic_internet,
                title = R.string.internet
            )

            innerPageKeys.addFragment(
                key = "INNER_PAGE_BUNDLE",
                fm = BundleFragment.newInstance(),
                image = R.drawable.ic_tab_bundle_offers,
                title = R.string.offer_page_title_bundles
            )

            innerPageKeys.addFragment(
                key = "INNER_PAGE_VOICE",
                fm = VoiceFragment.newInstance(),
                image = R.drawable.ic_tab_voice_offer,
                title = R.string.offer_page_title_minute
            )

            innerPageKeys.addFragment(
                key = "INNER_RECHARGE_OFFER",
                fm = RechargeOffersFragment.newInstance(),
                image = R.drawable.ic_recharge_offer_new,
                title = R.string.recharge_offer
            )

            innerPageKeys.addFragment(
                key = "INNER_PAGE_RATE_CUTTERS",
                fm = RateCutterFragment(),
                image = R.drawable.ic_tab_rate_cutters,
                title = R.string.rate_cutters
            )

            innerPageKeys.addFragment(
                key = "INNER_PAGE_ENTERTAINMENT",
                fm = EntertainmentFragment(),
                image = R.drawable.ic_watch_pack_new,
                title = R.string.watch_pack
            )

            innerPageKeys.addFragment(
                key = "INNER_PAGE_MY_OFFERS",
                fm = TongOffersFragment().apply {
                    // Forwards this fragment's "INNER_ARG_MY_OFFER" string to the child. If the
                    // argument is absent, the child gets a null value under that key.
                    arguments = Bundle().apply {
                        putString(
                            "INNER_ARG_MY_OFFER",
                            this@OffersFragment.arguments?.getString("INNER_ARG_MY_OFFER")
                        )
                    }
                },
                image = R.drawable.ic_tab_tong_offers,
                title = R.string.tong_offers
            )

            innerPageKeys.addFragment(
                key = "INNER_PAGE_REDEEM_POINTS",
                fm = RedeemablePacksFragment(),
                image = R.drawable.ic_redeem_point_new,
                title = R.string.redeem_points
            )

            innerPageKeys.addFragment(
                key = "INNER_PAGE_ELITE_OFFERS",
                fm = AirtelTreatUpgradeOffersFragment(),
                image = R.drawable.ic_upgrade_offer,
                title = R.string.treat_upgrade_offers
            )

        }

        // The adapter is assigned after setupWithViewPager. TabLayout then fills its tabs from the
        // adapter when it changes, which is why tabCount is nonzero in the loop below.
        binding.tabLayout.setupWithViewPager(binding.viewPagerOffers)
        binding.viewPagerOffers.adapter = offersViewPagerAdapter

        // Keeps one page on each side of the current page alive.
        binding.viewPagerOffers.offscreenPageLimit = 1

        // Added after the tabs were filled. The tab that was already selected, tab 0, never
        // received onTabSelected, so the code below calls it by hand for page 0.
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                this@OffersFragment.onTabSelected(tab)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                this@OffersFragment.onTabUnselected(tab)
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }
        })

        // Replaces each tab's default view with an inflated icon-and-text layout. onTabSelected
        // and onTabUnselected locate their views by the ids in this layout.
        for (i in 0 until binding.tabLayout.tabCount) {
            val (imageRes, title) = offersViewPagerAdapter.getPageInfo(i)
            binding.tabLayout.getTabAt(i)?.let { tab ->
                ItemOfferTabBinding.inflate(layoutInflater).apply {
                    icTab.setImageResource(imageRes)
                    textView.text = title

                    textView.setTypefaceStyle(600)

                    tab.customView = root
                }
            }
        }

        // الـ ViewPager مبني؟
        val layoutReady = binding.viewPagerOffers.let {
            // The pager counts as ready only when it has been laid out and no further layout is
            // pending. Otherwise setCurrentItem is postponed to the first layout pass.
            ViewCompat.isLaidOut(it) && !it.isLayoutRequested
        }

        if (layoutReady) {
            // اختارى التاب
            binding.viewPagerOffers.setCurrentItem(selectedPage, true)

            // لو على التاب رقم 0، اعمل select يدوي
            if (selectedPage == 0) {
                // Moving to page 0 when page 0 is already current fires no tab change, so the
                // highlight is applied directly.
                try {
                    onTabSelected(binding.tabLayout.getTabAt(0))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } else {
            // استنى لحد ما يرسم الـ ViewPager
            binding.viewPagerOffers.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View?,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // Removed first so the selection runs once, on the first layout pass only, and
                    // not on every later relayout.
                    v?.removeOnLayoutChangeListener(this)
                    binding.viewPagerOffers.setCurrentItem(selectedPage, true)
                    if (selectedPage == 0) {
                        try {
                            onTabSelected(binding.tabLayout.getTabAt(0))
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            })
        }

    }

    fun onTabSelected(tab: TabLayout.Tab?) {
        val selectedTab = tab?.customView?.findViewById<AppCompatTextView>(R.id.textView)
        // Paints the title and icon of the selected tab with the start-to-end gradient. A tab
        // without a custom view finds null here, and nothing is changed.
        selectedTab?.setGradientTextColors(
            requireContext().getColorCompat(R.color.gradient_color_start),
            requireContext().getColorCompat(R.color.gradient_color_end),
        )

        val selectedTabImg = tab?.customView?.findViewById<ImageView>(R.id.icTab)
        selectedTabImg?.applyGradientOverlay(
            requireContext().getColorCompat(R.color.gradient_color_start),
            requireContext().getColorCompat(R.color.gradient_color_end)
        )
    }

    fun onTabUnselected(tab: TabLayout.Tab?) {
        val selectedTab = tab?.customView?.findViewById<AppCompatTextView>(R.id.textView)
        // Passes the same color as both gradient ends, which gives the unselected title and icon a
        // single flat color.
        selectedTab?.setGradientTextColors(
            requireContext().getColorCompat(R.color._121926),
            requireContext().getColorCompat(R.color._121926),
        )

        val selectedTabImg = tab?.customView?.findViewById<ImageView>(R.id.icTab)
        selectedTabImg?.applyGradientOverlay(
            requireContext().getColorCompat(R.color._202939),
            requireContext().getColorCompat(R.color._202939)
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            dashboardActivity = activity as? DashboardActivityCallbacks
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // offersTag lives in the companion and outlives this instance, so it is reset here before
        // the next instance is created.
        offersTag = "Offers"
        dashboardActivity = null
        // Clears the filters in the global map, so they do not carry over to the next time the
        // screen is opened.
        GlobalVariable.filterMap.clear()
    }

    override fun setupListeners() {
        arguments?.let {
            // Maps the "INNER_ARG" key to its page index. A missing or unknown key returns -1 from
            // indexOf and falls back to the internet page (1). For example, "INNER_PAGE_MY_OFFERS"
            // gives 7.
            selectedPage = innerPageKeys.indexOf(
                it.getString("INNER_ARG")
            ).takeIf { idx -> idx != -1 }
                ?: innerPageKeys.indexOf("INNER_PAGE_INTERNET").takeIf { idx -> idx != -1 }
                        ?: getDefaultPageIndex()
        } ?: run {
            selectedPage = getDefaultPageIndex()
        }

    }

    /**
     * Returns 1 with the current list, and -1 if "INNER_PAGE_INTERNET" is ever removed from
     * innerPageKeys.
     */
    fun getDefaultPageIndex() = innerPageKeys.indexOf("INNER_PAGE_INTERNET")

    override fun createBinding(): FragmentOffersBinding =
        FragmentOffersBinding.inflate(layoutInflater, null, false)

    companion object {
        // Sets both the page order and the mapping from arguments to indexes. Each key must appear
        // once, and it must match the key used in setupViewPager.
        private val innerPageKeys = listOf(
            "INNER_PAGE_SUPER_DEALS",
            "INNER_PAGE_INTERNET",
            "INNER_PAGE_BUNDLE",
            "INNER_PAGE_VOICE",
            "INNER_RECHARGE_OFFER",
            "INNER_PAGE_RATE_CUTTERS",
            "INNER_PAGE_ENTERTAINMENT",
            "INNER_PAGE_MY_OFFERS",
            "INNER_PAGE_REDEEM_POINTS",
            "INNER_PAGE_ELITE_OFFERS"
        )

        fun newInstance() = OffersFragment()

        // Shared by every instance through the companion object and reset to "Offers" in
        // onDestroyView.
        var offersTag: String = "Offers"
    }
}
