package com.evnorex.robi_airtel_super_app.ui.features.roaming.passport

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun PassportFetchScreenBody(
    innerPadding: PaddingValues
) {
    // The scaffold's inner padding is applied first, then 8dp more on each side.
    PassportUploadButton(
        modifier = Modifier
            .padding(innerPadding)
            .padding(horizontal = 8.dp),
        onClick = {

        }
    )
}
