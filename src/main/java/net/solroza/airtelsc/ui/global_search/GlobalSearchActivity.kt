/*
 * Runs a search screen that combines page search with a list of buyable packs, and holds the
 * routing that turns a picked page into navigation. On creation the activity asks for merged
 * offers. The response flattens five pack lists into searchItems and passes them to
 * GlobalSearchAdapter. Each query change filters that adapter and asks the view model for matching
 * pages, which reach VoiceSearchAdapter through searchPagesResultLiveData. Until the search box
 * gains focus, a main-thread Handler types rotating hints into it one character at a time. Picking
 * a page calls openSearchPage, which strips markup from the page name, saves it, opens the
 * matching screen with Bundle extras and finishes the caller.
 */
package net.solroza.airtelsc.ui.global_search

import net.solroza.airtelsc.core.shouldProceedToSuccess

import android.app.SearchManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import searchmodel.SearchItem
import java.util.ArrayList
import kotlin.Pair
import net.solroza.airtelsc.databinding.GlobalSearchBinding
import net.solroza.airtelsc.R
import net.solroza.airtelsc.core.CoreBaseActivity
import net.solroza.airtelsc.extension.changeActivity
import net.solroza.airtelsc.extension.logDebug
import net.solroza.airtelsc.extension.logInfo
import net.solroza.airtelsc.extension.logVerbose
import net.solroza.airtelsc.extension.logWarn
import net.solroza.airtelsc.extension.openAirtelBinge
import net.solroza.airtelsc.model.LiveDataModel
import net.solroza.airtelsc.model.MergedOfferResponseModel
import net.solroza.airtelsc.model.VoiceSearchModel
import net.solroza.airtelsc.networking.utils.ApiManager
import net.solroza.airtelsc.ui.airtel_webview.WebViewActivity
import net.solroza.airtelsc.ui.bd_tickets.BdTicketsActivity
import net.solroza.airtelsc.ui.biometric_sim.BioMetricSimListActivity
import net.solroza.airtelsc.ui.customer_service.CustomerServiceActivity
import net.solroza.airtelsc.ui.dashboard.DashboardActivity
import net.solroza.airtelsc.ui.fnf.ManageFnfActivity
import net.solroza.airtelsc.ui.global_search.model.GlobalSearchPackType
import net.solroza.airtelsc.ui.instant_payments.dashboard.InstantPaymentsActivity
import net.solroza.airtelsc.ui.pay_bill.bill_history.BillHistoryActivity
import net.solroza.airtelsc.ui.pin_puk.PinPukActivity
import net.solroza.airtelsc.ui.pre_to_post.home_page.PreToPostActivity
import net.solroza.airtelsc.ui.profile.ProfileActivity
import net.solroza.airtelsc.ui.recharge_payment.RechargePaymentActivity
import net.solroza.airtelsc.ui.referral.ReferralActivity
import net.solroza.airtelsc.ui.roaming.roaming_status.RoamingStatusActivity
import net.solroza.airtelsc.ui.smart_plan_new.SmartPlanNewActivity
import net.solroza.airtelsc.ui.transfer_balance.TransferBalanceActivity
import net.solroza.airtelsc.ui.usage_history.UsageHistoryActivity
import net.solroza.airtelsc.ui.vas.revamp.VasHomeActivity
import net.solroza.airtelsc.ui.voice_search.SearchPages
import net.solroza.airtelsc.ui.voice_search.VoiceSearchAdapter
import net.solroza.airtelsc.ui.volte.VoLTEActivity
import net.solroza.airtelsc.utils.AppStartupHelper
import net.solroza.airtelsc.utils.GlobalVariable
import net.solroza.airtelsc.utils.PreferenceManager
import net.solroza.airtelsc.utils.Utils

/**
 * The view model supplies page search, merged offers and recent items. The listeners set up in
 * initViews send their results back into the two adapters and the Compose widgets.
 */
