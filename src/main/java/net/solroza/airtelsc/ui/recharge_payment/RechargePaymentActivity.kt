/*
 * Hosts a recharge or bill-payment screen: a pager of offer pages under a tab strip, with the
 * pages chosen from the customer type and the scenario passed in. initData reads a
 * BasicRechargeModel from the launching intent into model. initTitleView and initViews both read
 * model, so they only see it if they run after initData. initViews fills an OffersPagerAdapter,
 * binds it to the ViewPager and TabLayout, and gives each tab a custom icon-and-text view. A tab
 * listener then shows the selected tab with a gradient and the other tabs in flat colors. Back
 * navigation can return to the dashboard instead of the previous screen.
 */
package net.solroza.airtelsc.ui.recharge_payment

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.ViewCompat
import com.google.android.material.tabs.TabLayout
import net.solroza.airtelsc.databinding.ActivityRechargePaymentBinding
import net.solroza.airtelsc.databinding.ItemOfferTabBinding
import net.solroza.airtelsc.R
import net.solroza.airtelsc.core.CoreBaseWithBackActivity
import net.solroza.airtelsc.extension.applyFontWeight
import net.solroza.airtelsc.extension.applyGradientOverlay
import net.solroza.airtelsc.extension.getColorCompat
import net.solroza.airtelsc.extension.setGradientTextColors
import net.solroza.airtelsc.ui.dashboard.DashboardActivity
import net.solroza.airtelsc.ui.dashboard.offer.OffersPagerAdapter
import net.solroza.airtelsc.ui.dashboard.offer.bundle.BundleFragment
import net.solroza.airtelsc.ui.dashboard.offer.entertainment.EntertainmentFragment
import net.solroza.airtelsc.ui.dashboard.offer.internet.InternetFragment
import net.solroza.airtelsc.ui.dashboard.offer.rate_cutter.RateCutterFragment
import net.solroza.airtelsc.ui.dashboard.offer.recharge_offers.RechargeOffersFragment
import net.solroza.airtelsc.ui.dashboard.offer.treat_upgrade.AirtelTreatUpgradeOffersFragment
import net.solroza.airtelsc.ui.dashboard.offer.voice.VoiceFragment
import net.solroza.airtelsc.ui.recharge_payment.amount.BasicRechargeModel
import net.solroza.airtelsc.ui.recharge_payment.amount.RechargeAmountFragment
import net.solroza.airtelsc.utils.GlobalVariable
import net.solroza.airtelsc.utils.RechargeScenarios

