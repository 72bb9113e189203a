/*
 * Lets the user build a plan from slider mappings, prices the chosen combination and passes it to
 * SmartPlanConfirmPurchaseActivity, either for themselves or as a gift. initData reads the intent
 * extras, initViews attaches three LiveData observers, and setupUI resets SmartPlanDealStore,
 * creates the adapter and requests the matrix. The matrix response renders the sliders. Each
 * slider confirmation then prices the key from the adapter, using the local bundles map when it
 * holds an entry and the view model otherwise. SmartPlanDealStore is shared state that these steps
 * reset and fill, and the Buy Now and Easy Score screens read it.
 */
package net.solroza.airtelsc.ui.smart_plan_new

import net.solroza.airtelsc.core.shouldProceedToSuccess

import net.solroza.airtelsc.extension.showToast
import androidx.core.content.ContextCompat
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import net.solroza.airtelsc.analytics.AnalyticsHelper
import net.solroza.airtelsc.databinding.ActivitySmartPlanNewBinding
import events.SubscriptionDetailsEvent
import org.greenrobot.eventbus.Subscribe
import net.solroza.airtelsc.analytics.AnalyticsTracker
import net.solroza.airtelsc.R
import net.solroza.airtelsc.core.CoreBaseWithBackActivity
import net.solroza.airtelsc.core.showPopupDialog
import net.solroza.airtelsc.core.showSuccessDialog
import net.solroza.airtelsc.extension.getColorCompat
import net.solroza.airtelsc.extension.logDebug
import net.solroza.airtelsc.extension.openActivity
import net.solroza.airtelsc.extension.registerEventBus
import net.solroza.airtelsc.extension.setTypefaceStyle
import net.solroza.airtelsc.extension.toLocalizedDigits
import net.solroza.airtelsc.extension.unregisterEventBus
import net.solroza.airtelsc.model.LiveDataModel
import net.solroza.airtelsc.model.smart_plan_new.RedeemEasyPointResponseModel
import net.solroza.airtelsc.model.smart_plan_new.SmartPlanNewBundleResModel
import net.solroza.airtelsc.model.smart_plan_new.SmartPlanNewValueResModel
import net.solroza.airtelsc.ui.dashboard.DashboardActivity
import net.solroza.airtelsc.ui.smart_plan_new.adapter.SmartPlanAdapter
import net.solroza.airtelsc.ui.smart_plan_new.adapter.SmartPlanAdapter2
import net.solroza.airtelsc.ui.smart_plan_new.adapter.getCombinationKey
import net.solroza.airtelsc.ui.smart_plan_new.adapter.getPurchaseItems
import net.solroza.airtelsc.ui.smart_plan_new.easy_score.ActivityEasyScore
import net.solroza.airtelsc.ui.smart_plan_new.purchase.BuyPlanItem
import net.solroza.airtelsc.ui.smart_plan_new.purchase.BuyPlanModel
import net.solroza.airtelsc.ui.smart_plan_new.purchase.SmartPlanConfirmPurchaseActivity
import net.solroza.airtelsc.utils.GlobalVariable
import net.solroza.airtelsc.utils.Utils
import net.solroza.airtelsc.utils.disableButton
import net.solroza.airtelsc.utils.events_logger.ViewEvent

class SmartPlanNewActivity : CoreBaseWithBackActivity<SmartPlanNewVM, ActivitySmartPlanNewBinding>() {

    /**
     * Created in setupUI before the matrix request; any path that touches it before then, or after
     * setupUI returns early on the gift block, hits an uninitialized lateinit.
     */
    lateinit var mappingAdapter: SmartPlanAdapter
    /**
     * Set from the intent, then flipped by the tab buttons; it decides the secondary-account popup
     * and the ARG_SEND_AS_GIFT extra passed on purchase.
     */
    var sendAsGift: Boolean = false
    var score = 0
    private var navigateToDashboard = false
    lateinit var dealAdAdapter: DealAdAdapter
    /**
     * Starts at 0, so selectTab(0) on first setup is a no-op and the self style has to be applied
     * directly.
     */
    private var selectedTab = 0 // 0 = For Self, 1 = Gift to Friend
    /**
     * One-shot preset from the intent: the first matrix render restores it and clears it, so later
     * re-renders start from the default selection.
     */
    private var combinationKey: String = ""
    /**
     * Combination key to bundle code; a hit lets fetchCurrentCombinationPrice skip the network,
     * and Buy Now sends the hit or an empty string.
     */
    var bundles: HashMap<String, String> = HashMap()
    var recipient: String = ""

