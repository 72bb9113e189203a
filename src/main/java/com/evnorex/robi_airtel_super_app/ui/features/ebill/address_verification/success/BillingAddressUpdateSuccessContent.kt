/*
 * Shows the success state after a billing address update: a confetti animation, a title, a
 * description, a back-to-home button, and a card listing the new address. The caller passes every
 * field as a plain string. This composable builds labelled rows from those strings and drops any
 * row whose value is empty. The back and edit callbacks are passed through unchanged, so all
 * navigation stays with the caller.
 */
package com.evnorex.robi_airtel_super_app.ui.features.ebill.address_verification.success

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.hintColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.rowColor
import com.evnorex.robi_airtel_super_app.ui.components.PrimaryCta
import com.evnorex.robi_airtel_super_app.ui.components.lottie.confettiLottie
import com.evnorex.robi_airtel_super_app.ui.features.ebill.InfoItem
import com.evnorex.robi_airtel_super_app.ui.features.ebill.InfoListCard
import com.evnorex.robi_airtel_super_app.ui.theme.textSm

@Composable
fun BillingAddressUpdateSuccessContent(
    modifier: Modifier,
    title: String,
    description: String,
    house: String,
    road: String,
    division: String,
    district: String,
    thana: String,
    postalCode: String,
    navigateBack: () -> Unit,
    onEditClick: () -> Unit
) {
    // Rows appear in a fixed order: house, road, police station, postal code, division. Thana and
    // district share one row, so thana "Mirpur" with district "Dhaka" shows "Mirpur, Dhaka". An
    // empty thana shows only the district.
    val infoItems = listOf(
        InfoItem(stringResource(R.string.label_house), house),
        InfoItem(stringResource(R.string.label_road), road),
        InfoItem(stringResource(R.string.label_ps), if (thana.isEmpty()) district else "$thana, $district"),
        InfoItem(stringResource(R.string.label_postal_code), postalCode),
        InfoItem(stringResource(R.string.label_division), division),
    )
    Column(modifier = modifier
        .fillMaxSize()
        .padding(horizontal = 26.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        confettiLottie()
        Spacer(modifier = Modifier.height(24.dp))
        // The title is limited to one line and the description to two. Longer text is cut off
        // instead of wrapping and pushing the button down.
        Text(
            text = title,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.titleLarge,
            color = hintColor(),
            maxLines = 1
        )
        Spacer(modifier = Modifier.height(16.dp))
        Text(
            text = description,
            textAlign = TextAlign.Center,
            color = rowColor(),
            style = MaterialTheme.typography.textSm,
            maxLines = 2
        )
        Spacer(modifier = Modifier.height(24.dp))
        // The button simply calls navigateBack. It has no destination of its own, so where "back
        // to home" goes depends on the caller.
        PrimaryCta(
            text = stringResource(R.string.back_to_home),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 14.dp),
            onClick = navigateBack,
            contentPadding = PaddingValues(vertical = 12.dp)
        )
        Spacer(modifier = Modifier.height(20.dp))
        InfoListCard(
            titledText = stringResource(R.string.new_address),
            items = infoItems.filterTo(ArrayList()) {
                it.value.isNotEmpty()
            },
            edit = onEditClick
        )
    }
}
