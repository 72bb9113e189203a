package net.solroza.airtelsc.ui.dashboard

import net.solroza.airtelsc.core.screenViewModelFactory
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.Menu
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import net.solroza.airtelsc.R
import net.solroza.airtelsc.core.CoreBaseActivity
import net.solroza.airtelsc.core.loadFeatureWiseFeedback
import net.solroza.airtelsc.core.showFeatureFeedback
import net.solroza.airtelsc.databinding.ActivityDashboardBinding
import net.solroza.airtelsc.extension.logDebug
import net.solroza.airtelsc.model.CurrentPostpaidBill
import net.solroza.airtelsc.model.CurrentPrepaidBalance
import net.solroza.airtelsc.model.bus_model.HomePageScrollToTopBusModel
import net.solroza.airtelsc.model.bus_model.MorePageMenuItemClickBusModel
import net.solroza.airtelsc.model.bus_model.OffersInnerPage
import net.solroza.airtelsc.model.bus_model.RabbitholeClickBusModel
import net.solroza.airtelsc.model.bus_model.TSportsClickBusModel
import net.solroza.airtelsc.model.bus_model.WinClickBusModel
import net.solroza.airtelsc.model.network_response.Status
import net.solroza.airtelsc.networking.ApiClient
import net.solroza.airtelsc.networking.repo.DashboardRepository
import net.solroza.airtelsc.networking.repo.UserDetailsRepository
import net.solroza.airtelsc.utils.GlobalVariable
import net.solroza.airtelsc.ui.dashboard.extensions.handleAppExit
import net.solroza.airtelsc.ui.dashboard.extensions.onProvisionVoLTELiveDataResponse
import net.solroza.airtelsc.ui.dashboard.extensions.onVoLTEStatusResponse
import net.solroza.airtelsc.ui.dashboard.extensions.showDailyOfferPopUp
import net.solroza.airtelsc.ui.dashboard.extensions.showDataChargesAlertForGoonGoon
import net.solroza.airtelsc.ui.confirm_purchase.ConfirmPurchaseActivity
import net.solroza.airtelsc.ui.dashboard.home.HomeFragment
import net.solroza.airtelsc.ui.dashboard.lifestyle.LifestyleFragment
import net.solroza.airtelsc.ui.dashboard.more.MoreActivity
import net.solroza.airtelsc.ui.dashboard.more.handleMorePageMenuItemClick
import net.solroza.airtelsc.ui.dashboard.more.MorePageMenuKey
import net.solroza.airtelsc.ui.dashboard.more.serviceKey
import net.solroza.airtelsc.ui.dashboard.offer.OffersFragment
import net.solroza.airtelsc.ui.dashboard.shop.ShopFragment
import net.solroza.airtelsc.ui.dashboard.smart_plan.SmartPlanFragment
import net.solroza.airtelsc.ui.smart_plan_new.SmartPlanNewActivity
import net.solroza.airtelsc.ui.dialogs.IceScoreDialog
import net.solroza.airtelsc.extension.localizeDigits
import net.solroza.airtelsc.ui.global_search.GlobalSearchActivity
import net.solroza.airtelsc.ui.notification.NotificationListActivity
import net.solroza.airtelsc.ui.voice_search.VoiceSearchActivity
import net.solroza.airtelsc.utils.Utils
import net.solroza.airtelsc.ui.rabbithole.showRabbitholeConsentDialog
import net.solroza.airtelsc.ui.t_sports.showTSportsConsentDialog
import net.solroza.airtelsc.ui.win.showWinConsentDialog
import net.solroza.airtelsc.utils.PreferenceManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** What the dashboard's tabs tell their host. */
interface DashboardActivityCallbacks {
    fun onPrepaidBalanceUpdated(balance: CurrentPrepaidBalance?)
    fun onPostpaidBillUpdated(bill: CurrentPostpaidBill?)
    fun showPrepaidBalance(balance: CurrentPrepaidBalance?)
    fun showPostpaidBalance(bill: CurrentPostpaidBill?)
}

