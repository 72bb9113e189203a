/*
 * Backs the Vas search screen by flattening the offers cached in GlobalVariable.vasHome into
 * searchable entries and publishing the ones matching a query. prepareSearchItems reads the
 * featured, recommended_apps, top_subscriptions and trending sections in that order. It emits two
 * entries per offer, one labelled with the display name and one with the description, and both
 * carry the same VasSearchItemModel. searchForPages rebuilds that list on every call, filters it
 * by case-insensitive substring and posts the result with the voice-search flag. Recent searches
 * come from PreferenceManager at construction and on each updateRecentSearchItem call, exposed as
 * a StateFlow.
 */
package net.solroza.airtelsc.ui.vas.revamp

import net.solroza.airtelsc.core.setOrPostValue
import androidx.lifecycle.MutableLiveData
import net.solroza.airtelsc.model.search.RecentSearchItem
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import java.util.Locale
import net.solroza.airtelsc.core.BaseViewModel
import net.solroza.airtelsc.model.LiveDataModel
import net.solroza.airtelsc.model.vas.VasSearchItemModel
import net.solroza.airtelsc.networking.utils.ApiManager
import net.solroza.airtelsc.utils.GlobalVariable
import net.solroza.airtelsc.utils.PreferenceManager

class VasSearchViewModel : BaseViewModel() {

    // --- constants for Vas ---
    companion object {
        /**
         * A query equal to this after lowercasing returns every entry unfiltered; the other keys
         * are type tags marking which section an entry came from.
         */
        const val KEY_ALL = "all"
        const val KEY_FEATURED = "featured"
        const val KEY_TRENDING = "trending"
        const val KEY_TOP_SUBSCRIPTION = "top_subscription"
        const val KEY_RECOMMENDED_APPS = "recommended_apps"
        const val TAG = "VoiceSearchVM"
    }

    /**
     * First holds the matched entries; second echoes searchForPages' isVoiceSearch argument so
     * observers can tell how the query arrived.
     */
    val searchPagesResultLiveData by lazy { MutableLiveData<Pair<List<SearchResultItem>, Boolean>>() }

    /**
     * Only this class writes the backing flow; outside code sees it through the read-only
     * recentItems.
     */
    private val _recentItems = MutableStateFlow<List<RecentSearchItem>>(emptyList())
    val recentItems: StateFlow<List<RecentSearchItem>> = _recentItems

    val mergedOffersLiveData by lazy { MutableLiveData<LiveDataModel>() }

    /**
     * A null stored list becomes empty, so collectors never receive null.
     */
    init {
        // Load recent search list from PreferenceManager
        _recentItems.value = PreferenceManager.recentVasSearchList ?: emptyList()
    }

    override fun onCleared() {
        super.onCleared()
        // Passes null to ApiManager.loadMergedOffers whenever this view model is discarded.
        ApiManager.loadMergedOffers(null)
    }

