/*
 * Shows one roaming country's details, its roaming packs and the current roaming status, and lets
 * the user latch a roaming partner. CountryDetailsScreen collects state from
 * CountryDetailsViewModel and the shared roaming view model, starts the loading work for each
 * country code, and passes the collected values to CountryDetailsScreenImpl, which lays them out
 * in a Scaffold. A partner latch runs through a user action consumer whose loading flag drives a
 * progress overlay around the whole screen, and then fetches a new status. AvailabilityCard,
 * BaseTariffCard and ExpandablePartnerDetails are card composables that get all their data and
 * callbacks as parameters.
 */
package com.evnorex.robi_airtel_super_app.ui.features.roaming.country.details

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.ui.res.stringResource
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.hintColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.outlineColor
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer
import com.evnorex.robi_airtel_super_app.data.api.dto.response.roaming.country.RoamingCountryResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.roaming.status.BaseTariffItem
import com.evnorex.robi_airtel_super_app.data.api.dto.response.roaming.status.LatchedPartner
import com.evnorex.robi_airtel_super_app.data.api.dto.response.roaming.status.RoamingStatusResponse
import com.evnorex.robi_airtel_super_app.ui.components.CenterProgressContainer
import com.evnorex.robi_airtel_super_app.ui.components.GradientWithSpringImageContainer
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.autoUserActionConsumer
import com.evnorex.robi_airtel_super_app.ui.features.roaming.rememberRoamingViewModel
import com.evnorex.robi_airtel_super_app.ui.theme.pickByTheme
import com.evnorex.robi_airtel_super_app.ui.theme.textSmMedium
import com.evnorex.robi_airtel_super_app.ui.navigation.rootNavHostController

@Composable
fun CountryDetailsScreen(countryCode: String, model: CountryDetailsViewModel = hiltViewModel()) {
    // Both flows are collected with lifecycle awareness, so collection pauses while the screen is
    // below the started state. Either value may be null before it loads, and the Impl parameters
    // accept that.
    val countryDetails by model.itemState.collectAsStateWithLifecycle()
    val roamingPacks by model.packList.collectAsStateWithLifecycle()

    // The country details and the pack list each have their own consumer, so retrying one does
    // not refetch the other.
    val countryDetailsConsumer = autoUserActionConsumer<Unit>()
    val packsUserActionConsumer = autoUserActionConsumer<Unit>()
    // Used here only to leave the screen when the country code is empty.
    val navController = rootNavHostController()

    // The effect is keyed on countryCode, so it runs on entry and again only when the code
    // changes, which cancels the earlier run. An empty code has nothing to load, so the screen
    // pops itself instead of binding the load actions.
    LaunchedEffect(countryCode) {
        if (countryCode.isEmpty()) {
            navController.popBackStack()
        } else bindCountryDetailsActions(countryDetailsConsumer, packsUserActionConsumer, model, countryCode)
    }

    // Its status flow is passed down to the layout and refreshed after each latch.
    val roamingViewModel = rememberRoamingViewModel()
    // Starts false, so the content is shown without an overlay until a latch request runs.
    var isProcessing by remember { mutableStateOf(false) }

    val roamingStatus by roamingViewModel.roamingStatusState.collectAsStateWithLifecycle()

    // The consumer's loading flag becomes isProcessing, so the progress overlay below stays up for
    // as long as a latch request runs.
    val roamingActionConsumer = autoUserActionConsumer<Unit>(
        onLoading = { isProcessing = it }
    )

    CenterProgressContainer(
        isLoading = isProcessing
    ) {
        CountryDetailsScreenImpl(
            itemResponse = countryDetails,
            roamingPacks = roamingPacks,
            roamingStatusResponse = roamingStatus,
            onPartnerSelected = { partnerId ->
                // A partner without an id is ignored; after latching, the status is fetched again
                // so the newly latched partner shows unlocked.
                if (partnerId != null) roamingActionConsumer.bindAction {
                    // The status refresh is called after latchPartner in the same action, so it
                    // follows the latch. If latchPartner throws, the refresh line is not reached.
                    latchPartner(model, partnerId)
                    roamingViewModel.getRoamingStatus(false)
                }
            }
        )
    }

}

/**
 * Stateless layout: all data comes in as parameters, and partner choices go back out through
 * onPartnerSelected. It gets the root nav controller itself and passes it to the content.
 */
