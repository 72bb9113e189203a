/*
 * Shows the roaming balance in a chip: a shimmering placeholder while the view model's balance is
 * still null, then that balance's label. In preview and inspection tools it draws a plain chip and
 * returns before any view model is created.
 */
package com.evnorex.robi_airtel_super_app.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer
import com.evnorex.robi_airtel_super_app.ui.features.roaming.purchase.RoamingPackDetailsViewModel
import com.evnorex.robi_airtel_super_app.ui.ui_utils.isInspectionMode

@Composable
fun RoamingBalanceChipSection(
    modifier: Modifier = Modifier,
    offer: Offer? = null,
) {
    if (isInspectionMode()) {
        BalanceChip()
        return
    }

    val viewModel: RoamingPackDetailsViewModel = hiltViewModel()
    // remember keeps the same flow across recompositions, so collection is not restarted on each
    // one; the initial null means the balance is still loading.
    val availableBalance by remember { viewModel.availableBalance }.collectAsStateWithLifecycle(initialValue = null)

    // The balance is worked out for the pack shown (its currency decides which balance counts),
    // and fetched once each time this enters composition.
    LaunchedEffect(offer) {
        offer?.let { viewModel.setChosenPack(it) }
        viewModel.refreshBalance()
    }
    // Copied into a local because a delegated property cannot be smart-cast, so the null check
    // below would not let getLabel be called on it.
    val balance = availableBalance

    if (balance == null) {
        BalanceChip(modifier = modifier, shimmer = true)
    } else {
        BalanceChip(modifier = modifier, text = balance.getLabel())
    }

}
