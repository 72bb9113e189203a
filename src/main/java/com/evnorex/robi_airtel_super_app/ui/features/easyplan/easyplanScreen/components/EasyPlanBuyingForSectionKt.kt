package com.evnorex.robi_airtel_super_app.ui.features.easyplan.easyplanScreen.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.google.common.base.r
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.ui.components.CapsuleData
import com.evnorex.robi_airtel_super_app.ui.components.ToggleCapsule
import com.evnorex.robi_airtel_super_app.ui.features.easyplan.EasyPlanViewModel

@Composable
fun EasyPlanBuyingForSection(
    modifier: Modifier,
    selected: Boolean,
    model: EasyPlanViewModel?,
    onGiftChange: (Boolean) -> Unit
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        Text(
            modifier = Modifier.weight(1f),
            text = stringResource(R.string.buying_for) + ":",
            style = MaterialTheme.r()
        )
        // With no model this stays null, so the gift entry gets false below and the reset never
        // fires.
        val isGiftEnabled = model?.isGiftEnabled?.collectAsStateWithLifecycle()
        val list = listOf(
            CapsuleData(stringResource(R.string.myself), true),
            CapsuleData(stringResource(R.string.gift), isGiftEnabled?.value == true)
        )
        // Index 1 is the gift entry, matching the order of list. onGiftChange receives only the
        // checked flag, not the index.
        ToggleCapsule(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .height(32.dp),
            data = list,
            selectedIndex = if (selected) 1 else 0,
            onCheckChange = { _, isChecked ->
                onGiftChange(isChecked)
            }
        )
        // Reset the gift selection once gifting is no longer available
        LaunchedEffect(isGiftEnabled?.value == false) {
            // The effect also runs on first composition and whenever the key flips back to true,
            // so the value is checked again here. A null model or null state never equals false,
            // so it never triggers a reset.
            if (isGiftEnabled?.value == false) {
                onGiftChange(false)
            }
        }
    }
}