    /**
     * Nullable so onDestroy can drop it. A slider move only shows the loading state, a
     * confirmation shows loading and fetches, and a price request fetches without touching the
     * loading view.
     */
    private var adapterListener: SmartPlanAdapter2? = object: SmartPlanAdapter2 {
        override fun onPlanConfirmed() {
            SmartPlanLoadingHelper.showPriceLoading(this@SmartPlanNewActivity)
            fetchCurrentCombinationPrice()
        }

        override fun onPriceRequested() {
            fetchCurrentCombinationPrice()
        }

        override fun onSliderChanged(sliderKey: String) {
            SmartPlanLoadingHelper.showPriceLoading(this@SmartPlanNewActivity)
        }

        override fun onPlanReset() {
            clearSelection()
        }
    }

    /**
     * Kept as fields so the same observer instances stay registered for the activity's lifecycle.
     */
    private val matrixObserver = Observer<LiveDataModel> {
        onLoadSmartPlanMatrix(it)
    }

    private val valueObserver = Observer<LiveDataModel> {
        onLoadSmartPlanValue(it)
    }

    private val redeemObserver = Observer<LiveDataModel> {
        onRedeemEasyPointLoaded(it)
    }

    /**
     * Sliders stay disabled until a price arrives. On a cache hit this method re-enables them
     * itself; on a miss onLoadSmartPlanValue does. Example: key "k" with bundles["k"] = "B1" shows
     * B1's price, stores {"k" to "B1"} as selected and makes no request.
     */
    internal fun fetchCurrentCombinationPrice() {
        logDebug("fetchCurrentCombinationPrice() called")
        mappingAdapter.disableSlidersExcept()

        val fullCombinationKey = mappingAdapter.getCombinationKey()
        val bundllleCodeForCombinations = bundles[fullCombinationKey]
        
        if (bundllleCodeForCombinations != null) {
            SmartPlanLoadingHelper.showBundlePrice(this, bundllleCodeForCombinations)
            SmartPlanDealStore.setSelectedBundles(hashMapOf(fullCombinationKey to bundllleCodeForCombinations))
            SmartPlanLoadingHelper.hidePriceLoading(this)
            mappingAdapter.enableSliders()
        } else {
            // The result arrives through valueObserver in onLoadSmartPlanValue.
            viewModel.loadSmartPlanValue(fullCombinationKey)
        }
    }

    /**
     * The loader is dismissed in onLoadSmartPlanMatrix whether or not the load succeeded.
     */
    private fun requestSmartPlanMatrix() {
        showLoader()
        viewModel.loadSmartPlanMatrix()
    }

    /**
     * Re-renders from the last matrix value already held by the LiveData. Rendering resets the
     * deal store, so the current selection is lost; if no matrix has loaded, the "empty" toast
     * shows.
     */
    private fun switchToGiftMode() {
        sendAsGift = true
        showSmartPlanBundles(viewModel.smartPlanMatrixLiveData.value)
    }

    private fun switchToSelfMode() {
        sendAsGift = false
        showSmartPlanBundles(viewModel.smartPlanMatrixLiveData.value)
    }

    /**
     * Observers are bound to this activity's lifecycle, so callbacks stop once it is destroyed.
     */
    override fun initViews() {

        super.initViews()
        viewModel.smartPlanMatrixLiveData.observe(this, matrixObserver)
        viewModel.smartPlanValueLiveData.observe(this, valueObserver)
        viewModel.redeemEasyPointLivedata.observe(this, redeemObserver)
    }