@Composable
internal fun CountryDetailsScreenImpl(
    itemResponse: RoamingCountryResponse.ItemResponse?,
    roamingPacks: List<Offer>?,
    roamingStatusResponse: RoamingStatusResponse?,
    onPartnerSelected: (Int?) -> Unit
) {
    val navController = rootNavHostController()

    // The Scaffold's contentPadding is passed on so the content is not drawn under the top bar.
    Scaffold(topBar = topAppBarLambda) { contentPadding ->
        CountryDetailsScreenImplContent(
            contentPadding = contentPadding,
            item = itemResponse,
            packs = roamingPacks,
            navController = navController,
            roamingStatus = roamingStatusResponse,
            onPartnerSelected = onPartnerSelected
        )
    }
}

/**
 * Each pair becomes one row, with its text on the left and a status icon on the right. An empty
 * list leaves only the title inside the card.
 */
@Composable
internal fun AvailabilityCard(modifier: Modifier, data: ArrayList<Pair<String, Boolean>>, title: String) {

    Surface(
        modifier = modifier,
        shape = RoundedCornerShape(8.dp),
        color = outlineColor(),
        border = BorderStroke(width = 1.dp, color = colorResource(R.color.field_search_date_border))
    ) {
        Column(
            modifier = Modifier
                .padding(horizontal = 20.dp)
                .padding(top = 20.dp, bottom = 28.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {

            Text(
                modifier = Modifier.padding(bottom = 4.dp),
                text = title,
                style = MaterialTheme.typography.bodyMedium,
                color = hintColor(),
            )

            // Example: the pair ("Data", true) shows "Data" with a tinted check icon, and
            // ("Voice", false) shows "Voice" with an error-tinted close icon.
            data.forEach {
                Row(
                    modifier = Modifier
                        .fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    Text(
                        text = it.first,
                        style = MaterialTheme.typography.textSmMedium,
                        color = hintColor()
                    )
                    // Both icons have a null contentDescription, so the flag is shown only by the
                    // icon's look and tint.
                    if (it.second) {
                        Icon(
                            modifier = Modifier.size(16.dp),
                            painter = painterResource(R.drawable.done),
                            tint = colorResource(R.color.app_gradient_end_color),
                            contentDescription = null
                        )
                    } else Icon(
                        modifier = Modifier.size(16.dp),
                        painter = painterResource(R.drawable.ic_close),
                        tint = colorResource(R.color.ic_error_state),
                        contentDescription = null
                    )
                }
            }
        }
    }
}

/**
 * Draws the tariff items inside a bordered card. The list may hold null items, and how they are
 * drawn is left to BaseTariffCardContent.
 */
@Composable
internal fun BaseTariffCard(
    modifier: Modifier,
    baseTariff: List<BaseTariffItem?>
) {
    Surface(
        modifier = modifier,
        shape = RoundedCornerShape(8.dp),
        color = outlineColor(),
        border = BorderStroke(width = 1.dp, color = colorResource(R.color.bonus_gradient_end_dark))
    ) {
        // BaseTariffCardContent returns a function, and the trailing () calls it at once inside
        // the Surface content.
        BaseTariffCardContent(baseTariff)()
    }
}

/**
 * Shows one partner inside a gradient container. The caller owns the expanded state and both click
 * handlers, so this composable keeps only its own measured size.
 */
@Composable
internal fun ExpandablePartnerDetails(
    modifier: Modifier,
    isExpanded: Boolean,
    partner: LatchedPartner,
    onLatchedPartnerBtnClick: () -> Unit,
    isSelectionEnabled: Boolean,
    onSelectBtnClicked: () -> Unit,
) {
    // Measured size of the container, handed on to the spring image layout.
    var drawerHeight by remember { mutableStateOf(IntSize(0, 0)) }

    // The size starts at 0 by 0 and is set after a layout pass. The first frame therefore passes a
    // zero size, and recomposition follows with the measured size.
    GradientWithSpringImageContainer(
        modifier = modifier.onGloballyPositioned { drawerHeight = it.size },
        gradientStart = outlineColor(),
        gradientEnd = pickByTheme(
            light = colorResource(R.color.instruction_title_text),
            dark = outlineColor()
        ),
        size = drawerHeight
    ) {
        Column {
            // The partner header and body; clicks inside it go to the caller through
            // onLatchedPartnerBtnClick.
            ExpandablePartnerDetailsContent(
                expanded = isExpanded,
                partner = partner,
                onClick = onLatchedPartnerBtnClick
            )
            // A partner other than the latched one can be chosen while its details are open.
            if (isExpanded && isSelectionEnabled) {
                TextButton(
                    modifier = Modifier.padding(horizontal = 16.dp).padding(bottom = 8.dp),
                    onClick = onSelectBtnClicked
                ) { Text(stringResource(R.string.roaming_select_partner)) }
            }
        }
    }
}
