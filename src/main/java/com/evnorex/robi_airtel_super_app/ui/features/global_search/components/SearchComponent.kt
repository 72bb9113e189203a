/*
 * Renders the global search screen: a top section and, below it, either the result list or the
 * offers view, chosen by the consumer's loading flag. The query lives in one TextFieldValue state
 * that the top section receives and the result list's callback overwrites, while a saveable string
 * mirrors its text.
 */
package com.evnorex.robi_airtel_super_app.ui.features.global_search.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.autoUserActionConsumer
import com.evnorex.robi_airtel_super_app.ui.features.global_search.GlobalSearchOffers
import com.evnorex.robi_airtel_super_app.ui.features.global_search.SearchViewModel
import com.evnorex.robi_airtel_super_app.ui.ui_utils.runUnlessInspecting

@Composable
fun SearchComponent(modifier: Modifier) {
    val consumer = autoUserActionConsumer()
    // May be null, in which case the fetch below is skipped.
    val searchViewmodel = runUnlessInspecting { hiltViewModel<SearchViewModel>() }
    var lastValue by rememberSaveable { mutableStateOf("") }
    // Only the text is restored after recreation; cursor and selection start from TextFieldValue
    // defaults.
    val searchTextState = remember { mutableStateOf(TextFieldValue(lastValue)) }
    // Keep the saveable copy of the query in sync with the text field
    LaunchedEffect(searchTextState.value) {
        lastValue = searchTextState.value.text
    }
    Column(modifier = modifier) {
        SearchTopSectionComposable(Modifier.fillMaxWidth(), searchTextState)
        if (!consumer.loadingState.value) {
            SearchResultList(
                Modifier.fillMaxWidth().padding(top = 24.dp),
                searchTextState.value.text,
                { text -> searchTextState.value = TextFieldValue(text) }
            )
        } else {
            // Shown whenever loading is true.
            GlobalSearchOffers(Modifier.fillMaxWidth().padding(top = 24.dp))
        }
    }
    // The bulk search data is fetched once while this component is composed.
    consumer.launchOnce(Unit) {
        searchViewmodel?.fetchBulkData()
    }
}