    /**
     * Rapid taps are dropped, and a gift from a session where GlobalVariable.isInitialized is true
     * only gets a popup. Otherwise the adapter's purchase items, plus an Easy Score row when score
     * > 0, are wrapped in BuyPlanModel. For example, score 120 gives the subtitle "120 " plus the
     * my_score text, with localized digits.
     */
    private fun onBuyNowBtnClick(view: View) {
        logDebug("onBuyNowBtnClick() called")

        if (Utils.isRapidClick()) {
            return
        }

        if (sendAsGift && GlobalVariable.isInitialized) {
            showPopupDialog(
                null,
                getString(R.string.you_can_not_gift_pack_from_secondary_account),
                positiveBtn = getString(R.string.okay),
                withNiceSaparator = true
            )
            return
        }

        val items = mappingAdapter.getPurchaseItems()

        if (score > 0) {
            val title = getString(R.string.my_score)
            val subtitle = score.toString()
                .toLocalizedDigits()
                .plus(" ")
                .plus(getString(R.string.my_score))

            items.add(BuyPlanItem(title = title, subtitle = subtitle, isEasyScore = true))
        }

        // Positional arguments, so their order must match BuyPlanModel's constructor; the deal tag
        // and bundle code fall back to empty strings.
        val data = BuyPlanModel(
            mappingAdapter.getCombinationKey(),
            recipient,
            score,
            items,
            "",
            SmartPlanDealStore.getDealTag() ?: "",
            bundles[mappingAdapter.getCombinationKey()] ?: ""
        )

        // These extra keys must match the ones the confirm screen reads.
        val bundle = Bundle().apply {
            putParcelable("ARG_BUY_PLAN_MODEL", data)
            putBoolean("ARG_SEND_AS_GIFT", sendAsGift)
        }

        openActivity(
            SmartPlanConfirmPurchaseActivity::class.java,
            bundle
        )
    }

    /**
     * In a gifting session where GlobalVariable.isInitialized is true, this returns before the
     * event bus and adapter are set up, and the popup's OK goes back. Otherwise the store is reset
     * and the adapter created before the matrix request, because the matrix callback writes into
     * both.
     */
    override fun setupUI() {
        if (sendAsGift && GlobalVariable.isInitialized) {
            showPopupDialog(
                null,
                getString(R.string.you_can_not_gift_pack_from_secondary_account),
                positiveBtn = getString(R.string.okay),
                onPositiveClick = {
                    onBackNavigated()
                },
                withNiceSaparator = false
            )
            return
        }

        // A self purchase under GlobalVariable.isInitialized hides the buying-for section.
        if (!sendAsGift && GlobalVariable.isInitialized) {
            binding.content.layoutBuyingFor.visibility = View.GONE
        }

        registerEventBus()

        SmartPlanDealStore.reset(this)

        setupMappingAdapter()

        requestSmartPlanMatrix()

        // selectTab(1) restyles because 1 differs from the initial 0; the self case calls the
        // styler directly for the reason given at selectedTab.
        if (sendAsGift) {
            selectTab(1)
        } else {
            updateTabButtonStyles()
        }

        SmartPlanHashHelper.init(this)


        binding.content.layoutBuyNow.buttonBuyNow.setOnClickListener {
            onBuyNowBtnClick(it)
        }

        if (GlobalVariable.isInitialized && sendAsGift) {
            binding.content.layoutBuyNow.buttonBuyNow.isEnabled = false
        }


        // The tab index guard only skips restyling; the mode switch still runs, so tapping the
        // current tab still re-renders the bundles.
        binding.content.buttonSelf.setOnClickListener {
            selectTab(0)
            switchToSelfMode()
        }
        binding.content.buttonGift.setOnClickListener {
            selectTab(1)
            switchToGiftMode()
        }

        // Gifting is blocked in this state, so the gift tab is disabled.
        if (GlobalVariable.isInitialized) {
            binding.content.buttonGift.disableButton()
        }
    }

    /**
     * Dismisses the loader before checking the result, so a failed load shows a toast and no
     * spinner is left. The root view becomes visible only on success.
     */
    private fun onLoadSmartPlanMatrix(model: LiveDataModel) {
        logDebug("onLoadSmartPlanMatrix() called")
        dismissLoader()
        if (!shouldProceedToSuccess(model)) {
            showToast(getString(R.string.something_went_wrong))
            return
        }
        binding.root.visibility = View.VISIBLE

        showSmartPlanBundles(model)
    }

