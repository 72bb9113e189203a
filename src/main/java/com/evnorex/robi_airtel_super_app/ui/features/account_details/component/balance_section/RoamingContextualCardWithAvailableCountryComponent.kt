/*
 * Renders a roaming section: an optional activation card and, when there are countries, a tappable
 * row of overlapping flags with a dropdown arrow that opens a country picker dialog. The flags
 * come from a flow that the roaming view model builds from the country list; it is narrowed to
 * item lists, turned into images by RoamingCountryImagesFlow on the IO dispatcher, and collected
 * into state. One remembered boolean links the row's click to the dialog, and the dialog's back
 * press clears it.
 */
package com.evnorex.robi_airtel_super_app.ui.features.account_details.component.balance_section

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.dividerColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.rowColor
import com.evnorex.robi_airtel_super_app.data.api.dto.response.roaming.country.RoamingCountryResponse
import com.evnorex.robi_airtel_super_app.gen_utils.logMessage
import com.evnorex.robi_airtel_super_app.ui.components.OverlappingFlagList
import com.evnorex.robi_airtel_super_app.ui.features.roaming.rememberRoamingViewModel
import com.evnorex.robi_airtel_super_app.ui.features.roaming.country.CountryPickerDialog
import com.evnorex.robi_airtel_super_app.ui.features.roaming.dashboard.component.latch.RoamingActivationContextualCard
import com.evnorex.robi_airtel_super_app.ui.navigation.rootNavHostController
import com.evnorex.robi_airtel_super_app.ui.ui_utils.debouncedClickable

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

/**
 * The modifier is applied only to the outer Column. An empty countryList leaves just the
 * activation card, or nothing at all when showActivationCard is false.
 */
@Composable
fun RoamingContextualCardWithAvailableCountry(
    modifier: Modifier,
    showActivationCard: Boolean,
    countryList: List<String>
) {

    // Uses remember rather than rememberSaveable, so the open dialog survives recomposition but
    // not a configuration change.
    val isOpenCountryDialog = remember { mutableStateOf(false) }
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
    ) {
        // Component 1: Activation Contextual Card
        if (showActivationCard) {
            RoamingActivationContextualCard()
        }
        if(countryList.isNotEmpty()){
            // The spacer comes only with the country row, so the activation card alone has no gap
            // after it.
            Spacer(modifier = Modifier.height(16.dp))
            // Component 2: Country Selection Card
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(
                        color = dividerColor(),
                        shape = RoundedCornerShape(8.dp)
                    )
                    .padding(8.dp)
                    .debouncedClickable
                    {
                        isOpenCountryDialog.value = true
                    },
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,


                ) {

                val viewModel = rememberRoamingViewModel()

                // Memoized flow: only recreated when countryList changes
                val imagesFlow = remember(countryList) {
                    // For each emission, a null response or null items become an empty list and
                    // null entries are dropped. Only countryList keys the remember, and flowOn
                    // runs all of this upstream work on Dispatchers.IO.
                    val countriesList = viewModel.buildCountryListFromEnum(countryList)
                    RoamingCountryImagesFlow(
                        source = countriesList.map { it?.items?.filterNotNull().orEmpty() }
                    ).flowOn(Dispatchers.IO)
                }
                // Starts as an empty list, so no flags are drawn until the flow emits. Collection
                // also stops while the lifecycle is below STARTED.
                val imagesState = imagesFlow.collectAsStateWithLifecycle(initialValue = emptyList())

                // Runs on every recomposition of the row, not once per emission.
                logMessage(
                    message = imagesState.value,
                    tag = "COUNTRIES"
                )

                // Keying on the list makes Compose rebuild the flag list whenever the images
                // change, instead of updating it in place.
                key(imagesState.value) {
                    OverlappingFlagList(
                        flags = imagesState.value,
                        extraFlags = 0
                    )
                }

                Image(
                    painter = painterResource(id = R.drawable.arrow_drop),
                    contentDescription = null,
                    modifier = Modifier.size(20.dp),
                    colorFilter = ColorFilter.tint(color = rowColor())
                )
            }
        }
    }
    // Sits outside the Column and becomes true only through the row's click, which exists only for
    // a non-empty countryList.
    if(isOpenCountryDialog.value){
        val navController = rootNavHostController()
        CountryPickerDialog(
            countries = countryList,
            onClick = NavActionHandler(navController, 12),
            onProceed = {},
            onBackPress = {isOpenCountryDialog.value = false}
        )
    }
}
