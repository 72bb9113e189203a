/*
 * Shows the result screen of a family-pack check as one scrolling column: a confetti animation, a
 * status header chosen by isSuccess, the caller's message, a button that calls
 * goToBuyFamilyPackScreen, and a card listing the contacts with their counts.
 * MyFamilyDetailContent sets the order and the spacing and passes each piece its data. StatusText,
 * MessageText and MyFamilyCtaButton are stateless helpers that only read their parameters.
 */
package com.evnorex.robi_airtel_super_app.ui.features.my_family.family_detail

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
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
import com.evnorex.robi_airtel_super_app.data.model.Contact
import com.evnorex.robi_airtel_super_app.ui.features.my_family.family_detail.component.FamilyCard
import com.evnorex.robi_airtel_super_app.ui.theme.displayXsBold
import com.evnorex.robi_airtel_super_app.ui.theme.textMdMedium

@Composable
fun MyFamilyDetailContent(
    modifier: Modifier,
    message: String,
    isSuccess: Boolean,
    contacts: List<Contact>,
    familyCount: Int,
    maxFamilySize: Int,
    goToBuyFamilyPackScreen: () -> Unit
) {

    // The caller's modifier sets the column's size and padding, while the inner pieces are centred
    // horizontally.
    LazyColumn(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Whole screen is a single lazy item: header, CTA and the family card
        item {
            confettiLottie()

            Spacer(
                modifier = Modifier.height(8.dp),
            )
            StatusText(
                isSuccess = isSuccess
            )
            Spacer(
                modifier = Modifier.height(8.dp),
            )
            MessageText(
                message = message
            )
            Spacer(
                modifier = Modifier.height(32.dp),
            )
            MyFamilyCtaButton(
                onClick = { goToBuyFamilyPackScreen() },
            )
            Spacer(
                modifier = Modifier.height(32.dp),
            )
            // The card gets isSuccess as isMultiple. Note the swapped names: familyCount 2 with
            // maxFamilySize 5 arrives as activeCount 2 and totalCount 5.
            FamilyCard(
                isMultiple = isSuccess,
                contacts = contacts,
                totalCount = maxFamilySize,
                activeCount = familyCount,
            )
            // Leaves 100dp of empty room below the card so it can scroll clear of the screen's
            // bottom edge.
            Spacer(
                modifier = Modifier.height(100.dp),
            )
        }
    }
}

@Composable
fun StatusText(isSuccess: Boolean) {
    // Only two headers are possible, success or not found, and text longer than one line is cut
    // off.
    val header = if (isSuccess) stringResource(R.string.family_added_successfully_ex) else stringResource(R.string.family_not_found_ex)
    Text(
        text = header,
        color = hintColor(),
        style = MaterialTheme.typography.displayXsBold,
        textAlign = TextAlign.Center,
        maxLines = 1
    )
}

@Composable
fun MessageText(message: String) {
    // The message may wrap to a second line, and anything beyond that is cut off.
    Text(
        text = message,
        color = rowColor(),
        style = MaterialTheme.typography.textMdMedium,
        textAlign = TextAlign.Center,
        maxLines = 2
    )
}

@Composable
fun MyFamilyCtaButton(onClick: () -> Unit) {
    // Spans the full width less 20dp on each side.
    PrimaryCta(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp),
        text = stringResource(R.string.buy_familypack),
        onClick = onClick
    )
}
