/*
 * Renders the e-bill landing screen as one scrolling page: a fixed header with an icon, a title
 * and a two-line description, followed by one card for each landing item. The caller supplies the
 * items and a click handler. EBillLandingContent passes that handler unchanged through
 * EBillLandingItemsColumn to each EBillLandingItemUI card, so every tap reaches the same handler
 * along with the item that was tapped.
 */
package com.evnorex.robi_airtel_super_app.ui.features.ebill.landing

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.hintColor
import com.evnorex.robi_airtel_super_app.data.api.dto.response.ebill.EBillLandingItem
import com.evnorex.robi_airtel_super_app.ui.theme.textSm
import com.evnorex.robi_airtel_super_app.ui.theme.textXlBold

@Composable
fun EBillLandingContent(
    modifier: Modifier = Modifier,
    landingItem: List<EBillLandingItem>,
    onItemClick: (EBillLandingItem) -> Unit = {}
) {
    // Everything sits inside a single item block, so the header and the cards scroll together as
    // one unit. All cards are composed at once rather than lazily.
    LazyColumn(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        item {
            Image(
                painter = painterResource(id = R.drawable.ic_ebill_icon),
                contentDescription = null,
                modifier = Modifier.size(120.dp),
                contentScale = ContentScale.Fit
            )
            Spacer(modifier = Modifier.height(12.dp))
            Text(
                text = stringResource(R.string.e_bill),
                color = hintColor(),
                style = MaterialTheme.typography.textXlBold,
            )
            Spacer(modifier = Modifier.height(8.dp))
            // Long descriptions are cut to two lines with an ellipsis, so the header can never
            // grow taller than two lines of this text.
            Text(
                text = stringResource(R.string.electricity_bill_payment_description),
                color = hintColor(),
                style = MaterialTheme.typography.textSm,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
            )
            Spacer(modifier = Modifier.height(32.dp))
            // The list is a plain Column nested inside the lazy item, which avoids nesting a
            // second lazy scrolling container.
            EBillLandingItemsColumn(
                landingItems = landingItem,
                onItemClick = onItemClick
            )
        }
    }
}

@Composable
private fun EBillLandingItemsColumn(
    landingItems: List<EBillLandingItem>,
    onItemClick: (EBillLandingItem) -> Unit
) {

    // Cards are stacked with 10 dp gaps only between neighbours. An empty list draws nothing below
    // the 32 dp spacer.
    Column(
        verticalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        landingItems.forEach { item ->
            EBillLandingItemUI(item, onItemClick)
        }
    }
}