    /**
     * Sliders are re-enabled and loading hidden before the success check, so a failure still
     * unlocks the UI and only resets the price. A null response or empty bundles map also resets
     * it. Only the first entry is shown and passed to SmartPlanHashHelper, with the hash
     * defaulting to "".
     */
    private fun onLoadSmartPlanValue(model: LiveDataModel)
    {
        logDebug("onLoadSmartPlanValue() called")

        SmartPlanLoadingHelper.hidePriceLoading(this)
        mappingAdapter.enableSliders()
        if (!shouldProceedToSuccess(model)) {
            SmartPlanLoadingHelper.resetPrice(this)
            return
        }

        (model.response as SmartPlanNewValueResModel?)?.let { newModel ->
            val map = newModel.bundles
            if (map.isNullOrEmpty()) {
                SmartPlanLoadingHelper.resetPrice(this)
                return
            }
            SmartPlanDealStore.setSelectedBundles(map)

            SmartPlanLoadingHelper.showBundlePrice(this, map.values.first().toString())

            SmartPlanHashHelper.onValueLoaded(this, hashMapOf(map.keys.first() to (map.values.first() ?: "")), newModel.hash ?: "")

        } ?: run {
            SmartPlanLoadingHelper.resetPrice(this)
        }
    }

    /**
     * A failed load does nothing beyond dismissing the loader. A success flag shows the success
     * dialog and stores the redeemable value that onEasyScoreClicked later forwards; any other
     * flag shows the reason in a popup.
     */
    private fun onRedeemEasyPointLoaded(model: LiveDataModel) {
        logDebug("onLoadSmartPlanValue() called")

        dismissLoader()

        if (!shouldProceedToSuccess(model)) {
            return
        }

        (model.response as? RedeemEasyPointResponseModel)?.let { model ->
            if (model.success == true) {
                showSuccessDialog(
                    this@SmartPlanNewActivity,
                    contentDetails = model.reason ?: "",
                    buttonTitle = getString(R.string.return_to_home)
                )

                SmartPlanDealStore.setRedeemable(
                    model.extra?.redeemable
                )
            } else {
                showPopupDialog(
                    null,
                    msg = model.reason ?: ""
                )
            }
        }
    }

    /**
     * Order matters: the store is reset and the response bound before buildMappings reads it, and
     * the Top Deals section is filled in between. Example: with COMBINATION_KEY_TO_SHOW = "x", the
     * first render restores the sliders to "x", clears the key and fetches its price. A later tab
     * switch finds the key empty and falls back to the default bundles.
     */
    fun showSmartPlanBundles(model: LiveDataModel?) {
        val bundlesModel = model?.response as SmartPlanNewBundleResModel?

        bundlesModel?.let { safeModel ->

            SmartPlanDealStore.reset(this)

            SmartPlanHashHelper.onMatrixLoaded(this, safeModel.hash ?: "")

            SmartPlanLoadingHelper.bindBundleResponse(this, safeModel)

            // Setup Top Deals section
            setupTopDealSectionData()

            mappingAdapter.mappings = SmartPlanLoadingHelper.buildMappings(this)

            if (combinationKey.isEmpty()) {
                clearSelection()
            } else {
                mappingAdapter.restoreProgress(combinationKey)
                combinationKey = ""
                mappingAdapter.disableSlidersExcept()
                SmartPlanLoadingHelper.showPriceLoading(this)
                fetchCurrentCombinationPrice()
            }
        } ?: run {
            showToast("empty")
        }
    }

    private fun setupMappingAdapter() {
        logDebug("setupMappingAdapter() called")

        // A new adapter per setupUI call; its listener is attached last, after the RecyclerView
        // has it.
        mappingAdapter = SmartPlanAdapter()

        binding.content.recyclerViewMapping.apply {
            adapter = mappingAdapter
            // With no item animator, slider rows rebind without change animations.
            itemAnimator = null
        }

        mappingAdapter.listener = adapterListener
    }

    // Restores the default bundle selection and resets the price view
    private fun clearSelection() {
        SmartPlanDealStore.setSelectedBundles(SmartPlanDealStore.getDefaultBundles())
        SmartPlanLoadingHelper.resetPrice(this)
    }

    /**
     * When launched with ARG_NAVIGATE_TO_DASHBOARD, back opens the dashboard and closes this
     * screen instead of the default back handling.
     */
    override fun onBackNavigated() {
        if (navigateToDashboard) {
            openActivity(DashboardActivity::class.java, closeCurrent = true)
        } else {
            super.onBackNavigated()
        }
    }

