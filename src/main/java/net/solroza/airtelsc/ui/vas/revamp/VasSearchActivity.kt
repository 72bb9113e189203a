/*
 * Runs a search screen for value-added services and cycles typed-out suggestion hints in the
 * search box until it gets focus. Text changes call the view model's searchForPages, and the
 * LiveData result fills searchPagesAdapter through onSearchPagesResult. Clicking a result saves
 * its plain title to the recent list in PreferenceManager, then opens the subscribe screen or a
 * URL and finishes. The fields focused, suggestionIndex and hintCharCount are shared between the
 * hint runnable and the focus handler. programmaticQuery carries one flag from a search intent
 * into the next text-change search.
 */
package net.solroza.airtelsc.ui.vas.revamp

import android.app.SearchManager
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import net.solroza.airtelsc.databinding.ActivityVasSearchBinding
import net.solroza.airtelsc.R
import net.solroza.airtelsc.core.CoreBaseActivity
import net.solroza.airtelsc.extension.logDebug
import net.solroza.airtelsc.extension.logInfo
import net.solroza.airtelsc.extension.logVerbose
import net.solroza.airtelsc.extension.openActivity
import net.solroza.airtelsc.extension.openUrl
import net.solroza.airtelsc.ui.global_search.GlobalSearchAdapter
import net.solroza.airtelsc.ui.global_search.RecentSearchesWidget
import net.solroza.airtelsc.ui.global_search.SugessionWidget
import net.solroza.airtelsc.ui.vas.revamp.manage.activesubscription.SubscribeVasActivity
import net.solroza.airtelsc.utils.GlobalVariable
import net.solroza.airtelsc.utils.PreferenceManager
import net.solroza.airtelsc.utils.Utils
import net.solroza.airtelsc.model.search.RecentSearchItem
import searchmodel.SearchItem

