/*
 * Renders the pack-details card body: a column of tappable rows for each add-on, then one for each
 * free subscription, then an optional footer row. The caller builds an instance with the lists,
 * the view model and the footer flag, then calls it like a composable function. Each row maps its
 * data into a PackItemUIModel for SelectedAddonItem. Row taps go through viewModel.runIfLoggedIn,
 * so selectAddOn or showFreeSubscriptionDialog is reached only through that gate. The footer's
 * visibility follows the showFooter state.
 */
package com.evnorex.robi_airtel_super_app.ui.features.pack_details.details_screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.google.common.base.itemLabelStyle
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.AddOn
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.OfferFreeSubscriptions
import com.evnorex.robi_airtel_super_app.gen_utils.floatOrZero
import com.evnorex.robi_airtel_super_app.ui.features.offers.ottPack.PackItemUIModel
import com.evnorex.robi_airtel_super_app.ui.features.recharge.recharge_landing.loan.ceilToInt
import com.evnorex.robi_airtel_super_app.ui.ui_utils.debouncedClickable

/**
 * Card content listing the selected add-ons and free subscriptions, with an optional footer row.
 */
internal class SelectedAddonsCardContent(
    private val addons: List<AddOn>?,
    private val freeSubscriptions: List<OfferFreeSubscriptions.FreeSubItem>?,
    private val onClick: () -> Unit,
    private val viewModel: PackDetailsViewModel,
    private val showFooter: State<Boolean>,
) {

    /**
     * The operator form lets a caller write content(columnScope) inside its own column.
     */
    @Composable
    operator fun invoke(
        columnScope: ColumnScope,
    ) {
        Column(
            modifier = Modifier.padding(end = 16.dp),
        ) {
            // Top gap before the first row; it is drawn even when both lists are null or empty.
            Spacer(modifier = Modifier.height(16.dp))
            // A null list draws nothing. The price text is the display unit followed by totalPrice
            // plus tax, each through floatOrZero, summed as a float and then passed to ceilToInt.
            // A missing name gives an empty title.
            addons?.forEach { addon ->
                SelectedAddonItem(
                    uiModel = PackItemUIModel(
                        title = addon.name ?: "",
                        image = addon.icon,
                        validity = addon.validity?.getDisplayValidity(),
                        price = "${addon.price?.displayUnit} ${(addon.price?.totalPrice.floatOrZero() + addon.price?.tax.floatOrZero()).ceilToInt()}",
                        isTitleInDescription = true,
                    ),
                    onClick = { viewModel.runIfLoggedIn { viewModel.selectAddOn(addon) } },
                )
                // This spacer follows every add-on, including the last, so the free subscriptions
                // or the footer start 28dp below it.
                Spacer(modifier = Modifier.height(28.dp))
            }
            // Free items always show the localized "free" string as their price, and their
            // description fills the validity slot.
            freeSubscriptions?.forEach { item ->
                SelectedAddonItem(
                    uiModel = PackItemUIModel(
                        title = item.title ?: "",
                        image = item.icon,
                        validity = item.description ?: "",
                        price = stringResource(R.string.free),
                        isTitleInDescription = true,
                    ),
                    onClick = { viewModel.runIfLoggedIn { viewModel.showFreeSubscriptionDialog(item) } },
                )
                Spacer(modifier = Modifier.height(28.dp))
            }
            // Reading .value during composition subscribes this content to the state, so toggling
            // showFooter recomposes and shows or hides the row.
            if (showFooter.value) {
                // The whole row is the touch target, and debouncedClickable forwards taps to the
                // constructor's onClick rather than to the view model.
                Row(
                    modifier = Modifier
                        .fillMaxWidth(1f)
                        .padding(start = 16.dp, bottom = 16.dp)
                        .debouncedClickable(onClick = onClick),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start,
                ) {
                    // contentDescription is null, so the icon is treated as decorative and the
                    // text beside it carries the meaning for accessibility.
                    Icon(
                        painter = painterResource(R.drawable.ic_add_circle_outline),
                        contentDescription = null,
                        modifier = Modifier.size(20.dp),
                        tint = colorResource(R.color.primary),
                    )
                    Spacer(modifier = Modifier.width(6.dp))
                    Text(
                        text = stringResource(R.string.added_addons),
                        style = MaterialTheme.itemLabelStyle(),
                        color = colorResource(R.color.primary),
                    )
                }
            }
        }
    }
}
