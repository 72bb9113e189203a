package com.evnorex.robi_airtel_super_app.ui.features.pack_details.details_screen

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp

import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.ui.components.BuyingForType
import com.evnorex.robi_airtel_super_app.ui.components.BuyingForWithProfile

import unnamed.validateField

/**
 * Self or others, and the number to gift to. The number is checked as it is typed; an empty
 * number is not an error yet.
 */
@Composable
fun BuyingForSection(
    buyingFor: BuyingForType,
    onBuyingForChange: (BuyingForType) -> Unit,
    recipientNumber: String,
    onRecipientNumberChange: (String) -> Unit,
) {
    val context = LocalContext.current
    val giftToValidator = remember(recipientNumber) {
        if (recipientNumber.isEmpty()) Pair(true, null)
        else validateField(context, R.string.invalid_mobile_number, recipientNumber)
    }
    // The user's own name, photo and number come from the profile.
    BuyingForWithProfile(
        modifier = Modifier.padding(top = 20.dp, start = 16.dp, end = 16.dp),
        selectedType = buyingFor,
        giftTo = recipientNumber,
        giftToValidator = giftToValidator,
        onTypeChange = onBuyingForChange,
        onValueChange = onRecipientNumberChange,
    )
}
