/*
 * Builds the rows of the locator list inside a LazyListScope, in a fixed order: a search header, a
 * sticky filter header, a result header, one row per response item and a trailing spacer. The
 * instance holds the shared states, permission states and launchers, and hands each one to the
 * composable that needs it. Search text, query, search request and response are therefore the same
 * state objects across all of these rows.
 */
package com.evnorex.robi_airtel_super_app.ui.features.sheba_locator.sheba_locator_map_screen.components.locator_list_view

import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.google.accompanist.permissions.MutablePermissionState
import com.evnorex.robi_airtel_super_app.data.api.dto.request.sheba_locator.ShebaLocatorSearchRequest
import com.evnorex.robi_airtel_super_app.data.api.dto.response.sheba_locator.Item
import com.evnorex.robi_airtel_super_app.data.api.dto.response.sheba_locator.ShebaLocatorResponse
import androidx.compose.ui.text.input.TextFieldValue

class LocatorListContent(
    private val context: Context,
    private val speechLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    private val locationLauncher: ManagedActivityResultLauncher<Array<String>, Map<String, Boolean>>,
    private val scrollState: ScrollState,
    private val locatorResponseState: MutableState<ShebaLocatorResponse?>,
    private val searchTextState: MutableState<TextFieldValue>,
    private val queryState: MutableState<String>,
    private val searchRequestState: MutableState<ShebaLocatorSearchRequest>,
    private val fineLocationPermission: MutablePermissionState,
    private val coarseLocationPermission: MutablePermissionState
) : (LazyListScope) -> Unit {
    @OptIn(ExperimentalFoundationApi::class)
    override fun invoke(lazyListScope: LazyListScope) {
        // A null response, or a response without items, yields an empty list. The headers and the
        // spacer are still emitted, with no item rows between them.
        val itemsList: List<Item> = locatorResponseState.value?.items ?: emptyList()

        lazyListScope.apply {
            item {
                SearchHeaderContent(
                    searchTextState,
                    queryState,
                    context,
                    speechLauncher,
                )
            }

            // stickyHeader is why the ExperimentalFoundationApi opt-in is needed; this header
            // stays pinned while later rows scroll under it. It receives both permission states
            // and the location launcher together with the search request state.
            stickyHeader {
                LocatorListFilterHeader(
                    scrollState,
                    fineLocationPermission,
                    coarseLocationPermission,
                    context,
                    locationLauncher,
                    queryState,
                    searchRequestState
                )
            }

            item {
                LocatorListResultHeader(locatorResponseState)
            }

            // No key is passed, so each row is identified by its position in itemsList rather than
            // by the item itself.
            items(itemsList) { item ->
                LocatorListItem(item)
            }

            // Adds 95 dp of blank space after the last item row; it is emitted even when itemsList
            // is empty.
            item {
                Spacer(modifier = Modifier.size(95.dp))
            }
        }
    }

}