class VasSearchActivity :
    CoreBaseActivity<VasSearchViewModel, ActivityVasSearchBinding>() {

    private lateinit var internetOffersAdapter: GlobalSearchAdapter
    private lateinit var searchPagesAdapter: SearchPagesAdapter
    /**
     * Kept as a field so one Observer instance is registered; the Boolean in the pair is only
     * logged, as isFromVoiceSearch.
     */
    private val searchPagesObserver =
        Observer<Pair<List<SearchResultItem>, Boolean>> { searchResult -> onSearchPagesResult(searchResult) }
    private var suggestionItems = arrayListOf<SearchItem>()
    /**
     * Set true just before a query from a search intent is applied, so the following
     * onQueryTextChange passes it to searchForPages; cleared after every text change.
     */
    private var programmaticQuery = false
    /**
     * Index of the suggestion being typed and how many of its characters show; both reset when
     * moving to the next suggestion.
     */
    private var suggestionIndex = 0
    private var hintCharCount = 0
    private val charDelayMs = 150L      // Speed of typing
    private val holdDelayMs = 1000L     // Pause before switching to next suggestion
    private val suggestions = ArrayList<String>()
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Set to true on first focus and only ever set to true in this class, so once the field is
     * focused the hint loop stays stopped.
     */
    private var focused = false

    // Types each suggestion into the search hint one character at a time until the field gets focus
    private val hintRunnable = object : Runnable {
        override fun run() {
            // When focused or when there are no suggestions, run returns without reposting, which
            // ends the loop.
            if (!focused) {
                if (suggestions.isNotEmpty()) {
                    // The count runs from 0 up to the full length inclusive. For "Music" (5 chars)
                    // the hints are "", "M", … "Music" over six ticks 150 ms apart, then the else
                    // branch holds for 1000 ms.
                    if (hintCharCount <= suggestions[suggestionIndex].length) {
                        binding.searchView.queryHint =
                            suggestions[suggestionIndex].substring(0, hintCharCount)
                        hintCharCount++
                        handler.postDelayed(this, charDelayMs)
                    } else {
                        // After the hold, the block clears the hint, wraps the index with modulo,
                        // and reposts this runnable, which checks focused again before typing.
                        handler.postDelayed({
                            binding.searchView.queryHint = ""
                            suggestionIndex = (suggestionIndex + 1) % suggestions.size
                            hintCharCount = 0
                            handler.post(this)
                        }, holdDelayMs)
                    }
                }
            }
        }
    }

    override fun initObservers() {
        viewModel.searchPagesResultLiveData.observe(this, searchPagesObserver)
    }

    override fun initViews() {

        suggestions.clear()
        // Uses the second element of each voice pack as the hint text; entries with fewer elements
        // are skipped.
        GlobalVariable.voicePacks?.forEach {
            it.getOrNull(1)?.let { it1 -> suggestions.add(it1) }
        }

        startHintAnimation()

        binding.suggestionsComposeView.setContent {
            SugessionWidget(
                suggestions,
                getString(R.string.search_suggestions)
            )
            {
                // setQuery without submitting still fires onQueryTextChange, which runs the
                // search.
                binding.searchView.setQuery(it, false)
            }
        }

        binding.recentSearchesComposeView.setContent {

            val list = viewModel.recentItems.collectAsState()

            val removeSearchQueryMessage =
                resources.getString(R.string.search_clear_all)

            RecentSearchesWidget(
                list.value,
                getString(R.string.search_recent_searches),
                removeSearchQueryMessage,
                { title, isDelete ->
                    if (isDelete) {
                        // Drops every stored entry with that title; a null stored list stays null.
                        PreferenceManager.recentVasSearchList =
                            PreferenceManager.recentVasSearchList?.filter { it.title != title }
                        viewModel.updateRecentSearchItem()
                    } else {
                        binding.searchView.setQuery(title, false)
                    }
                },
                {
                    // Clears the stored list and hides the widget; setSuggestionsVisible(true)
                    // makes it visible again later.
                    PreferenceManager.recentVasSearchList = listOf()
                    viewModel.updateRecentSearchItem()
                    binding.recentSearchesComposeView.visibility = View.GONE
                }
            )
        }
        setupSearchPagesRecyclerView()
        setupSearchView()
        setupGlobalRecyclerView()
        binding.backButton.setOnClickListener { super.onBackPressed() }
    }

    private fun openVasAction(
        vasId: String,
        vasName: String,
        vasDescription: String,
        vasUrl: String,
        buttonType: String,
        packageName: String
    ) {
        // Only "subscribe" opens SubscribeVasActivity with four extras. Any other value, including
        // the empty string from a null buttonType, hands packageName to openUrl.
        when (buttonType) {
            "subscribe" -> {
                val bundle = Bundle().apply {
                    putString("vas_id", vasId)
                    putString("vas_name", vasName)
                    putString("vas_description", vasDescription)
                    putString("vas_url", vasUrl)
                }
                openActivity(SubscribeVasActivity::class.java, bundle)
            }

            else -> openUrl(packageName)
        }
    }

    private fun onSearchPagesResult(it: Pair<List<SearchResultItem>, Boolean>?) {
        // A null result is ignored.
        it?.let {
            searchPagesAdapter.setItems(it.first)
            "isFromVoiceSearch: ${it.second}".logDebug(TAG)
        }
    }

    fun onSearchPageItemClick(searchItem: SearchResultItem) {
        // Strips tag markup, e.g. "<b>Mu</b>sic" becomes "Music", so the recent list stores plain
        // text.
        val cleanedTitle = searchItem.name.replace(Regex("<[^>]+>"), "")
        saveSearchQuery(cleanedTitle)
        val model = searchItem.model
        // Null model fields become empty strings before dispatch.
        val vasId = model.vasId ?: ""
        val vasName = model.vasName ?: ""
        val vasDescription = model.vasDescription ?: ""
        val vasUrl = model.vasUrl ?: ""
        val buttonType = model.buttonType ?: ""
        val packageName = model.packageName ?: ""

        openVasAction(
            vasId = vasId,
            vasName = vasName,
            vasDescription = vasDescription,
            vasUrl = vasUrl,
            buttonType = buttonType,
            packageName = packageName
        )
        // Finishes this screen after starting the target screen or URL.
        closeSearch()
    }

    override fun inflateBinding(): ActivityVasSearchBinding {
        return ActivityVasSearchBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflates a binding here, assigns it to binding and sets it as the content view.
        val binding = ActivityVasSearchBinding.inflate(layoutInflater)
        this.binding = binding
        setContentView(binding.root)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes every pending post on the handler, including the delayed hold block, so nothing
        // updates views after destroy.
        handler.removeCallbacksAndMessages(null)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        "onNewIntent() called".logVerbose(TAG)
        if (Intent.ACTION_SEARCH == intent.action) {
            // Posting defers setQuery until the view's queue runs, and the flag is set first so
            // the resulting text change carries it.
            intent.getStringExtra(SearchManager.QUERY)?.let {
                binding.searchView.post {
                    programmaticQuery = true
                    binding.searchView.setQuery(it, false)
                }
            }
        }
    }

    private fun onSearchFocusChanged(isFocused: Boolean) {
        // Only gaining focus acts. It stops the hint loop and loads results for "all".
        if (isFocused) {
            focused = true
            resetQueryHint()
            viewModel.searchForPages("all")
        }
    }

    private fun saveSearchQuery(searchQuery: String) {
        // Empty titles are never saved.
        if (searchQuery.isEmpty()) return

        val currentList = PreferenceManager.recentVasSearchList
            ?: emptyList()

        // Keeps the 9 newest entries by timestamp before adding, so the stored list holds at most
        // 10. With 10 stored and a new title, the oldest is dropped and the new one added. An
        // existing title among the 9 only gets its time refreshed.
        val updatedList: MutableList<RecentSearchItem> = currentList
            .sortedWith(RecentSearchComparator())
            .take(9)
            .toMutableList()

        val newItem = RecentSearchItem(
            time = System.currentTimeMillis(),
            query = searchQuery
        )

        val existingItem = updatedList.find { it.title == newItem.title }
        if (existingItem != null) {
            existingItem.time = newItem.time
        } else {
            updatedList.add(newItem)
        }

        // Removing duplicates by title keeps one entry per title.
        PreferenceManager.recentVasSearchList = Utils.distinctBy(updatedList) { it.title }
        viewModel.updateRecentSearchItem()
    }

    private fun setupSearchView() {
        val searchManager = getSystemService(SEARCH_SERVICE) as SearchManager

        binding.searchView.apply {
            setSearchableInfo(searchManager.getSearchableInfo(componentName))
            setIconifiedByDefault(false)
            setOnQueryTextFocusChangeListener { _, hasFocus ->
                onSearchFocusChanged(hasFocus)
            }
            setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                // Returning false leaves submit handling to SearchView's default behaviour.
                override fun onQueryTextSubmit(query: String?): Boolean = false

                override fun onQueryTextChange(newText: String?): Boolean {
                    "onQueryTextChange() $newText".logInfo(TAG)
                    newText?.let {
                        // Blank text shows the suggestion and recent views and searches "all";
                        // other text shows the result views and searches that text.
                        if (newText.isBlank()) {
                            setSuggestionsVisible(true)
                            viewModel.searchForPages(
                                "all",
                                programmaticQuery
                            )
                        } else {
                            setSuggestionsVisible(false)
                            viewModel.searchForPages(
                                newText,
                                programmaticQuery
                            )
                        }

                        // Filters the offers adapter with the raw text, including blank text.
                        internetOffersAdapter.filter(it)
                    }
                    // The flag applies to only one change.
                    programmaticQuery = false
                    return false
                }

            })
        }
    }

    private fun setupGlobalRecyclerView() {
        internetOffersAdapter = GlobalSearchAdapter()
        (binding.globalSearchRecyclerView.layoutManager as? GridLayoutManager)?.spanSizeLookup = SingleSpanLookup()

        binding.globalSearchRecyclerView.adapter = internetOffersAdapter
    }

    private fun setupSearchPagesRecyclerView() {
        searchPagesAdapter = SearchPagesAdapter()
        binding.searchPagesRecyclerView.apply {
            adapter = searchPagesAdapter
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // Hides the keyboard as soon as the user starts dragging the results.
                    if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                        hideKeyboard()
                    }
                }
            })
        }
        searchPagesAdapter.setOnItemClickListener(::onSearchPageItemClick)
    }

    private fun setSuggestionsVisible(isVisible: Boolean) {
        // The two compose views and the three result views are always in opposite states.
        binding.recentSearchesComposeView.visibility = if (isVisible) View.VISIBLE else View.GONE
        binding.suggestionsComposeView.visibility = if (isVisible) View.VISIBLE else View.GONE

        binding.searchPagesRecyclerView.visibility = if (isVisible) View.GONE else View.VISIBLE
        binding.globalSearchRecyclerView.visibility = if (isVisible) View.GONE else View.VISIBLE
        binding.searchResultsContainer.visibility = if (isVisible) View.GONE else View.VISIBLE

        viewModel.updateRecentSearchItem()
    }

    private fun resetQueryHint() {
        binding.searchView.queryHint = ""
        // This removes only pending hintRunnable posts. If the hold block still fires, it reposts
        // the runnable, which returns at once because focused is true.
        handler.removeCallbacks(hintRunnable)
    }

    private fun startHintAnimation() {
        handler.post(hintRunnable)
    }

    private fun closeSearch() {
        finish()
    }

    private class SingleSpanLookup : GridLayoutManager.SpanSizeLookup() {
        /**
         * Every position gets span size 1.
         */
        override fun getSpanSize(position: Int): Int = 1
    }

    companion object


    /**
     * Orders by timestamp descending, newest first.
     */
    private class RecentSearchComparator : Comparator<RecentSearchItem> {
        override fun compare(first: RecentSearchItem, second: RecentSearchItem): Int {
            return second.timestamp
                .compareTo(first.timestamp)
        }
    }
}
