/*
 * Shows a search screen whose text box, voice queries and quick-link grid all feed one view model,
 * and reacts to what that model reports back. Text changes, focus changes and search intents call
 * searchForPages, passing a flag that is only true for the first text change caused by a voice
 * query. Results come back through LiveData as a list paired with that flag, and the list fills
 * the result adapter. Quick recharge, data purchase and suggestion picks each start another screen
 * and then close this one. Observers are attached before the quick links are requested and before
 * the views are wired.
 */
package net.solroza.airtelsc.ui.voice_search

import android.app.SearchManager
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import net.solroza.airtelsc.databinding.VoiceSearchBinding
import net.solroza.airtelsc.R
import net.solroza.airtelsc.core.CoreBaseWithBackActivity
import net.solroza.airtelsc.extension.logDebug
import net.solroza.airtelsc.extension.logError
import net.solroza.airtelsc.extension.logInfo
import net.solroza.airtelsc.extension.logVerbose
import net.solroza.airtelsc.extension.logWarning
import net.solroza.airtelsc.model.RechargeBundleModel
import net.solroza.airtelsc.model.VoiceSearchModel
import net.solroza.airtelsc.model.data_pack.DataPackage
import net.solroza.airtelsc.model.quick_link_model.QuickLink
import net.solroza.airtelsc.ui.confirm_purchase.ConfirmPurchaseActivity
import net.solroza.airtelsc.ui.dashboard.DashboardActivity
import net.solroza.airtelsc.ui.global_search.openSearchPage
import net.solroza.airtelsc.ui.recharge_payment.RechargePaymentActivity
import net.solroza.airtelsc.utils.AppStartupHelper
import net.solroza.airtelsc.utils.GlobalVariable
import net.solroza.airtelsc.utils.RechargeScenarios