    /**
     * The two colors swap roles: the selected tab gets the purple background, white text, a check
     * icon and weight 700, while the other gets the reverse, no icon and weight 500. Indices other
     * than 0 and 1 leave the styles unchanged.
     */
    private fun updateTabButtonStyles() {
        val activeColor =
            ColorStateList.valueOf(getColorCompat(this, R.color._665BAD)) //  background when selected
        val inactiveColor =
            ColorStateList.valueOf(getColorCompat(this, R.color.white)) // background when unselected
        when (selectedTab) {
            0 -> { // For Self selected
                binding.content.buttonSelf.apply {
                    setTextColor(inactiveColor)
                    backgroundTintList = activeColor
                    this.icon = ContextCompat.getDrawable(this@SmartPlanNewActivity, R.drawable.language_selected_icon)
                }
                binding.content.buttonGift.apply {
                    setTextColor(activeColor)
                    backgroundTintList = inactiveColor
                    this.icon = null
                }
                binding.content.buttonSelf.setTypefaceStyle(700)
                binding.content.buttonGift.setTypefaceStyle(500)
            }

            1 -> { // Gift selected
                binding.content.buttonSelf.apply {
                    setTextColor(activeColor)
                    backgroundTintList = inactiveColor
                    this.icon = null
                }

                binding.content.buttonGift.apply {
                    setTextColor(inactiveColor)
                    backgroundTintList = activeColor
                    this.icon = ContextCompat.getDrawable(this@SmartPlanNewActivity, R.drawable.language_selected_icon)
                }

                binding.content.buttonSelf.setTypefaceStyle(500)
                binding.content.buttonGift.setTypefaceStyle(700)

            }
        }
    }

    /**
     * Forwards the redeemable value last stored by a successful redeem, which may be unset if none
     * has happened.
     */
    override fun onEasyScoreClicked() {
        if (Utils.isRapidClick()) return
        openActivity(
            ActivityEasyScore::class.java,
            Bundle().apply { putParcelable("arg_redeemable", SmartPlanDealStore.getRedeemable()) }
        )
    }

    /**
     * Defaults: self mode, no preset combination, normal back navigation.
     */
    override fun initData() {
        sendAsGift = intent.getBooleanExtra("KEY_SEND_AS_GIFT", false)
        combinationKey = intent?.getStringExtra("COMBINATION_KEY_TO_SHOW").orEmpty()
        navigateToDashboard = intent.getBooleanExtra("ARG_NAVIGATE_TO_DASHBOARD", false)
    }

    /**
     * Unregisters from EventBus and drops the adapter callback object before the base teardown.
     */
    override fun onDestroy() {
        unregisterEventBus()
        adapterListener = null
        super.onDestroy()
    }

    /**
     * EventBus delivers this only between registerEventBus in setupUI and onDestroy; events
     * without a mapping are ignored.
     */
    @Subscribe
    fun onSubscriptionDetailsClick(model: SubscriptionDetailsEvent) {
        if (Utils.isRapidClick()) {
            return
        }
        model.mapping?.let {
            showPopupDialog(
                it.label,
                it.detail,
                positiveBtn = getString(R.string.got_it)
            )
        }
    }

    override fun inflateBinding(): ActivitySmartPlanNewBinding {
        return ActivitySmartPlanNewBinding.inflate(layoutInflater)
    }

    override val isBalanceEnabled = true

    override val isEasyScoreEnabled = false

    /**
     * The navigation target reflects sendAsGift as it is when this runs, and the source is the
     * shared trackingName.
     */
    override fun setupAfterContent() {
        AnalyticsTracker.logView(
            ViewEvent.MY_PLAN
        )
        AnalyticsHelper.logNavigation(
            from = trackingName,
            to = if (sendAsGift) "Gift" else "Easy_Plan"
        )
    }

    override fun initTitleView(titleView: TextView) {
        titleView.text = getString(R.string.smart_plan)
    }

    /**
     * Restyles only on a real change of tab.
     */
    private fun selectTab(index: Int) {
        if (selectedTab == index) return
        selectedTab = index
        updateTabButtonStyles()
    }

    companion object {

        /**
         * Static and shared by every instance, so it keeps the last name given to setSourceScreen
         * until that is called again.
         */
        var trackingName = ""

        fun setSourceScreen(name: String) {
            trackingName = name
        }
    }
}
