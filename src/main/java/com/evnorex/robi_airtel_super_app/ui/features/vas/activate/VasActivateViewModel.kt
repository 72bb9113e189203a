/*
 * Turns the typed query into a loaded activation response and splits that response into tabs,
 * items by id and packages by id. Query edits are trimmed and deduplicated. Each new query then
 * either reuses a cached response or asks the repository, and the result is pushed into
 * responseUpdates, which all three derived flows read. Those flows only get new values while
 * vasLandingResponseFlow is being collected.
 */
package com.evnorex.robi_airtel_super_app.ui.features.vas.activate

import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.util.fastFilterNotNull
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer
import com.evnorex.robi_airtel_super_app.data.api.dto.response.vas.VasActivateResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.vas.VasItem
import com.evnorex.robi_airtel_super_app.data.api.dto.response.vas.VasTab
import com.evnorex.robi_airtel_super_app.data.repository.VasRepository
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.wrapWithCommonRetryableFlow
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest

@HiltViewModel
class VasActivateViewModel @Inject constructor(
    private val repository: VasRepository
) : ViewModel() {
    // Responses already loaded, keyed by the trimmed query text
    private val responseCache =
        mutableMapOf<
                String, VasActivateResponse?
                >()
    /**
     * Starts as null, so items and offers begin as empty maps and tabs stays empty until a
     * response with tabs arrives.
     */
    private val responseUpdates = MutableStateFlow<VasActivateResponse?>(null)

    /**
     * Responses whose tabs are null are dropped here, so the last non-null tab list stays visible.
     */
    val tabs: StateFlow<List<VasTab>> = responseUpdates
        .mapNotNull { it?.tabs?.fastFilterNotNull() }
        .stateIn(viewModelScope,
            SharingStarted.Lazily, emptyList())


    val items: StateFlow<Map<Int, VasItem>> = responseUpdates
        .map { response ->
            HashMap<Int, VasItem>().apply {
                response?.items?.forEach { item ->
                    item?.id?.let {
                        // A later item with the same id replaces an earlier one; for example, two
                        // items with id 5 leave only the second in the map.
                        put(it.toInt(), item)
                    }
                }
            }
        }
        .stateIn(viewModelScope, SharingStarted.Lazily, emptyMap())

    val offers: StateFlow<Map<Int, Offer>> = responseUpdates
        .map { response ->
            HashMap<Int, Offer>().apply {
                response?.packages?.forEach { pkg ->
                    pkg?.id?.let {
                        // Packages follow the same rule as items: the last package with a given id
                        // wins.
                        put(it.toInt(), pkg)
                    }
                }
            }
        }
        .stateIn(viewModelScope, SharingStarted.Lazily,
            emptyMap())

    private val _queryState = MutableStateFlow(TextFieldValue())
    val queryState = _queryState.asStateFlow()

    /**
     * Because of trimming and distinctUntilChanged, selection changes or an edit from "123" to
     * "123 " do not start a new load. transformLatest cancels the previous query's work when a
     * different query arrives.
     */
    val vasLandingResponseFlow = _queryState
        .map { it.text.trim() }.distinctUntilChanged()
        .transformLatest { number ->
            val cached = responseCache[number]
            // A null response stored in the cache does not count as a hit, so that query goes to
            // the repository again.
            val flow = if (cached != null)
                wrapWithCommonRetryableFlow {
                    responseUpdates.emit(cached)
                    cached
                }
            else wrapWithCommonRetryableFlow {
                val response = repository.getVasSubscriptionStatus(number)
                // The response is cached before it is emitted, so returning to this query later
                // skips the repository.
                responseCache[number] = response
                responseUpdates.emit(response)
                response
            }
            emitAll(flow)
        }
}
