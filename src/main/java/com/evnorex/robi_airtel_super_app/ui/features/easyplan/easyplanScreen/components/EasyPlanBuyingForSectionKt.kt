package com.evnorex.robi_airtel_super_app.ui.features.easyplan.easyplanScreen.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.google.common.base.bodyLabelStyle
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.ui.components.CapsuleData
import com.evnorex.robi_airtel_super_app.ui.components.ToggleCapsule
import com.evnorex.robi_airtel_super_app.ui.features.easyplan.EasyPlanViewModel

/**
 * Composable for the "buying for" row: a label beside a two-option toggle, with Myself at index 0
 * and Gift at index 1. It keeps no selection of its own, so the caller supplies `selected` and
 * must update it from onGiftChange.
 */
@Composable
fun EasyPlanBuyingForSection(
    modifier: Modifier,
    selected: Boolean,
    model: EasyPlanViewModel?,
    onGiftChange: (Boolean) -> Unit
) {
    // Both children take weight 1f, so the label and the toggle each get about half the row's
    // width.
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        Text(
            modifier = Modifier.weight(1f),
            text = stringResource(R.string.buying_for) + ":",
            style = MaterialTheme.bodyLabelStyle()
        )
        // The plan view model holds no gift-availability flag, so gifting is offered whenever the
        // model is there. With no model this stays null, so the gift entry gets false below and
        // the reset never fires.
        val isGiftEnabled: State<Boolean>? = if (model != null) remember { mutableStateOf(true) } else null
        // The Boolean in each CapsuleData is passed to ToggleCapsule as that option's enabled
        // state. Myself is always enabled, and Gift only while isGiftEnabled holds true.
        val list = listOf(
            CapsuleData(stringResource(R.string.myself), true),
            CapsuleData(stringResource(R.string.gift), isGiftEnabled?.value == true)
        )
        // selectedIndex maps selected=true to 1 and false to 0. onSelect maps back the other way:
        // tapping index 1 reports onGiftChange(true), and tapping index 0 reports false.
        ToggleCapsule(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .height(32.dp),
            options = list,
            selectedIndex = if (selected) 1 else 0,
            onSelect = { index, _ ->
                onGiftChange(index == 1)
            }
        )
        // Reset the gift selection once gifting is no longer available
        LaunchedEffect(isGiftEnabled?.value == false) {
            // The effect is keyed on a Boolean, so it restarts only when that condition flips. It
            // also runs once on first composition even when the key is false, which is why the
            // condition is checked again here.
            if (isGiftEnabled?.value == false) {
                onGiftChange(false)
            }
        }
    }
}
