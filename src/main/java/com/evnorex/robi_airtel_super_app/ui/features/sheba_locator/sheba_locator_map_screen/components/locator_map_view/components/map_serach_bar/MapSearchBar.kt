/*
 * Renders a search field for the locator map that sends a query to the view model as the user
 * types or speaks, and lists the matches in a dropdown under the field. Typed text and speech
 * results both write the same query into a request state and a display string. A LaunchedEffect
 * keyed on the request runs the search through the response consumer whenever the query is
 * non-empty. The dropdown opens when the latest response has items and the query is non-empty, and
 * a picked item goes to onSearchResult. The field's measured size sets the dropdown's width.
 */
package com.evnorex.robi_airtel_super_app.ui.features.sheba_locator.sheba_locator_map_screen.components.locator_map_view.components.map_serach_bar

import com.evnorex.robi_airtel_super_app.data.api.dto.response.sheba_locator.ShebaLocatorResponse
import android.content.Intent
import android.speech.RecognizerIntent
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.toSize
import androidx.compose.ui.window.PopupProperties
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.backgroundColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.borderColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.dividerColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.primaryColor
import com.evnorex.robi_airtel_super_app.data.api.dto.request.sheba_locator.ShebaLocatorSearchRequest
import com.evnorex.robi_airtel_super_app.data.api.dto.response.sheba_locator.Item
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.autoUserActionConsumer
import com.evnorex.robi_airtel_super_app.ui.features.sheba_locator.components.NoResultWarningCard
import com.evnorex.robi_airtel_super_app.ui.features.sheba_locator.sheba_locator_map_screen.ShebaLocatorViewModel
import com.evnorex.robi_airtel_super_app.ui.features.sheba_locator.sheba_locator_map_screen.components.locator_map_view.components.map_serach_bar.components.MapSearchItem
import com.evnorex.robi_airtel_super_app.ui.theme.pickByTheme
import com.evnorex.robi_airtel_super_app.ui.ui_utils.clickableDebounce