/**
 * The legacy app's home: the tabs Home, Offers, Discover (lifestyle) and Shop under a bottom bar
 * whose Menu item opens the More page. The extras PAGE_NAME (PAGE_HOME, PAGE_OFFERS,
 * PAGE_LIFESTYLE, or a partner page: PAGE_AIRTEL_TUNE, PAGE_RABBITHOLE, PAGE_T_SPROTS) and
 * INNER_PAGE / INNER_ARG_MY_OFFER pick the tab and its sub-page; a new intent picks again.
 */
class DashboardActivity : CoreBaseActivity<DashboardViewModel, ActivityDashboardBinding>(),
    DashboardActivityCallbacks {

    companion object {
        const val PAGE_NAME = "PAGE_NAME"
        const val INNER_PAGE = "INNER_PAGE"
        const val INNER_ARG = "INNER_ARG"
        const val INNER_ARG_MY_OFFER = "INNER_ARG_MY_OFFER"

        const val PAGE_HOME = "PAGE_HOME"
        const val PAGE_OFFERS = "PAGE_OFFERS"
        const val PAGE_LIFESTYLE = "PAGE_LIFESTYLE"
        const val PAGE_SHOP = "PAGE_SHOP"

        private const val TAB_HOME = 1
        private const val TAB_OFFERS = 2
        private const val TAB_LIFESTYLE = 3
        private const val TAB_SHOP = 4
        private const val TAB_MENU = 5
    }

    /** The balance and bill the tabs last reported. */
    var prepaidBalance: CurrentPrepaidBalance? = null
        private set
    var postpaidBill: CurrentPostpaidBill? = null
        private set

    private var currentTab = 0
    private var smartPlanListener: SmartPlanFragment.CountdownClearListener? = null

    /** Set once a popup (daily offer, VoLTE, update) has been shown, so no second one stacks on it. */
    private var popupShown = false
    private var appUpdateRequired = false

    /** The dashboard's view model takes its repositories over the legacy API client. */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        // Only this screen's own model needs its repositories; the others (the tabs' shared models) are built as usual.
        get() = screenViewModelFactory(DashboardViewModel::class.java, super.defaultViewModelProviderFactory) {
            val params = ApiClient.commonRepoParams
            DashboardViewModel(DashboardRepository(params), UserDetailsRepository(lifecycleScope, params))
        }

    override fun inflateBinding(): ActivityDashboardBinding = ActivityDashboardBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) openPage(intent.apply { putLinkedPage() })
        else currentTab = savedInstanceState.getInt("CURRENT_TAB", 0)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("CURRENT_TAB", currentTab)
    }

    /**
     * The page that the notification (its pageNavigate, a PAGE_NAME value, with its planId) or the link (its key,
     * R.string.fb_host_*, or the pack of a buy_pack link) that started the app named, as the splash left it in
     * GlobalVariable: handed on once, when no PAGE_NAME is given.
     */
    private fun Intent.putLinkedPage() {
        val offersPages = mapOf(R.string.fb_host_bundle to "INNER_PAGE_BUNDLE", R.string.fb_host_voice to "INNER_PAGE_VOICE",
            R.string.fb_host_internet_pack to "INNER_PAGE_INTERNET")
        val inner = offersPages.entries.firstOrNull { getString(it.key) == GlobalVariable.serviceId }?.value
        // a pack link (buy_pack/<kind>/<id>, or the dynamic link's kind=<id>): the kind's purchase of that pack
        val pack = listOf("PURCHASE_DATA" to GlobalVariable.selectedNumber, "PURCHASE_ENTERTAINMENT" to GlobalVariable.selectedOffer,
            "PURCHASE_BUNDLE" to GlobalVariable.lastPurchase, "PURCHASE_RECHARGE_OFFER" to GlobalVariable.lastRecharge)
            .firstOrNull { it.second.isNotEmpty() }
        // an EasyPlan link (the dynamic link's easy_plan_pack_purchase or easy_plan_gift_pack_purchase): its plan
        val plan = listOf("easy_plan_pack_purchase" to GlobalVariable.accountId, "easy_plan_gift_pack_purchase" to GlobalVariable.phoneNumber)
            .firstOrNull { it.second.isNotEmpty() }
        when {
            hasExtra(PAGE_NAME) -> Unit
            GlobalVariable.primaryNumber.isNotEmpty() -> putExtra(PAGE_NAME, GlobalVariable.primaryNumber).putExtra(INNER_ARG, GlobalVariable.secondaryNumber)
            inner != null -> putExtra(PAGE_NAME, PAGE_OFFERS).putExtra(INNER_PAGE, inner)
            GlobalVariable.serviceId.isNotEmpty() -> putExtra(PAGE_NAME, GlobalVariable.serviceId)
            pack != null -> putExtra(PAGE_NAME, pack.first).putExtra(INNER_ARG, pack.second)
            plan != null -> putExtra(PAGE_NAME, plan.first).putExtra(INNER_ARG, plan.second)
            GlobalVariable.lastRequest.isNotEmpty() -> putExtra(PAGE_NAME, PAGE_OFFERS).putExtra(INNER_PAGE, "INNER_PAGE_REDEEM_POINTS")
        }
        GlobalVariable.apply { primaryNumber = ""; secondaryNumber = ""; serviceId = ""; selectedNumber = ""; selectedOffer = "" }
        GlobalVariable.apply { lastPurchase = ""; lastRecharge = ""; lastRequest = ""; accountId = ""; phoneNumber = "" }
    }

    /** The pack that a link names by [id], among the offers of its [kind], on its purchase once the offers have come. */
    private fun openLinkedPack(kind: String?, id: String?) = viewModel.fetchMergedOffers().observe(this) { resource ->
        val offers = resource.data?.response ?: return@observe
        val pack: Parcelable = when (kind) {
            "PURCHASE_DATA" -> offers.dataPackages?.firstOrNull { it.planId == id }
            "PURCHASE_ENTERTAINMENT" -> offers.entertainmentPacks?.firstOrNull { it.planId == id }
            "PURCHASE_BUNDLE" -> offers.bundlePacks?.firstOrNull { it.bundleId == id }
            else -> offers.rechargePacks?.firstOrNull { it.packId == id }
        } ?: return@observe
        startActivity(Intent(this, ConfirmPurchaseActivity::class.java).putExtra("COMING_TO", kind).putExtra("PURCHASE_PARAMETERS", pack))
    }

    /** Back from a job that asks to be rated (GlobalVariable.deepLink names its feature): its rating sheet, once. */
    override fun onResume() {
        super.onResume()
        if (GlobalVariable.deepLink.isEmpty()) return
        showFeatureFeedback()
        loadFeatureWiseFeedback()
        GlobalVariable.deepLink = ""
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        openPage(intent)
    }

    override fun initViews() {
        val menu = binding.bottomNavigation.menu
        menu.add(Menu.NONE, TAB_HOME, 0, R.string.home).setIcon(R.drawable.ic_home_bottom_nav)
        menu.add(Menu.NONE, TAB_OFFERS, 1, R.string.offers).setIcon(R.drawable.ic_offer_type)
        menu.add(Menu.NONE, TAB_LIFESTYLE, 2, R.string.discover).setIcon(R.drawable.ic_discover)
        menu.add(Menu.NONE, TAB_SHOP, 3, R.string.shop).setIcon(R.drawable.ic_shop)
        menu.add(Menu.NONE, TAB_MENU, 4, R.string.menu).setIcon(R.drawable.ic_more)

        binding.bottomNavigation.setOnItemSelectedListener { item ->
            if (item.itemId == TAB_MENU) {
                // The More page is its own screen over the dashboard; the bar keeps its tab.
                startActivity(Intent(this, MoreActivity::class.java))
                false
            } else {
                showTab(item.itemId, null)
                true
            }
        }
        // The toolbar: search, voice search and the notification inbox (with its unread count).
        findViewById<View>(R.id.btnSearch).setOnClickListener { startActivity(Intent(this, GlobalSearchActivity::class.java)) }
        findViewById<View>(R.id.btnVoiceSearch).setOnClickListener { startActivity(Intent(this, VoiceSearchActivity::class.java)) }
        val inbox = findViewById<TextView>(R.id.btnNotifications)
        inbox.setOnClickListener { startActivity(Intent(this, NotificationListActivity::class.java)) }
        Utils.getUnreadNotificationNumber.observe(this) { unread ->
            inbox.text = if ((unread ?: 0) > 0) getString(R.string.notifications_unread, unread.toString().localizeDigits()) else getString(R.string.notifications)
        }
        binding.bottomNavigation.setOnItemReselectedListener { item ->
            if (item.itemId == TAB_HOME) EventBus.getDefault().post(HomePageScrollToTopBusModel())
        }
    }

    override fun initObservers() {
        viewModel.voLTEProvisionLiveData.observe(this) { onProvisionVoLTELiveDataResponse(it) }
        viewModel.voLTEStatusLiveData.observe(this) { onVoLTEStatusResponse(it) }

        viewModel.fetchUserInfo()
        viewModel.checkUserBirthday()

        // The daily offer pops up once a day, on the first dashboard visit of that day.
        if (!isDailyOfferShownToday()) {
            viewModel.getDailyOfferFromServer().observe(this) { resource ->
                if (resource.status != Status.SUCCESS || popupShown) return@observe
                val offer = resource.data?.response?.offers?.firstOrNull() ?: return@observe
                showDailyOfferPopUp(offer)
            }
        }
    }

    private fun isDailyOfferShownToday(): Boolean {
        val last = PreferenceManager.getFirstTimeDailyOffer()
        if (last <= 0L) return false
        val day = SimpleDateFormat("yyyyMMdd", Locale.ENGLISH)
        return day.format(Date(last)) == day.format(Date())
    }

    /** Opens the tab and sub-page the intent names; the home tab when it names none. */
    private fun openPage(intent: Intent?) {
        val page = intent?.getStringExtra(PAGE_NAME)
        logDebug("openPage() called with: page = $page", TAG)
        val args = Bundle().apply {
            intent?.getStringExtra(INNER_PAGE)?.let { putString(INNER_ARG, it) }
            intent?.getStringExtra(INNER_ARG_MY_OFFER)?.let { putString(INNER_ARG_MY_OFFER, it) }
        }
        when (page) {
            PAGE_OFFERS -> showTab(TAB_OFFERS, args)
            PAGE_LIFESTYLE, "lifestyle" -> showTab(TAB_LIFESTYLE, args)
            PAGE_SHOP -> showTab(TAB_SHOP, args)
            "PAGE_AIRTEL_TUNE" -> {
                showTab(TAB_HOME, null)
                showDataChargesAlertForGoonGoon()
            }
            "PAGE_RABBITHOLE" -> {
                showTab(TAB_HOME, null)
                showRabbitholeConsentDialog()
            }
            "PAGE_T_SPROTS" -> {
                showTab(TAB_HOME, null)
                showTSportsConsentDialog()
            }
            "PURCHASE_DATA", "PURCHASE_ENTERTAINMENT", "PURCHASE_BUNDLE", "PURCHASE_RECHARGE_OFFER" -> {
                showTab(TAB_HOME, null)
                openLinkedPack(page, intent?.getStringExtra(INNER_ARG))
            }
            "easy_plan_pack_purchase", "easy_plan_gift_pack_purchase" -> {
                showTab(TAB_HOME, null)
                // the plan (its id is its combination key) on the EasyPlan page, for oneself or as a gift
                startActivity(Intent(this, SmartPlanNewActivity::class.java).putExtra("COMBINATION_KEY_TO_SHOW", intent?.getStringExtra(INNER_ARG))
                    .putExtra("KEY_SEND_AS_GIFT", page == "easy_plan_gift_pack_purchase"))
            }
            else -> {
                showTab(TAB_HOME, args)
                // a feature's key (voice search, links): its page opens as the Menu opens it
                MorePageMenuKey.values().firstOrNull { it.serviceKey == page }
                    ?.let { handleMorePageMenuItemClick(MorePageMenuItemClickBusModel(it)) }
            }
        }
    }

    private fun showTab(tab: Int, args: Bundle?) {
        // The same tab without new arguments stays as it is.
        if (tab == currentTab && (args == null || args.isEmpty)) return
        if (currentTab != tab) smartPlanListener?.clearTimer()
        val fragment: Fragment = when (tab) {
            TAB_OFFERS -> OffersFragment.newInstance()
            TAB_LIFESTYLE -> LifestyleFragment.newInstance()
            TAB_SHOP -> ShopFragment.newInstance()
            else -> HomeFragment.newInstance()
        }
        // Each tab reads its arguments with requireArguments(), so it always gets a bundle.
        fragment.arguments = args ?: Bundle()
        currentTab = tab
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragmentContainer, fragment, "TAB_$tab")
            .commitAllowingStateLoss()
        if (binding.bottomNavigation.selectedItemId != tab) binding.bottomNavigation.menu.findItem(tab)?.isChecked = true
    }

    /** Opens the offers tab on the given sub-page. */
    fun openOffers(innerPage: OffersInnerPage) {
        val key = when (innerPage) {
            OffersInnerPage.RECOMMENDED_PACK -> "INNER_PAGE_RECOMMENDED"
            OffersInnerPage.SUPER_DEALS -> "INNER_PAGE_SUPER_DEALS"
            OffersInnerPage.INTERNET -> "INNER_PAGE_INTERNET"
            OffersInnerPage.VOICE -> "INNER_PAGE_VOICE"
            OffersInnerPage.BUNDLE -> "INNER_PAGE_BUNDLE"
            OffersInnerPage.RECHARGE_OFFERS -> "INNER_RECHARGE_OFFER"
            OffersInnerPage.ELITE_OFFERS -> "INNER_PAGE_ELITE_OFFERS"
            OffersInnerPage.REDEEM_POINT -> "INNER_PAGE_REDEEM_POINTS"
            OffersInnerPage.MY_OFFERS -> "INNER_PAGE_MY_OFFERS"
            OffersInnerPage.RATE_CUTTERS -> "INNER_PAGE_RATE_CUTTERS"
            OffersInnerPage.ENTERTAINMENT -> "INNER_PAGE_ENTERTAINMENT"
        }
        showTab(TAB_OFFERS, Bundle().apply { putString(INNER_ARG, key) })
    }

    fun setSmartPlanListener(listener: SmartPlanFragment.CountdownClearListener?) {
        smartPlanListener = listener
    }

    /** Called once a popup is on screen; later popups of this visit are skipped. */
    fun onCurrentAppVersionResponse2() {
        popupShown = true
    }

    /** Whether a forced update is pending; the other popups wait for it. */
    fun isAppUpdateRequired(): Boolean = appUpdateRequired

    fun onIceScorePositiveBtnClicked(type: IceScoreDialog.IceScoreType, rating: Int, comment: String) {
        when (type) {
            IceScoreDialog.IceScoreType.SIGN_OUT -> viewModel.proceedToUserSignOut(rating, comment)
            IceScoreDialog.IceScoreType.EXIT -> viewModel.userRating(rating, comment)
        }
    }

    /** The home tab's quick links name More page entries: they open as on the More page (which routes its own taps while it is in front). */
    @Subscribe
    fun onMorePageMenuItemClick(model: MorePageMenuItemClickBusModel) {
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) handleMorePageMenuItemClick(model)
    }

    // Partner content tapped on the home tab's banners
    @Subscribe
    fun onRabbitholeClick(model: RabbitholeClickBusModel) = showRabbitholeConsentDialog(model.url)

    @Subscribe
    fun onTSportsClick(model: TSportsClickBusModel) = showTSportsConsentDialog(model.url)

    @Subscribe
    fun onWinClick(model: WinClickBusModel) = showWinConsentDialog(model.url)

    override fun onPrepaidBalanceUpdated(balance: CurrentPrepaidBalance?) {
        prepaidBalance = balance
    }

    override fun onPostpaidBillUpdated(bill: CurrentPostpaidBill?) {
        postpaidBill = bill
    }

    override fun showPrepaidBalance(balance: CurrentPrepaidBalance?) = onPrepaidBalanceUpdated(balance)

    override fun showPostpaidBalance(bill: CurrentPostpaidBill?) = onPostpaidBillUpdated(bill)

    @Deprecated("Back on another tab returns to Home; on Home it asks before leaving.")
    override fun onBackPressed() {
        if (currentTab != TAB_HOME) showTab(TAB_HOME, null) else handleAppExit()
    }
}
