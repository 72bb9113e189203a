/*
 * Backs the global search screen with three outputs: recent searches as a StateFlow, and merged
 * offers and matching app pages as LiveData. Recent searches are read from preferences at
 * construction and again on each updateRecentSearchItem call. Merged offers come from ApiManager's
 * cached copy when one is present, and otherwise from a load whose callback is replaced when the
 * model is cleared.
 */
package net.solroza.airtelsc.ui.global_search

import androidx.lifecycle.MutableLiveData
import net.solroza.airtelsc.model.search.RecentSearchItem
import java.util.Locale
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import net.solroza.airtelsc.core.BaseViewModel
import net.solroza.airtelsc.extension.logDebug
import net.solroza.airtelsc.model.LiveDataModel
import net.solroza.airtelsc.model.MergedOfferResponseModel
import net.solroza.airtelsc.model.VoiceSearchModel
import net.solroza.airtelsc.networking.utils.ApiManager
import net.solroza.airtelsc.ui.voice_search.SearchPages
import net.solroza.airtelsc.utils.PreferenceManager

class GlobalSearchViewModel : BaseViewModel() {

    private val _recentItems = MutableStateFlow<List<RecentSearchItem>>(emptyList())

    val recentItems: StateFlow<List<RecentSearchItem>> = _recentItems

    init {
        // A null stored list becomes empty, so collectors never receive null.
        _recentItems.value = PreferenceManager.getRecentSearchList() ?: emptyList()
    }

    /**
     * The Pair holds the matching pages and the callbackAll flag, which the caller passes through
     * unchanged.
     */
    val searchPagesResultLiveData by lazy { MutableLiveData<Pair<List<VoiceSearchModel>, Boolean>>() }
    val mergedOffersLiveData by lazy { MutableLiveData<LiveDataModel>() }

    fun fetchMergedOffers() {
        logDebug("fetchMergedOffers() called", TAG)
        val mergedOffers: MergedOfferResponseModel? = ApiManager.getMergedOffers()
        // A cached result is set synchronously and marked true; only a missing cache starts a
        // load.
        if (mergedOffers != null) {
            mergedOffersLiveData.value = LiveDataModel(
                true,
                data = mergedOffers
            )
        } else {
            ApiManager.loadMergedOffers {
                // The request calls back on an IO thread.
                mergedOffersLiveData.postValue(it)
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Hands ApiManager a null callback once the model is cleared, in place of the lambda that
        // writes to this model's LiveData.
        ApiManager.loadMergedOffers(null)
    }

    /**SEARCH FUNCTIONS**/

    fun searchForPages(
        searchQuery: String, callbackAll: Boolean = false
    ) {
        val searchingFor = searchQuery.lowercase()
        val newList = ArrayList<VoiceSearchModel>()

        if (searchingFor.isNotBlank()) {
            // The keyword is compared after lowercasing, so "ALL" or "All" also lists every page,
            // each with its plain title and no highlight.
            if (searchingFor == KEY_ALL) {
                for (page in SearchPages.entries) {
                    val newItem = VoiceSearchModel(page.value, page.featureKey)
                    newList.add(newItem)
                }
            } else {
                for (page in SearchPages.entries) {
                    val searchTarget = page.value.lowercase(Locale.ROOT)
                    val searchingForLower = searchingFor.lowercase(Locale.ROOT)
                    if (searchTarget.contains(
                            searchingForLower
                        )
                    ) {
                        val newItemTitle: String
                        // The match position comes from the lowercased title, but the highlight is
                        // cut from the original title, so it keeps its case. E.g. for "Internet
                        // Packs" and the query "pack": start 9, end 13, highlight "Pack", and the
                        // title becomes "Internet <font color=#ff0000>Pack</font>s".
                        val startIndex = searchTarget.indexOf(searchingForLower)
                        val endIndex = startIndex + searchingFor.length
                        if (startIndex >= 0) {
                            val highlightText = page.value.substring(startIndex, endIndex)
                            newItemTitle = page.value.replaceFirst(
                                searchingFor,
                                "<font color=#ff0000>${highlightText}</font>",
                                true
                            )
                        } else {
                            newItemTitle = page.value
                        }
                        val newItem = VoiceSearchModel(newItemTitle, page.featureKey)
                        newList.add(newItem)
                    }
                }
            }
        }

        // Uses setValue, so this must run on the main thread. A blank query still emits an empty
        // list.
        searchPagesResultLiveData.value = Pair(newList, callbackAll)
    }

    fun updateRecentSearchItem() {
        _recentItems.value = PreferenceManager.getRecentSearchList() ?: emptyList()
    }

    /**SEARCH FUNCTIONS**/

    companion object {
        /**
         * Used here as the tag for logDebug.
         */
        const val TAG = "VoiceSearchVM"
        const val KEY_ALL = "all"
    }
}
