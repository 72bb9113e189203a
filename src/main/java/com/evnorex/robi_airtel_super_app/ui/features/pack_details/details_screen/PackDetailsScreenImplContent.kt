package com.evnorex.robi_airtel_super_app.ui.features.pack_details.details_screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.evnorex.robi_airtel_super_app.data.api.dto.response.LoanDetails
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Price
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer
import com.evnorex.robi_airtel_super_app.ui.components.InvoiceCard
import com.evnorex.robi_airtel_super_app.ui.components.InvoiceData
import com.evnorex.robi_airtel_super_app.ui.components.packdetails.PackSelectionSection
import com.evnorex.robi_airtel_super_app.ui.components.packdetails.PackSelectionSectionLoading

/**
 * The top of the pack details body: the chosen pack, the packs of the purchase state, the invoice
 * and the pack's details, one under the other.
 */
@Composable
fun PackDetailsBody(
    packUiState: PackUiState,
    purchaseState: PackUiState,
    offer: Offer?,
    price: Price?,
    invoiceData: InvoiceData?,
    balance: Float,
    hasBalance: Boolean,
    showLoanOption: Boolean,
    loanDetails: LoanDetails?,
    onLoanClick: (LoanDetails?) -> Unit,
    onMessage: (String) -> Unit,
    selectedPackPosition: Int?,
) {
        Column(
            verticalArrangement = Arrangement.Top,
        ) {
            // Empty renders nothing for the top selection, and no placeholder takes its place.
            when (packUiState) {
                PackUiState.Loading -> {
                    PackSelectionSectionLoading(
                        modifier = Modifier.padding(horizontal = 16.dp),
                        isCompact = false,
                        isHighlighted = true,
                    )
                }

                is PackUiState.Success -> {
                    // The position the view model chose wins over the offer shown so far.
                    val chosen = selectedPackPosition?.let { packUiState.packs.getOrNull(it) } ?: offer
                    // The loan row shows only when the model offers the loan; its value is the
                    // pack price, and adding the due loan takes it.
                    PackSelectionSection(
                        modifier = Modifier.padding(horizontal = 16.dp),
                        isLoading = false,
                        list = packUiState.packs,
                        type = packUiState.packType,
                        isHighlighted = true,
                        selectedOffer = chosen,
                        onRetry = null,
                        itemWidth = (price ?: chosen?.price)?.totalPrice ?: 0f,
                        loanDetails = if (showLoanOption) loanDetails else null,
                        onLoan = { onLoanClick(loanDetails) },
                    )
                }

                else -> {
                }
            }

            // This list state is independent of packUiState, so both pack sections can show
            // loaders at the same time.
            when (purchaseState) {
                PackUiState.Loading -> {
                    PackSelectionSectionLoading(
                        modifier = Modifier.padding(top = 20.dp, start = 16.dp, end = 16.dp),
                        isCompact = false,
                        isHighlighted = false,
                    )
                }

                is PackUiState.Success -> {
                    // A successful load with no packs renders nothing, the same as Empty.
                    if (purchaseState.packs.isNotEmpty()) {
                        // This second section passes no loan data, so it renders as a plain pack
                        // list. The top section keeps those details.
                        PackSelectionSection(
                            modifier = Modifier.padding(top = 20.dp, start = 16.dp, end = 16.dp),
                            isLoading = false,
                            list = purchaseState.packs,
                            type = purchaseState.packType,
                            isHighlighted = false,
                            selectedOffer = offer,
                            onRetry = null,
                            itemWidth = 0f,
                            loanDetails = null,
                        )
                    }
                }

                else -> {
                }
            }

            // The invoice shows once there is data for it.
            if (invoiceData != null && (invoiceData.items.isNotEmpty() || invoiceData.isLoading)) {
                InvoiceCard(
                    modifier = Modifier.padding(top = 20.dp, start = 16.dp, end = 16.dp),
                    invoiceData = invoiceData,
                )
            }

            // An empty details list is treated as absent. Null entries are dropped before display.
            val offerDetails =
                offer?.packDetails?.takeIf { it.isNotEmpty() }
            if (offerDetails != null) {
                Column(modifier = Modifier.padding(top = 20.dp, start = 16.dp, end = 16.dp)) {
                    PackDetailsTitledContent(
                        items = offerDetails.filterNotNull(),
                        showTnc = false,
                        onTncClick = {},
                    )
                }
            }
        }
}