@Composable
fun MapSearchBar(modifier: Modifier, onSearchResult: (Item) -> Unit) {
    // The request sent to the view model; each new value restarts the LaunchedEffect below, so
    // every edit to the query can start a search.
    val state = remember { mutableStateOf(ShebaLocatorSearchRequest()) }
    val configuration = LocalConfiguration.current
    // Keyed on the configuration, so the value is recomputed after a rotation; a quarter of it
    // caps the dropdown's height.
    val screenHeight by remember(configuration) {
        mutableStateOf(configuration.screenHeightDp.dp)
    }

    // The text shown in the field. It is kept in step with state.value.search by the same two
    // writers: onValueChange and the speech result.
    val searchTextS = remember { mutableStateOf("") }

    // Takes the first recognised phrase from EXTRA_RESULTS. A cancelled recognition or an empty
    // result list yields null, and the query is left unchanged.
    val launcher = rememberLauncherForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        val spokenText = result.data
            ?.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)
            ?.firstOrNull()
        // Both the field text and the request are set, so a spoken phrase shows in the field and
        // also triggers a search, just as typing does.
        if (spokenText != null) {
            state.value = state.value.copy(search = spokenText)
            searchTextS.value = spokenText
        }
    }
    val viewModel = hiltViewModel<ShebaLocatorViewModel>()
    // The consumer runs its actions in viewModelScope, so a request in flight belongs to the view
    // model's lifetime rather than to this composition.
    val responseState = autoUserActionConsumer<ShebaLocatorResponse>(scope = viewModel.viewModelScope)
    var shebaLocatorListResponse = responseState.state
    // Restarts whenever a new request value is assigned, so each keystroke or spoken phrase leads
    // to at most one search call from this effect.
    LaunchedEffect(state.value) {
        // A null or empty query sends no request, so clearing the field never queries the server.
        if (!state.value.search.isNullOrEmpty()) {
            responseState.bindAction {
                viewModel.search(state.value)
            }
        } else {
            shebaLocatorListResponse = responseState.state
        }
    }
    // Recomputed only when the response value changes or the query flips between empty and
    // non-empty. A dismissal therefore keeps the menu closed until one of those changes. For
    // example, typing "a" and getting three items opens the menu, while clearing the field closes
    // it.
    val expanded = remember(responseState.state.value, state.value.search.isNullOrEmpty()) {
        mutableStateOf(responseState.state.value?.items.isNullOrEmpty().not() && !state.value.search.isNullOrEmpty())
    }

    val focusManager = LocalFocusManager.current
    // The field's pixel size, captured by onGloballyPositioned after the padding. The dropdown
    // turns its width into dp with the current density, so the menu is exactly as wide as the
    // visible field.
    val size = remember { mutableStateOf(Size.Zero) }
    val density = LocalDensity.current
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Search and Done on the keyboard only clear focus. Searches are started by the text
        // changes, not by the IME action.
        OutlinedTextField(
            value = searchTextS.value,
            onValueChange = { text ->
                searchTextS.value = text
                state.value = state.value.copy(search = text)
            },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text, imeAction = ImeAction.Search),
            keyboardActions = KeyboardActions(onDone = { focusManager.clearFocus() }, onSearch = { focusManager.clearFocus() }),
            suffix = {
                val context = LocalContext.current
                Icon(
                    painter = painterResource(id = R.drawable.ic_search),
                    tint = borderColor(),
                    contentDescription = "",
                    modifier = Modifier.clickableDebounce(
                        onClick = {
                            launcher.launch(
                                Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
                                    .putExtra(
                                        RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                                        RecognizerIntent.LANGUAGE_MODEL_FREE_FORM
                                    )
                                    .putExtra(RecognizerIntent.EXTRA_CALLING_PACKAGE, context.packageName)
                            )
                        },
                        debounceMillis = 300
                    )
                )
            },
            prefix = {
            },
            maxLines = 1,
            colors = OutlinedTextFieldDefaults.colors(
                focusedBorderColor = pickByTheme(backgroundColor(), dividerColor()),
                unfocusedBorderColor = pickByTheme(backgroundColor(), dividerColor()),
                errorBorderColor = pickByTheme(backgroundColor(), dividerColor()),
                disabledBorderColor = pickByTheme(backgroundColor(), dividerColor())
            ),
            shape = RoundedCornerShape(8.dp),

            modifier = Modifier
                .background(primaryColor(), RectangleShape)
                .padding(horizontal = 24.dp)
                .padding(bottom = 20.dp)
                .onGloballyPositioned { size.value = it.size.toSize() }
                .fillMaxWidth(1f)

        )
        // The offset matches the field's 24dp horizontal padding and its 20dp bottom padding, so
        // the menu lines up with the field's visible edge. Back press does not close it, but a tap
        // outside does.
        DropdownMenu(
            offset = DpOffset(24.dp, -20.dp),
            modifier = with(density) { Modifier.width(size.value.width.toDp()) }.heightIn(0.dp, screenHeight / 4),
            shape = RoundedCornerShape(8.dp),
            containerColor = primaryColor(),
            border = BorderStroke(width = 1.dp, color = backgroundColor()),
            expanded = expanded.value,
            onDismissRequest = { expanded.value = false },
            properties = PopupProperties(dismissOnBackPress = false, dismissOnClickOutside = true),
        ) {
            Column(
                modifier = Modifier.padding(horizontal = 24.dp, vertical = 12.dp),
                verticalArrangement = Arrangement.spacedBy(24.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The response is read through the local reference taken from responseState.state,
                // so the menu shows the consumer's latest result.
                val message = shebaLocatorListResponse.value?.message
                if (message != null) {
                    // The warning card appears only when the response carries a message and
                    // searchItems is null or zero, so a message that comes with results is not
                    // shown.
                    if ((shebaLocatorListResponse.value?.searchItems ?: 0) == 0) {
                        NoResultWarningCard(
                            modifier = Modifier
                                .clip(RoundedCornerShape(4.dp))
                                .background(colorResource(R.color.warning), RectangleShape),
                            message = message
                        )
                    }
                }
                // Only a non-null selection reaches onSearchResult, but the menu closes after any
                // click, whether or not an item was selected.
                shebaLocatorListResponse.value?.items?.forEach {
                    MapSearchItem(
                        item = it,
                        onClick = { selected ->
                            selected?.let(onSearchResult)
                            expanded.value = false
                        }
                    )
                }
            }
        }
    }
}