class GlobalSearchActivity :
    CoreBaseActivity<GlobalSearchViewModel, GlobalSearchBinding>() {

    /**
     * Assigned in setupOffersRecyclerView, so filterOffers and onQueryTextChange must not run
     * before that setup, or the lateinit access throws.
     */
    private lateinit var internetOffersAdapter: GlobalSearchAdapter
    private lateinit var searchPagesAdapter: VoiceSearchAdapter
    /**
     * Set to true just before the programmatic setQuery in onNewIntent. The next onQueryTextChange
     * reads it as the second argument of searchForPages and then resets it to false.
     */
    private var queryFromCode: Boolean = false
    /**
     * Index into hintSuggestions of the hint being typed. It wraps modulo the list size.
     */
    private var suggestionIndex: Int = 0
    /**
     * Number of leading characters of the current hint that are shown. It runs from 0 to the hint
     * length, and one past the length starts the pause.
     */
    private var hintCharCount: Int = 0
    /**
     * Becomes true the first time the search box gains focus. This private flag is never set back
     * to false, so after that hint rotation stays off for the rest of the activity's life.
     */
    private var searchFocused: Boolean = false
    /**
     * Flattened pack list, rebuilt on every successful merged offers response. filterOffers uses
     * it as the unfiltered source.
     */
    var searchItems: ArrayList<SearchItem> = ArrayList()


    companion object

    /**
     * Both observers are kept as fields so that initObservers can register these exact instances
     * with this activity as lifecycle owner.
     */
    private val searchPagesObserver =
        Observer<Pair<List<VoiceSearchModel>, Boolean>> { onSearchPagesResult(it) }
    private val mergedOffersObserver = Observer<LiveDataModel> { onMergedOffersResponse(it) }

    /**
     * Delay between typed hint characters. pauseDelayMs below is how long a fully typed hint stays
     * before it is cleared.
     */
    private val typingDelayMs: Long = 150L
    private val pauseDelayMs: Long = 1000L
    /**
     * Filled in initViews from GlobalVariable.dataPacks. The same list instance is also given to
     * the suggestions widget.
     */
    private val hintSuggestions: MutableList<String> = mutableListOf()
    /**
     * Bound to the main looper, so every hint update touches the SearchView on the UI thread.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Types the current hint one character per tick. For example, "data" shows "", "d", "da",
     * "dat" and "data" 150 ms apart (hintCharCount 0 to 4). At count 5 it waits 1000 ms, clears
     * the hint, moves to the next suggestion and starts again.
     */
    private val hintTicker = object : Runnable {
        override fun run() {
            // Returning without reposting is what ends the loop. The empty check also keeps the
            // modulo below from dividing by zero.
            if (searchFocused || hintSuggestions.isEmpty()) return

            val s = hintSuggestions[suggestionIndex]
            if (hintCharCount <= s.length) {
                binding.searchView.setQueryHint(s.substring(0, hintCharCount))
                hintCharCount++

                mainHandler.postDelayed(this, typingDelayMs)
            } else {
                // The pause is a separate lambda, so removeCallbacks(hintTicker) does not cancel
                // it. When it fires it reposts hintTicker, which then stops at the searchFocused
                // check.
                mainHandler.postDelayed({
                    binding.searchView.queryHint = ""
                    // With three hints the index goes 0, 1, 2, 0, and so on.
                    suggestionIndex = (suggestionIndex + 1) % hintSuggestions.size
                    hintCharCount = 0
                    mainHandler.post(this)
                }, pauseDelayMs)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A light status bar with a fixed color is applied only on API 23 (M) and above. Assigning
        // systemUiVisibility replaces any flags already set on the decor view.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            window.statusBarColor = Color.parseColor("#FBF9FB")
        }

        AppStartupHelper.initialize()

        // Resets the offers held by ApiManager and then requests them again. The result arrives
        // through mergedOffersLiveData and is handled by onMergedOffersResponse.
        ApiManager.setMergedOffers(null)
        viewModel.fetchMergedOffers()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        "onNewIntent() called".logInfo(TAG)
        // Only search intents are handled. Posting to the SearchView queues setQuery behind
        // pending view work. Because setQuery is called with submit false, it still fires
        // onQueryTextChange, where queryFromCode marks the change as programmatic.
        if (Intent.ACTION_SEARCH == intent.action) {
            intent.getStringExtra(SearchManager.QUERY)?.let {
                binding.searchView.post {
                    queryFromCode = true
                    binding.searchView.setQuery(it, false)
                }
            }
        }
    }

    private fun onMergedOffersResponse(result: LiveDataModel) {
        "onDataPackagesResponse() called".logDebug()
        // Results that shouldProceedToSuccess rejects are ignored, and the previous searchItems
        // stay in place.
        if (!shouldProceedToSuccess(result)) return
        try {
            // A null response returns with nothing changed. A response of another type throws at
            // this cast, before searchItems is cleared, and the catch only prints it.
            val mergedOffers = result.response as MergedOfferResponseModel? ?: return
            val dataPackagesList = mergedOffers.dataPackages
            val entertainmentPacks = mergedOffers.entertainmentPacks
            val voicePacks = mergedOffers.voicePacks
            val bundlePacks = mergedOffers.bundlePacks
            val rechargeOfferPacks = mergedOffers.rechargePacks
            // Items are appended in a fixed order: internet, entertainment, voice, bundle,
            // recharge. A null list adds nothing, and a null validityText becomes an empty string.
            if (searchItems.isNotEmpty()) searchItems.clear()
            dataPackagesList?.forEach { dataPackage ->
                searchItems.add(
                    SearchItem(
                        dataPackage.displayName,
                        GlobalSearchPackType.INTERNET,
                        dataPackage.validityText ?: "",
                        dataPackage,
                        dataPackage.tariffWithVat
                    )
                )
            }
            entertainmentPacks?.forEach { dataPackage ->
                searchItems.add(
                    SearchItem(
                        dataPackage.displayName,
                        GlobalSearchPackType.ENTERTAINMENT,
                        dataPackage.validityText ?: "",
                        dataPackage,
                        dataPackage.tariffWithVat
                    )
                )
            }
            // Voice and bundle packs take their name from bundleName and their price from price.
            // The internet and entertainment packs above use displayName and tariffWithVat
            // instead.
            voicePacks?.forEach { item ->
                searchItems.add(
                    SearchItem(
                        item.bundleName,
                        GlobalSearchPackType.VOICE,
                        item.validityText ?: "",
                        item,
                        item.price
                    )
                )
            }
            bundlePacks?.forEach { item ->
                searchItems.add(
                    SearchItem(
                        item.bundleName,
                        GlobalSearchPackType.BUNDLE,
                        item.validityText ?: "",
                        item,
                        item.price
                    )
                )
            }
            // The recharge price is discountedPrice passed through toString, so its text format
            // follows that value's type.
            rechargeOfferPacks?.forEach { item ->
                searchItems.add(
                    SearchItem(
                        item.packName,
                        GlobalSearchPackType.RECHARGE,
                        item.validityText ?: "",
                        item,
                        item.discountedPrice.toString()
                    )
                )
            }
            if (searchItems.isNotEmpty()) {
                val filterList = mutableListOf<CharSequence>()
                filterList.add(getString(R.string.filter_text_all))
                searchItems.forEach {
                    it.category?.let { packType ->
                        if (packType.isNotEmpty() && !filterList.contains(packType)) {
                            filterList.add(packType)
                        }
                    }
                }
                // Applying the all label sends every collected item to the adapter.
                val filterType = getString(R.string.filter_text_all)
                filterOffers(filterType)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * With the all label, searchItems passes through unchanged. Otherwise an item matches when its
     * category, with null read as an empty string, equals filterType. No match leaves the adapter
     * on its previous items. A match is copied into a new ArrayList before it is handed over.
     */
    private fun filterOffers(filterType: String) {
        if (searchItems.isNotEmpty()) {
            var filteredList: Collection<SearchItem>
            if (filterType == getString(R.string.filter_text_all)) filteredList = searchItems
            else {
                filteredList = ArrayList()
                searchItems.forEach {
                    if ((it.category ?: "") == filterType){
                        filteredList.add(it)
                    }
                }
            }
            if (filteredList.isNotEmpty()){
                internetOffersAdapter.setItems(ArrayList(filteredList))
            }
        }
    }

    /**
     * Only the page list goes to the adapter. The Boolean in the pair is just logged.
     */
    private fun onSearchPagesResult(data: Pair<List<VoiceSearchModel>, Boolean>?) {
        data?.let {
            it.first.isEmpty()
            searchPagesAdapter.updateList(it.first)
            ("isFromVoiceSearch: ${it.second}").logWarn(TAG)
        }
    }

    /**
     * Used as the page adapter's click callback. openSearchPage finishes this activity after it
     * navigates.
     */
    fun onSearchPageItemClick(model: VoiceSearchModel) = openSearchPage(model)

    /**
     * Only gaining focus does anything here: it ends hint rotation and lists pages for the "all"
     * query. Losing focus changes nothing.
     */
    private fun onSearchFocusChanged(pHasFocus: Boolean) {
        if (pHasFocus) {
            searchFocused = true
            stopHintRotation()
            viewModel.searchForPages("all")
        }
    }

    private fun setupSearchView() {
        // The searchable info for this component links the SearchView to the activity's search
        // configuration. setIconifiedByDefault(false) keeps the field expanded instead of
        // collapsed to an icon.
        val searchManager = getSystemService( Context.SEARCH_SERVICE ) as SearchManager
        binding.searchView.apply {
            setSearchableInfo( searchManager.getSearchableInfo( componentName ) )
            setIconifiedByDefault(false)
            setOnQueryTextFocusChangeListener { _, hasFocus -> onSearchFocusChanged(hasFocus) }
            setOnQueryTextListener( object : SearchView.OnQueryTextListener{
                // Returning false lets SearchView run its default submit action. With searchable
                // info set, that action sends the kind of ACTION_SEARCH intent that onNewIntent
                // handles.
                override fun onQueryTextSubmit(query: String?): Boolean  = false

                // Blank text, including the empty text left after clearing, brings back recent
                // searches and suggestions and asks for all pages. Any other text shows the result
                // lists and searches pages for that text. In both cases the offers adapter is
                // filtered with the raw text.
                override fun onQueryTextChange(query: String?): Boolean {
                    "onQueryTextChange() $query".logVerbose(TAG)
                   query?.let {
                        if ( query.isBlank() ) {
                            setResultsVisible( true )
                            viewModel.searchForPages(
                                "all",
                                queryFromCode
                            )
                        }
                        else {
                            setResultsVisible( false )
                            viewModel.searchForPages(
                                query,
                                queryFromCode
                            )
                        }
                        internetOffersAdapter.filter(query)
                    }
                    // Reset on every call, even for a null query, so only the one change caused by
                    // onNewIntent is flagged.
                    queryFromCode = false
                    return false
                }
            })
        }
    }

    /**
     * The layout manager comes from the layout. Only a GridLayoutManager gets the span lookup; any
     * other manager is left as it is.
     */
    private fun setupOffersRecyclerView() {
        internetOffersAdapter = GlobalSearchAdapter()
        binding.offersRecyclerView.layoutManager?.let {
            (it as? GridLayoutManager)?.spanSizeLookup = GridSpanSizeLookup()
        }
        binding.offersRecyclerView.adapter = internetOffersAdapter
    }

    private fun setupSearchPagesRecyclerView() {
        // The same click handler goes to the constructor here and is assigned again through
        // onItemSelected below.
        searchPagesAdapter = VoiceSearchAdapter(::onSearchPageItemClick)
        binding.run {
            searchPagesRecyclerView.adapter = searchPagesAdapter
            searchPagesRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    // Starting a drag counts as leaving the field.
                    super.onScrollStateChanged(recyclerView, newState)
                    // hide the keyboard once the user starts dragging the list
                    if (newState == RecyclerView.SCROLL_STATE_DRAGGING) hideKeyboard()
                }
            })
        }
        searchPagesAdapter.onItemSelected = ::onSearchPageItemClick
    }

    /**
     * Both LiveData sources are bound to this activity's lifecycle, so delivery stops once it is
     * destroyed.
     */
    override fun initObservers() {
        viewModel.searchPagesResultLiveData.observe(this, searchPagesObserver)
        viewModel.mergedOffersLiveData.observe( this, mergedOffersObserver )
    }

    override fun initViews() {
        // The second entry of each configured item is shown as a rotating search hint
        hintSuggestions.clear()
        GlobalVariable.dataPacks?.forEach { pack ->
            pack.getOrNull(1)?.let { hintSuggestions.add(it) }
        }
        // This only posts the first tick, so it runs after initViews returns, once the SearchView
        // and its listeners are set up.
        startHintRotation()

        // Tapping a suggestion fills the search box without submitting. This goes through
        // onQueryTextChange with queryFromCode false.
        binding.suggestionsView.setContent {
            SugessionWidget(
                hintSuggestions,
                getString( R.string.search_suggestions ),
                { item -> binding.searchView.setQuery( item, false ) }
            )
        }

        binding.recentSearchesView.setContent {
            // collectAsState recomposes the widget whenever recentItems emits, such as after
            // updateRecentSearchItem.
            val recentItems by viewModel.recentItems.collectAsState()
            RecentSearchesWidget(
                recentItems,
                getString( R.string.search_recent_searches ),
                resources.getString( R.string.search_clear_all ),
                { searchText, remove ->
                   if( remove ){
                       // Removing rewrites the stored list without every entry whose title equals
                       // the tapped text, so duplicates go too. It then refreshes recentItems. A
                       // null stored list stays null.
                       PreferenceManager.setRecentSearchList(
                           PreferenceManager.getRecentSearchList()?.filter { it.title != searchText }
                       )
                       viewModel.updateRecentSearchItem()
                   }
                    else  binding.searchView.setQuery( searchText, false )
                },
                {
                    // Clear all stores an empty list and hides the widget. A later
                    // setResultsVisible(true) makes the widget visible again.
                    PreferenceManager.setRecentSearchList( listOf() )
                    viewModel.updateRecentSearchItem()
                    binding.recentSearchesView.visibility = View.GONE
                }
            )
        }

        // The adapters and listeners are created here, after the Compose content is set.
        setupSearchPagesRecyclerView()
        setupSearchView()
        setupOffersRecyclerView()


        binding.run {
            backButton.setOnClickListener { super.onBackPressed() }
        }
    }
    /**
     * true is the idle state: recent searches and suggestions are shown and the page and offer
     * results hidden. false is the reverse. Every call also asks the view model to refresh recent
     * items.
     */
    private fun setResultsVisible(visible: Boolean) {
        binding.run {
            recentSearchesView.visibility = if (visible) View.VISIBLE else View.GONE
            suggestionsView.visibility = if (visible) View.VISIBLE else View.GONE
            searchPagesRecyclerView.visibility = if (visible) View.GONE else View.VISIBLE
            offersRecyclerView.visibility = if (visible) View.GONE else View.VISIBLE
            searchResultsLayout.visibility = if (visible) View.GONE else View.VISIBLE
        }
        viewModel.updateRecentSearchItem()
    }

    private fun startHintRotation() {
        // Starts typing from the current suggestionIndex and hintCharCount, so a restart resumes
        // where the counters stand.
        mainHandler.post(hintTicker)
    }

    /**
     * Clears the hint at once and drops a queued hintTicker. The stop holds only while
     * searchFocused is true, because a pause that is still pending reposts the ticker.
     */
    fun stopHintRotation() {
        binding.searchView.setQueryHint("")
        mainHandler.removeCallbacks(hintTicker)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops any queued hintTicker run or hint pause after the activity is destroyed.
        mainHandler.removeCallbacksAndMessages(null)
    }

    override fun inflateBinding(): GlobalSearchBinding = GlobalSearchBinding.inflate(layoutInflater)

    private class GridSpanSizeLookup : GridLayoutManager.SpanSizeLookup() {
        // Every position spans two columns of the grid.
        override fun getSpanSize(position: Int) = 2
    }
}

/**
 * Opens the page a search found (typed here, spoken in VoiceSearchActivity) and closes the search.
 */
fun CoreBaseActivity<*, *>.openSearchPage(model: VoiceSearchModel) {
    // If checkServiceAvailable fails for the feature key, nothing is saved, nothing opens and the
    // caller is not finished.
    if (!checkServiceAvailable(model.featureKey)) return

    // Removes anything shaped like a tag. For example, "<b>Internet</b> Pack" becomes "Internet
    // Pack", so highlighted names still equal the SearchPages values.
    val innerPageName = model.pageName.replace("<[^>]+>".toRegex(), "")
    // The stripped name is what gets saved, not the raw page name.
    Utils.saveSearchQuery(innerPageName)
    // Branches are checked top to bottom and the first match wins; a name that matches no page
    // falls through to opening the dashboard by its feature key (as the Menu opens it, e.g. Airtel treat).
    when {
        // Internet and data names both open the internet tab of the dashboard offers page and
        // finish the caller.
        innerPageName == SearchPages.INTERNET_PACK.value ||
                innerPageName == SearchPages.DATA_PACK.value -> {
            changeActivity(
                DashboardActivity::class.java, Bundle().apply {
                    putString("PAGE_NAME", "PAGE_OFFERS")
                    putString("INNER_PAGE", "INNER_PAGE_INTERNET")
                }, finishCurrent = true
            )
        }

        innerPageName == SearchPages.WATCH_PACK.value -> {
            changeActivity(
                DashboardActivity::class.java, Bundle().apply {
                    putString("PAGE_NAME", "PAGE_OFFERS")
                    putString("INNER_PAGE", "INNER_PAGE_ENTERTAINMENT")
                }, finishCurrent = true
            )
        }

        innerPageName == SearchPages.SUPER_DEAL.value -> {
            changeActivity(
                DashboardActivity::class.java, Bundle().apply {
                    putString("PAGE_NAME", "PAGE_OFFERS")
                    putString("INNER_PAGE", "INNER_PAGE_SUPER_DEALS")
                }, finishCurrent = true
            )
        }

        innerPageName == SearchPages.VOICE_PACK.value ||
                innerPageName == SearchPages.MINUTE_PACK.value -> {
            changeActivity(
                DashboardActivity::class.java, Bundle().apply {
                    putString("PAGE_NAME", "PAGE_OFFERS")
                    putString("INNER_PAGE", "INNER_PAGE_VOICE")
                }, finishCurrent = true
            )
        }

        innerPageName == SearchPages.RATE_CUTTER.value -> {
            changeActivity(
                DashboardActivity::class.java, Bundle().apply {
                    putString("PAGE_NAME", "PAGE_OFFERS")
                    putString("INNER_PAGE", "INNER_PAGE_RATE_CUTTERS")
                }, finishCurrent = true
            )
        }

        innerPageName == SearchPages.BUNDLES.value ||
                innerPageName == SearchPages.COMBO.value -> {
            changeActivity(
                DashboardActivity::class.java, Bundle().apply {
                    putString("PAGE_NAME", "PAGE_OFFERS")
                    putString("INNER_PAGE", "INNER_PAGE_BUNDLE")
                }, finishCurrent = true
            )
        }

        innerPageName == SearchPages.RECHARGE_OFFERS.value -> {
            changeActivity(
                DashboardActivity::class.java, Bundle().apply {
                    putString("PAGE_NAME", "PAGE_OFFERS")
                    putString("INNER_PAGE", "INNER_RECHARGE_OFFER")
                }, finishCurrent = true
            )
        }

        // Uses the same inner page as RECHARGE_OFFERS, so both names land on the recharge offer
        // tab.
        innerPageName == SearchPages.RECHARGE_CASHBACK_OFFER.value -> {
            changeActivity(
                DashboardActivity::class.java, Bundle().apply {
                    putString("PAGE_NAME", "PAGE_OFFERS")
                    putString("INNER_PAGE", "INNER_RECHARGE_OFFER")
                }, finishCurrent = true
            )
        }

        innerPageName == SearchPages.MY_PLAN.value -> {
            changeActivity(SmartPlanNewActivity::class.java)
        }

        // Same screen as MY_PLAN, with KEY_SEND_AS_GIFT set to true.
        innerPageName == SearchPages.GIFT_PLAN.value -> {
            changeActivity(
                SmartPlanNewActivity::class.java,
                Bundle().apply { putBoolean("KEY_SEND_AS_GIFT", true) }
            )
        }

        innerPageName == SearchPages.VAS.value ||
                innerPageName == SearchPages.VALUE_ADDED_SERVICE.value -> {
            changeActivity(VasHomeActivity::class.java)
        }

        innerPageName == SearchPages.RECHARGE.value -> {
            changeActivity(RechargePaymentActivity::class.java)
        }

        innerPageName == SearchPages.FNF.value -> {
            changeActivity(ManageFnfActivity::class.java)
        }

        // The keyboard is hidden before leaving. All four names open the tune page of the
        // dashboard.
        innerPageName == SearchPages.GOON_GOON.value ||
                innerPageName == SearchPages.AIRTEL_TUNE.value ||
                innerPageName == SearchPages.GUN_GUN.value ||
                innerPageName == SearchPages.GUN_GUN_2.value -> {
            hideKeyboard()
            changeActivity(
                DashboardActivity::class.java, Bundle().apply {
                    putString("PAGE_NAME", "PAGE_AIRTEL_TUNE")
                }, finishCurrent = true
            )
        }

        innerPageName == SearchPages.MY_OFFERS.value -> {
            changeActivity(
                DashboardActivity::class.java, Bundle().apply {
                    putString("PAGE_NAME", "PAGE_OFFERS")
                    putString("INNER_PAGE", "INNER_PAGE_MY_OFFERS")
                }, finishCurrent = true
            )
        }

        // Web pages open WebViewActivity with a URL and a localized title. These branches do not
        // pass finishCurrent.
        innerPageName == SearchPages.ROBI_SHOP.value -> {
            changeActivity(
                WebViewActivity::class.java, Bundle().apply {
                    putString("ARG_URL_TO_LOAD", "https://shop.example/?app=singleapp")
                    putString("ARG_WEB_PAGE_TITLE", getString(R.string.robi_shop))
                }
            )
        }

        innerPageName == SearchPages.OWNERSHIP_TRANSFER.value -> {
            changeActivity(
                WebViewActivity::class.java, Bundle().apply {
                    putString("ARG_URL_TO_LOAD", "https://www.operator.example/en/personal/order-a-new-sim?requestType=OST")
                    putString("ARG_WEB_PAGE_TITLE", getString(R.string.ownership_transfer))
                }
            )
        }

        innerPageName == SearchPages.REFER_A_FRIEND.value -> {
            changeActivity(ReferralActivity::class.java)
        }

        innerPageName == SearchPages.CUSTOMER_SERVICE.value ||
                innerPageName == SearchPages.COMPLAINT.value -> {
            changeActivity(CustomerServiceActivity::class.java)
        }

        innerPageName == SearchPages.PIN_PUK.value -> {
            changeActivity(PinPukActivity::class.java)
        }

        // Call history opens on the voice tab. USAGE_HISTORY below passes no tab index, so
        // UsageHistoryActivity picks its own starting tab.
        innerPageName == SearchPages.CALL_HISTORY.value -> {
            changeActivity(
                UsageHistoryActivity::class.java,
                Bundle().apply { putInt(UsageHistoryActivity.TAB_INDEX_KEY, UsageHistoryActivity.TAB_VOICE) }
            )
        }

        innerPageName == SearchPages.USAGE_HISTORY.value -> {
            changeActivity(UsageHistoryActivity::class.java)
        }

        // Recharge and payment history both open the recharge tab of the same screen.
        innerPageName == SearchPages.RECHARGE_HISTORY.value ||
                innerPageName == SearchPages.PAYMENT_HISTORY.value -> {
            changeActivity(
                UsageHistoryActivity::class.java,
                Bundle().apply {
                    putInt(UsageHistoryActivity.TAB_INDEX_KEY, UsageHistoryActivity.TAB_RECHARGE)
                }
            )
        }

        innerPageName == SearchPages.BALANCE_TRANSFER.value -> {
            changeActivity(TransferBalanceActivity::class.java)
        }

        innerPageName == SearchPages.BUY_TICKETS.value -> {
            changeActivity(BdTicketsActivity::class.java)
        }

        innerPageName == SearchPages.SIM_PURCHASE.value -> {
            changeActivity(
                WebViewActivity::class.java, Bundle().apply {
                    putString("ARG_URL_TO_LOAD", "https://onlinesim.operator.example/operator")
                    putString("ARG_WEB_PAGE_TITLE", getString(R.string.sim_purchase))
                }
            )
        }

        innerPageName == SearchPages.SIM_REPLACEMENT.value -> {
            changeActivity(
                WebViewActivity::class.java, Bundle().apply {
                    putString("ARG_URL_TO_LOAD", "https://operator.example/en/personal/order-a-new-sim?requestType=SMR")
                    putString("ARG_WEB_PAGE_TITLE", getString(R.string.sim_replacement))
                }
            )
        }

        innerPageName == SearchPages.ROAMING.value -> {
            changeActivity(RoamingStatusActivity::class.java)
        }

        innerPageName == SearchPages.BINGE.value -> {
            openAirtelBinge()
        }

        innerPageName == SearchPages.MNP.value -> {
            changeActivity(
                WebViewActivity::class.java, Bundle().apply {
                    putString("ARG_URL_TO_LOAD", "https://operator.example/en/personal/order-a-new-sim?requestType=MNP")
                    putString("ARG_WEB_PAGE_TITLE", getString(R.string.mnp))
                }
            )
        }

        innerPageName == SearchPages.PRE_TO_POST.value -> {
            changeActivity(
                PreToPostActivity::class.java
            )
        }

        // Same target as MY_OFFERS, plus INNER_ARG_MY_OFFER to pick the special section.
        innerPageName == SearchPages.SPECIAL_OFFERS.value -> {
            changeActivity(
                DashboardActivity::class.java, Bundle().apply {
                    putString("PAGE_NAME", "PAGE_OFFERS")
                    putString("INNER_PAGE", "INNER_PAGE_MY_OFFERS")
                    putString("INNER_ARG_MY_OFFER", "INNER_PAGE_MY_OFFERS_SPECIAL")
                }, finishCurrent = true
            )
        }

        innerPageName == SearchPages.VOLTE.value -> {
            changeActivity(VoLTEActivity::class.java)
        }

        innerPageName == SearchPages.QUICK_PAYMENT.value -> {
            changeActivity(InstantPaymentsActivity::class.java)
        }
        innerPageName == SearchPages.NOOR.value -> {
            changeActivity(
                DashboardActivity::class.java, Bundle().apply {
                    putString("PAGE_NAME", "PAGE_NOOR")
                }, finishCurrent = true
            )
        }

        innerPageName == SearchPages.YOUR_SIMS.value -> {
            changeActivity(BioMetricSimListActivity::class.java)
        }

        innerPageName == SearchPages.RABBITHOLE.value -> {
            changeActivity(
                DashboardActivity::class.java, Bundle().apply {
                    putString("PAGE_NAME", "PAGE_RABBITHOLE")
                }, finishCurrent = true
            )
        }

        innerPageName == SearchPages.TSPORTS.value -> {
            changeActivity(
                DashboardActivity::class.java, Bundle().apply {
                    putString("PAGE_NAME", "PAGE_T_SPROTS")
                }, finishCurrent = true
            )
        }

        innerPageName == SearchPages.LOYALTY_POINTS.value -> {
            changeActivity(
                DashboardActivity::class.java, Bundle().apply {
                    putString("PAGE_NAME", "PAGE_OFFERS")
                    putString("INNER_PAGE", "INNER_PAGE_REDEEM_POINTS")
                }, finishCurrent = true
            )
        }

        innerPageName == SearchPages.DOORSTEP_SERVICE.value -> {
            changeActivity(
                WebViewActivity::class.java, Bundle().apply {
                    putString("ARG_URL_TO_LOAD", "https://www.carrier.example/en/personal/door-step-service")
                    putString("ARG_WEB_PAGE_TITLE", getString(R.string.text_doorstep_service))
                }
            )
        }

        innerPageName == SearchPages.E_BILLS.value -> {
            changeActivity(
                BillHistoryActivity::class.java
            )
        }

        // All eight prayer-time names open the same lifestyle section through openDashboardPage.
        innerPageName == SearchPages.NOOR_FAZAR.value ||
                innerPageName == SearchPages.NOOR_DUHR.value ||
                innerPageName == SearchPages.NOOR_ASR.value ||
                innerPageName == SearchPages.NOOR_MAGRIB.value ||
                innerPageName == SearchPages.NOOR_ISHA.value ||
                innerPageName == SearchPages.NOOR_NAMAZ_TIME.value ||
                innerPageName == SearchPages.NOOR_PRAYER_TIME.value ||
                innerPageName == SearchPages.NOOR_ISLAMIC_TIME.value -> {
            openDashboardPage("INNER_SECTION_NAMAZ_TIMING")

        }

        innerPageName == SearchPages.NEWS.value -> {
            openDashboardPage("INNER_SECTION_NEWS")
        }

        innerPageName == SearchPages.ROBI_CLUB.value -> {
            openDashboardPage("INNER_SECTION_ROBI_CLUB")
        }

        // Profile tabs are chosen by index: 0 for account management and accounts, 1 for profile,
        // 2 for profile settings.
        innerPageName == SearchPages.ACCOUNT_MANAGEMENT.value ||
                innerPageName == SearchPages.ACCOUNT_ACCOUNTS.value -> {
            openProfileTab(0)
        }

        innerPageName == SearchPages.ACCOUNT_PROFILE.value -> {
            openProfileTab(1)
        }

        innerPageName == SearchPages.ACCOUNT_PROFILE_SETTINGS.value -> {
            openProfileTab(2)
        }

        // The home page is opened here rather than the offers page, with its own inner section
        // key.
        innerPageName == SearchPages.WHATS_NEW.value -> {
            changeActivity(
                DashboardActivity::class.java, Bundle().apply {
                    putString("PAGE_NAME", "PAGE_HOME")
                    putString("INNER_PAGE", "INNER_WHATS_NEW")
                }, finishCurrent = true
            )
        }

        innerPageName == SearchPages.BANNER.value -> {
            changeActivity(
                DashboardActivity::class.java, Bundle().apply {
                    putString("PAGE_NAME", "PAGE_HOME")
                    putString("INNER_PAGE", "INNER_SECTION_BANNER")
                }, finishCurrent = true
            )
        }

        else -> {
            changeActivity(
                DashboardActivity::class.java, Bundle().apply { putString("PAGE_NAME", model.featureKey) }, finishCurrent = true
            )
        }
    }

    // Runs after every branch, so this activity also closes where changeActivity was called
    // without finishCurrent.
    finish()
}

/**
 * Builds the extras for the dashboard's lifestyle page: PAGE_LIFESTYLE plus the given inner
 * section key. It opens the dashboard with finishCurrent set.
 */
private fun Context.openDashboardPage(innerPage: String) {
    val bundle = Bundle().apply {
        putString("PAGE_NAME", "PAGE_LIFESTYLE")
        putString("INNER_PAGE", innerPage)
    }
    changeActivity(DashboardActivity::class.java, bundle, finishCurrent = true)
}

/**
 * Opens ProfileActivity at the given tab_index without finishCurrent. When called from
 * openSearchPage, the final finish() there closes the caller.
 */
private fun Context.openProfileTab(tabIndex: Int) {
    val bundle = Bundle().apply {
        putInt("tab_index", tabIndex)
    }
    changeActivity(ProfileActivity::class.java, bundle)
}