    /**
     * Reads vasHome at the moment of the call, so a null vasHome or a missing section adds
     * nothing. With three featured offers and no other sections the list holds six entries,
     * alternating name and description. Null texts become "", and such entries can only appear
     * through the "all" keyword.
     */
    fun prepareSearchItems() = mutableListOf<SearchResultItem>().apply {
        GlobalVariable.vasHome?._embedded?.featured?.forEach { featured ->
            add(
                SearchResultItem(
                    featured.display_name ?: "",
                    KEY_FEATURED,
                    VasSearchItemModel(
                        featured.vas_id,
                        featured.display_name,
                        featured.description,
                        featured.icon_path,
                        featured.button_type,
                        featured.button_url
                    )
                )
            )
            // Keyed on the description, so a query can find an offer by either text, and an offer
            // whose name and description both contain the query is returned twice.
            add(
                SearchResultItem(
                    featured.description ?: "",
                    KEY_FEATURED,
                    VasSearchItemModel(
                        featured.vas_id,
                        featured.display_name,
                        featured.description,
                        featured.icon_path,
                        featured.button_type,
                        featured.button_url
                    )
                )
            )
        }

        // Same two-entry pattern, tagged KEY_RECOMMENDED_APPS.
        GlobalVariable.vasHome?._embedded?.recommended_apps?.forEach { recommendedApps ->
            add(
                SearchResultItem(
                    recommendedApps.display_name ?: "",
                    KEY_RECOMMENDED_APPS,
                    VasSearchItemModel(
                        recommendedApps.vas_id,
                        recommendedApps.display_name,
                        recommendedApps.description,
                        recommendedApps.icon_path,
                        recommendedApps.button_type,
                        recommendedApps.button_url
                    )
                )
            )
            add(
                SearchResultItem(
                    recommendedApps.description ?: "",
                    KEY_RECOMMENDED_APPS,
                    VasSearchItemModel(
                        recommendedApps.vas_id,
                        recommendedApps.display_name,
                        recommendedApps.description,
                        recommendedApps.icon_path,
                        recommendedApps.button_type,
                        recommendedApps.button_url
                    )
                )
            )
        }

        // Same two-entry pattern, tagged KEY_TOP_SUBSCRIPTION.
        GlobalVariable.vasHome?._embedded?.top_subscriptions?.forEach { topSubscriptions ->
            add(
                SearchResultItem(
                    topSubscriptions.display_name ?: "",
                    KEY_TOP_SUBSCRIPTION,
                    VasSearchItemModel(
                        topSubscriptions.vas_id,
                        topSubscriptions.display_name,
                        topSubscriptions.description,
                        topSubscriptions.icon_path,
                        topSubscriptions.button_type,
                        topSubscriptions.button_url
                    )
                )
            )
            add(
                SearchResultItem(
                    topSubscriptions.description ?: "",
                    KEY_TOP_SUBSCRIPTION,
                    VasSearchItemModel(
                        topSubscriptions.vas_id,
                        topSubscriptions.display_name,
                        topSubscriptions.description,
                        topSubscriptions.icon_path,
                        topSubscriptions.button_type,
                        topSubscriptions.button_url
                    )
                )
            )
        }

        // Same two-entry pattern, tagged KEY_TRENDING; these entries come last.
        GlobalVariable.vasHome?._embedded?.trending?.forEach { trending ->
            add(
                SearchResultItem(
                    trending.display_name ?: "",
                    KEY_TRENDING,
                    VasSearchItemModel(
                        trending.vas_id,
                        trending.display_name,
                        trending.description,
                        trending.icon_path,
                        trending.button_type,
                        trending.button_url
                    )
                )
            )
            add(
                SearchResultItem(
                    trending.description ?: "",
                    KEY_TRENDING,
                    VasSearchItemModel(
                        trending.vas_id,
                        trending.display_name,
                        trending.description,
                        trending.icon_path,
                        trending.button_type,
                        trending.button_url
                    )
                )
            )
        }
    }

    fun searchForPages(q: String, isVoiceSearch: Boolean = false) {
        // Lowercased with the default locale. A blank result, including an all-whitespace query,
        // skips matching and an empty list is posted.
        val lowerCaseQuery = q.lowercase()
        val resultList = mutableListOf<SearchResultItem>()

        if (lowerCaseQuery.isNotBlank()) {
            when (lowerCaseQuery) {
                // Only an exact match counts: "ALL" qualifies, but " all " falls through to the
                // substring branch.
                KEY_ALL -> prepareSearchItems().forEach { pack ->
                    resultList.add(
                        SearchResultItem(
                            pack.name,
                            pack.type,
                            pack.model,
                        )
                    )
                }

                else ->
                    prepareSearchItems().forEach { pack ->

                        val name = pack.name.lowercase(Locale.ROOT)
                        // Both sides are lowercased with Locale.ROOT, so "Mus" matches "Music
                        // Pack" and "Top MUSIC" alike, while an empty label never matches a
                        // non-blank query.
                        val queryLower = lowerCaseQuery.lowercase(Locale.ROOT)
                        val index = name.indexOf(queryLower)

                        if (name.contains(queryLower)) {
                            val matchedText = pack.name.substring(index, index + queryLower.length)
                            val highlightedName = pack.name.replaceFirst(
                                lowerCaseQuery,
                                "<font color=#ff0000>$matchedText</font>",
                                true
                            )

                            // Adds a copy of the entry with its label, type and model as stored.
                            resultList.add(
                                SearchResultItem(
                                    pack.name,
                                    pack.type,
                                    pack.model,
                                )
                            )
                        }
                    }
            }
        }

        // Posted on every call, even when nothing matched, so observers always see the outcome of
        // the latest query.
        searchPagesResultLiveData.setOrPostValue(resultList to isVoiceSearch)
    }

    /**
     * Re-reads preferences so recentItems reflects searches saved since construction; a null
     * stored list again yields an empty list.
     */
    fun updateRecentSearchItem() {
        _recentItems.value = (PreferenceManager.recentVasSearchList ?: emptyList())
    }
}
