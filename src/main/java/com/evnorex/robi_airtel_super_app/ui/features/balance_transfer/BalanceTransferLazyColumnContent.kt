/*
 * Fills a LazyListScope in a fixed order: a leading component, a title, one TransferForm per entry
 * in items, an optional add-more row, and a terms text. The class is itself a function of
 * LazyListScope, so an instance can be passed wherever lazy list content is expected. The add-more
 * row compares the eligibility response's maxMsisdnLimit with the size of the msisdn map, both
 * read from State when invoke runs. Tapping that row only calls onRequestMore, so adding an entry
 * is left to the caller.
 */
package com.evnorex.robi_airtel_super_app.ui.features.balance_transfer

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.hintColor
import com.evnorex.robi_airtel_super_app.data.api.dto.response.balance_transfer.BalanceTransferEligibilityResponse

class BalanceTransferLazyColumnContent(
    val items: List<Any?>,
    val eligibilityState: State<BalanceTransferEligibilityResponse?>,
    val msisdnMapState: State<Map<*, *>>,
    val onRequestMore: () -> Unit
) : (LazyListScope) -> Unit {
    override fun invoke(
        scope: LazyListScope,
    ) {
        scope.item(content = spacerLambda)

        scope.item(content = titleTextLambda)

        // Keys are list positions, not item identities, so removing an entry from the middle gives
        // every later entry a new key.
        scope.itemsIndexed(
            items = items,
            key = { index, _ -> index }
        ) { _, item ->
            TransferForm(
                item = item
            )
        }

        // A null response or a null limit counts as 0, so the row is hidden. With limit 5 and 2
        // map entries, 5 > 2 and the row shows; with 5 entries it does not.
        if ((eligibilityState.value?.maxMsisdnLimit ?: 0) > msisdnMapState.value.size) {
            scope.item {
                // This is the same difference as the guard above, recomputed inside the item. With
                // limit 5 and 2 entries it is 3, and the guard keeps it at least 1.
                val remainingCount =
                    (eligibilityState.value?.maxMsisdnLimit ?: 0) - msisdnMapState.value.size

                // Modifier order matters here: the 16dp top padding comes before the border and
                // clickable, so that gap is neither outlined nor tappable. The 12dp vertical
                // padding comes after them, so it lies inside the border and the tap area.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 16.dp)
                        .border(1.dp, hintColor(), RoundedCornerShape(4.dp))

                        .clickable(onClick = onRequestMore)
                        .padding(vertical = 12.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Center
                ) {
                    Icon(
                        imageVector = Icons.Default.Add,
                        contentDescription = "Add More",
                        tint = Color.Black,
                    )
                    Spacer(modifier = Modifier.width(8.dp))
                    // The message is built from two string resources with the count and single
                    // spaces between them, for example "<you_can_add> 3 <more_receiver>".
                    Text(
                        text = stringResource(R.string.you_can_add) + " " + remainingCount + " " + stringResource(
                            R.string.more_receiver
                        ),
                        style = MaterialTheme.typography.labelLarge,
                        fontWeight = FontWeight.SemiBold
                    )
                }
            }
        }

        // The terms text is added after all the other items, so it always ends the list.
        scope.item(content = linkTextLambda)
    }
}