class RechargePaymentActivity :
    CoreBaseWithBackActivity<RechargePaymentViewModel, ActivityRechargePaymentBinding>() {

    /**
     * Assigned in both branches of initViews, so it must not be read before initViews runs.
     */
    private lateinit var adapter: OffersPagerAdapter

    /**
     * Stays null when the intent has no extras or the model cannot be read. It is still passed
     * as-is to RechargeAmountFragment.newInstance.
     */
    private var model: BasicRechargeModel? = null

    /**
     * Fixes the tab order. Each branch of initViews walks this list and adds only the pages it
     * handles, so a postpaid user gets the amount page followed by recharge offers.
     */
    private val innerPages = listOf(
        INNER_PAGE_AMOUNT,
        INNER_PAGE_INTERNET,
        INNER_PAGE_BUNDLE,
        INNER_PAGE_RATE_CUTTERS,
        INNER_PAGE_VOICE,
        INNER_PAGE_RECHARGE_OFFERS,
        INNER_PAGE_ENTERTAINMENT,
        INNER_PAGE_ELITE_OFFERS
    )

    override fun inflateBinding(): ActivityRechargePaymentBinding =
        ActivityRechargePaymentBinding.inflate(layoutInflater)

    override fun initTitleView(titleTextView: TextView) {
        // Any scenario other than BILL_PAY, including a null model, falls back to the recharge
        // title.
        titleTextView.text =
            if (model?.scenario == RechargeScenarios.BILL_PAY) getString(R.string.pay_bill) else getString(
                R.string.recharge
            )
    }


    override fun onBackNavigated() {
        // A missing extra or a null intent counts as false, which takes the default back
        // behaviour.
        if (intent?.getBooleanExtra("SHOULD_GO_TO_DASHBOARD", false) == true) {
            startActivity(Intent(this, DashboardActivity::class.java).apply {
                // CLEAR_TOP with SINGLE_TOP pops any activities above an existing dashboard and
                // reuses that instance instead of stacking a new one.
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            })
            // Finishing here removes this screen itself, in case it was not above the dashboard in
            // the task.
            finish()
        } else {
            super.onBackNavigated()
        }
    }

    override fun initData() {
        model = intent.extras?.run {
            try {
                // From API 33 the typed getParcelable returns null when the stored value has
                // another class. Older versions use the untyped call and a safe cast, which gives
                // the same null result.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    getParcelable("keyBasicRechargeModel", BasicRechargeModel::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    getParcelable<Parcelable>("keyBasicRechargeModel") as? BasicRechargeModel
                }
            } catch (e: Exception) {
                // Any failure while unparcelling is only logged, and model becomes null rather
                // than crashing the screen.
                e.printStackTrace()
                null
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRechargePaymentBinding.inflate(layoutInflater)
        setContentView(binding.root)

        if (window != null) {
            // Sets the system navigation bar to white for this screen.
            window.navigationBarColor = getColorCompat(this, R.color.white)
        }
    }

    override fun initViews() {
        // The token value "postpaid" selects between the single-page, postpaid and default layouts
        // below.
        GlobalVariable.let { globs ->
            // Postpaid bill payment shows only the amount page, without tabs
            if (globs.token == "postpaid" && model?.scenario == RechargeScenarios.BILL_PAY) {
                // Hiding the tab strip leaves a single swipe-free amount page. This branch also
                // skips the tab setup done at the end of the other branch.
                binding.tabs.visibility = View.GONE
                adapter = OffersPagerAdapter(supportFragmentManager)
                adapter.addFragment(
                    RechargeAmountFragment.newInstance(model),
                    Pair(R.drawable.ic_new_tk, getString(R.string.tab_text_amount))
                )
                binding.viewPager.adapter = adapter
            } else {
                adapter = OffersPagerAdapter(supportFragmentManager)
                // Postpaid customers outside bill payment get only the amount and recharge offer
                // pages. The when has no else, so every other inner page is skipped.
                if (globs.token == "postpaid") {
                    innerPages.forEach {
                        when (it) {
                            INNER_PAGE_AMOUNT -> {
                                adapter.addFragment(
                                    RechargeAmountFragment.newInstance(model),
                                    Pair(R.drawable.ic_new_tk, getString(R.string.tab_text_amount))
                                )
                            }

                            INNER_PAGE_RECHARGE_OFFERS -> {
                                adapter.addFragment(
                                    RechargeOffersFragment.newInstance(),
                                    Pair(
                                        R.drawable.ic_recharge_offer_new,
                                        getString(R.string.recharge_offer)
                                    )
                                )
                            }
                        }
                    }
                } else {
                    // All eight constants are matched, so every entry in innerPages becomes a tab
                    // in list order.
                    innerPages.forEach {
                        when (it) {
                            INNER_PAGE_AMOUNT -> {
                                adapter.addFragment(
                                    RechargeAmountFragment.newInstance(model),
                                    Pair(R.drawable.ic_new_tk, getString(R.string.tab_text_amount))
                                )
                            }

                            INNER_PAGE_BUNDLE -> {
                                adapter.addFragment(
                                    BundleFragment.newInstance(true),
                                    Pair(R.drawable.ic_tab_bundle_offers, getString(R.string.bundles))
                                )
                            }

                            INNER_PAGE_INTERNET -> {
                                adapter.addFragment(
                                    InternetFragment.newInstance(true),
                                    Pair(R.drawable.ic_internet, getString(R.string.internet))
                                )
                            }

                            INNER_PAGE_VOICE -> {
                                adapter.addFragment(
                                    VoiceFragment.newInstance(true),
                                    Pair(R.drawable.ic_tab_voice_offer, getString(R.string.voice))
                                )
                            }

                            INNER_PAGE_RATE_CUTTERS -> {
                                adapter.addFragment(
                                    RateCutterFragment.newInstance(),
                                    Pair(
                                        R.drawable.ic_tab_rate_cutters,
                                        getString(R.string.rate_cutter)
                                    )
                                )
                            }

                            INNER_PAGE_RECHARGE_OFFERS -> {
                                adapter.addFragment(
                                    RechargeOffersFragment.newInstance(),
                                    Pair(
                                        R.drawable.ic_recharge_offer_new,
                                        getString(R.string.recharge_offer)
                                    )
                                )
                            }

                            INNER_PAGE_ENTERTAINMENT -> {
                                adapter.addFragment(
                                    EntertainmentFragment.newInstance(true),
                                    Pair(R.drawable.ic_watch_pack_new, getString(R.string.watch_pack))
                                )
                            }

                            INNER_PAGE_ELITE_OFFERS -> {
                                adapter.addFragment(
                                    AirtelTreatUpgradeOffersFragment.newInstance(true),
                                    Pair(
                                        R.drawable.ic_offer_elite_new,
                                        getString(R.string.treat_upgrade_offers)
                                    )
                                )
                            }
                        }
                    }

                }

                binding.viewPager.adapter = adapter

                // Keeps one page on each side of the current page retained while swiping.
                binding.viewPager.offscreenPageLimit = 1

                // Tabs are created from the adapter's pages here, so tabCount in the loop below is
                // only meaningful after this call.
                binding.tabs.setupWithViewPager(binding.viewPager)

                binding.tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                    override fun onTabReselected(tab: TabLayout.Tab?) {
                        //does nothing
                    }

                    // The styling relies on the custom views set in the loop below. Selecting a
                    // tab that has no custom view changes nothing, because of the safe calls.
                    override fun onTabSelected(tab: TabLayout.Tab?) {
                        applyTabSelectedStyle(tab)
                    }

                    override fun onTabUnselected(tab: TabLayout.Tab?) {
                        applyTabUnselectedStyle(tab)
                    }
                })

                // pair.first is used as the icon resource and pair.second as the label, matching
                // the icon/title pairs passed to addFragment above.
                for (i in 0 until binding.tabs.tabCount) {
                    val pair = adapter.getPageInfo(i)

                    val tab = binding.tabs.getTabAt(i)

                    if (tab != null) {
                        val tabBinding: ItemOfferTabBinding = ItemOfferTabBinding.inflate(layoutInflater)
                        tabBinding.icTab.setImageResource(pair.first)
                        tabBinding.textView.text = pair.second
                        // Every label gets weight 600 whether it is selected or not; only the
                        // colours change on selection.
                        tabBinding.textView.applyFontWeight(600)
                        // ItemOfferTabBinding's icTab and textView fields match the ids that the
                        // two style methods look up.
                        tab.setCustomView(tabBinding.root)
                    }
                }
            }

        }

        // Adding the listener does not restyle the tab that is already selected, so the first tab
        // gets its selected style explicitly here. This runs after both branches.
        binding.tabs.let { viewGroup ->
            if (ViewCompat.isLaidOut(viewGroup) && !viewGroup.isLayoutRequested) {
                // The tab strip is already laid out with no pending layout, so the style is
                // applied straight away.
                applyTabSelectedStyle(binding.tabs.getTabAt(0))
            } else {
                viewGroup.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        // Removing the listener first means tab 0 is restyled only once, on the
                        // first layout pass, and not on every later layout change.
                        v.removeOnLayoutChangeListener(this)
                        applyTabSelectedStyle(binding.tabs.getTabAt(0))
                    }
                })
            }
        }
    }


    /**
     * Each part is looked up inside the tab's custom view. A null tab, a missing custom view or a
     * missing child is skipped without error. The text and the icon both run from
     * gradient_color_start to gradient_color_end.
     */
    private fun applyTabSelectedStyle(tab: TabLayout.Tab?) {
        tab?.customView?.findViewById<AppCompatTextView>(R.id.textView)?.let {
            it.setGradientTextColors(
                intArrayOf(
                    getColorCompat(this, R.color.gradient_color_start),
                    getColorCompat(this, R.color.gradient_color_end)
                )
            )
        }

        tab?.customView?.findViewById<ImageView>(R.id.icTab)?.let {
            it.applyGradientOverlay(
                getColorCompat(this, R.color.gradient_color_start),
                getColorCompat(this, R.color.gradient_color_end)
            )
        }
    }

    /**
     * Passing the same colour as both gradient endpoints gives a flat fill: _121926 for the label
     * and _202939 for the icon. This undoes the gradient set by applyTabSelectedStyle.
     */
    private fun applyTabUnselectedStyle(tab: TabLayout.Tab?) {
        tab?.customView?.findViewById<AppCompatTextView>(R.id.textView)?.let {
            it.setGradientTextColors(
                intArrayOf(
                    getColorCompat(this, R.color._121926),
                    getColorCompat(this, R.color._121926)
                )
            )
        }

        tab?.customView?.findViewById<ImageView>(R.id.icTab)?.let {
            it.applyGradientOverlay(
                getColorCompat(this, R.color._202939),
                getColorCompat(this, R.color._202939)
            )
        }
    }

    /**
     * Keys for the pages listed in innerPages. initViews maps each one to a fragment, an icon and
     * a title.
     */
    companion object {
        const val INNER_PAGE_AMOUNT = "INNER_PAGE_AMOUNT"
        const val INNER_PAGE_INTERNET = "INNER_PAGE_INTERNET"
        const val INNER_PAGE_BUNDLE = "INNER_PAGE_BUNDLE"
        const val INNER_PAGE_RATE_CUTTERS = "INNER_PAGE_RATE_CUTTERS"
        const val INNER_PAGE_VOICE = "INNER_PAGE_VOICE"
        const val INNER_PAGE_RECHARGE_OFFERS = "INNER_PAGE_RECHARGE_OFFERS"
        const val INNER_PAGE_ENTERTAINMENT = "INNER_PAGE_ENTERTAINMENT"
        const val INNER_PAGE_ELITE_OFFERS = "INNER_PAGE_ELITE_OFFERS"
    }
}