class VoiceSearchActivity :
    CoreBaseWithBackActivity<VoiceSearchVM, VoiceSearchBinding>() {

    // Set when a query arrives through a search intent; cleared after the next text change
    private var fromVoiceSearch = false

    /**
     * Created on first use; item taps are routed back to onSearchPageItemClick.
     */
    private val mAdapter: VoiceSearchAdapter by lazy {
        VoiceSearchAdapter(this::onSearchPageItemClick)
    }

    /**
     * Observers are held as fields, so the same instance is handed to observe for each stream.
     */
    private val searchResultsObserver = Observer<Pair<List<VoiceSearchModel>, Boolean>> {
        onSearchResults(it)
    }

    private val quickLinksObserver = Observer<List<QuickLink>?> { onSearchSuggestionsList(it) }

    private val quickDataPurchaseObserver = Observer<DataPackage?> {
        it?.let(::onDataPackageAction)
    }

    /**
     * The pair is taken as recharge number first and pin second, as onQuickRechargeAction2 reads
     * it.
     */
    private val quickRechargeObserver = Observer<Pair<String, String?>> {
        onQuickRechargeAction2(it)
    }
    private val vasActivateObserver = Observer<String?> {
        it?.let(::onQuickVasActivateAction)
    }

    override fun inflateBinding() = VoiceSearchBinding.inflate(layoutInflater)

    override fun initTitleView(titleView: TextView) {
        titleView.text = getString(R.string.search)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        logVerbose("onNewIntent() called", TAG)

        if (intent?.action == Intent.ACTION_SEARCH) {
            val query = intent?.getStringExtra(SearchManager.QUERY)

            if (query != null) {
                // Posted so the query is set on the view's own queue. setQuery fires the text
                // listener, which reads the flag set just before it and then clears it, so only
                // this change counts as voice.
                binding.searchView.post {
                    fromVoiceSearch = true
                    binding.searchView.setQuery(query, false)
                }
            }
        }
    }

    override fun initObservers() {
        viewModel.searchResultsLiveData.observe(this, searchResultsObserver)
        viewModel.quickLinksLiveData.observe(this, quickLinksObserver)
        viewModel.quickRechargeActionLiveData.observe(this, quickRechargeObserver)
        viewModel.quickDataPurchaseActionLiveData.observe(this, quickDataPurchaseObserver)
        viewModel.quickVasActivateActionLiveData.observe(this, vasActivateObserver)

        viewModel.getQuickLinks()

        setupViews()
    }

    /**
     * Builds a dashboard intent aimed at the offers page with its recharge-offer inner page.
     * CLEAR_TOP removes screens above an existing dashboard.
     */
    fun createRechargeOfferIntent(): Intent {
        val intent = Intent(this, DashboardActivity::class.java)
        intent.putExtra("PAGE_NAME", "PAGE_OFFERS")
        intent.putExtra("INNER_PAGE", "INNER_RECHARGE_OFFER")
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        return intent
    }

    private fun setupViews() {
        binding.ivBack.setOnClickListener {
            onBackPressed()
        }

        binding.rvSearchResults.apply {
            layoutManager = LinearLayoutManager(this@VoiceSearchActivity)
            adapter = mAdapter
            // Hides the keyboard as soon as the user starts dragging the results list.
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                        hideKeyboard()
                    }
                }
            })
        }

        binding.searchView.apply {
            val searchManager = getSystemService(SEARCH_SERVICE) as SearchManager
            // Links the box to the search configuration of this component, which is how voice
            // queries come back as ACTION_SEARCH intents.
            setSearchableInfo(searchManager.getSearchableInfo(componentName))
            setIconifiedByDefault(false)
            setOnQueryTextFocusChangeListener { _, hasFocus -> onQueryFocusChanged(this, hasFocus) }
            setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                // Returning false leaves submit handling to SearchView itself.
                override fun onQueryTextSubmit(query: String?): Boolean = false

                override fun onQueryTextChange(newText: String?): Boolean {
                    logDebug("onQueryTextChange() $newText", TAG)

                    newText?.let {
                        // An empty box that still has focus lists every page under the "all"
                        // query. An empty box without focus passes the blank text on unchanged.
                        if (newText.isBlank() && hasFocus()) {
                            viewModel.searchForPages("all", fromVoiceSearch)
                        } else {
                            viewModel.searchForPages(newText, fromVoiceSearch)
                        }
                    }

                    // Cleared even when newText is null, so a voice flag never carries over to a
                    // later keystroke.
                    fromVoiceSearch = false
                    return false
                }
            })
        }
    }

    private fun onSearchResults(pair: Pair<List<VoiceSearchModel>, Boolean>?) {
        pair?.let {
            // The no-result layout appears only when the list is empty and the box has lost focus.
            // An empty list while typing keeps the empty list visible instead.
            if (it.first.isEmpty() && !binding.searchView.hasFocus()) {
                binding.rvSearchResults.visibility = View.GONE
                binding.layoutNoResult.visibility = View.VISIBLE
            } else {
                binding.rvSearchResults.visibility = View.VISIBLE
                binding.layoutNoResult.visibility = View.GONE
            }

            mAdapter.updateList(it.first)

            logError("isFromVoiceSearch: ${it.second}", TAG)
            // With the voice flag set, exactly one match opens straight away. For example, a
            // spoken query with one result opens it, while two results wait for a tap.
            if (it.second && it.first.isNotEmpty()) {
                if (it.first.size == 1) {
                    onSearchPageItemClick(it.first[0])
                }
            }
        }
    }

    private fun onQuickVasActivateAction(key: String) {
        logWarning("onQuickVasActivateAction: $key", TAG)
    }

    private fun onDataPackageAction(dataPackage: DataPackage) {
        logDebug("onDataPackageAction: $dataPackage", TAG)

        startActivity(Intent(this, ConfirmPurchaseActivity::class.java).apply {
            putExtra("COMING_TO", "PURCHASE_DATA_FROM_VOICE_SEARCH")
            putExtra("PURCHASE_PARAMETERS", dataPackage)
        })

        // Closed so that going back from the purchase screen does not return here.
        finish()
    }

    private fun onQuickRechargeAction2(values: Pair<String, String?>?) {
        logInfo("onQuickRechargeAction() called with: values = $values", TAG)

        values?.let {
            val rechargeNumber = it.first
            val rechargePin = it.second

            // The stored global pin goes first, then the number and pin from the pair, with the
            // basic recharge scenario.
            val rechargeModel = RechargeBundleModel(
                GlobalVariable.pin,
                rechargeNumber,
                RechargeScenarios.BASIC,
                rechargePin
            )

            startActivity(
                Intent(this, RechargePaymentActivity::class.java).apply {
                    putExtra("BUNDLE_KEY_RECHARGE_MODEL", rechargeModel)
                }
            )

            finish()
        }
    }

    private fun onSearchSuggestionsList(suggestions: List<QuickLink>?) {
        suggestions?.let {
            // A new adapter and a four-column grid are set for each emission. A null list leaves
            // the grid as it was.
            val suggestionsAdapter = SuggestionsAdapter(it, onSuggestionClick = this::onSuggestionClick)
            binding.rvSuggestions.layoutManager = GridLayoutManager(this, 4)
            binding.rvSuggestions.adapter = suggestionsAdapter
        }
    }

    private fun onQueryFocusChanged(searchView: SearchView, hasFocus: Boolean) {
        if (hasFocus) {
            // On gaining focus the current text is searched again, or "all" when it is blank.
            if (searchView.query.isBlank())
                viewModel.searchForPages("all")
            else
                viewModel.searchForPages(searchView.query.toString())
        } else {
            // Losing focus clears the box. That also reaches onQueryTextChange, which, with focus
            // gone, sends the blank text on as well.
            searchView.setQuery("", false)
            viewModel.searchForPages("")
        }
    }

    /** A found page opens as the global search opens it; an unavailable one stops there. */
    private fun onSearchPageItemClick(model: VoiceSearchModel) = openSearchPage(model)

    private fun onSuggestionClick(voiceSearchModel: QuickLink) {
        logInfo("onSuggestionClick() called with: model = $voiceSearchModel", TAG)
        // The quick link's key decides what the dashboard opens. This screen then closes.
        AppStartupHelper.openLinkInDashboard(this, voiceSearchModel.key)
        finish()
    }

    companion object
}
