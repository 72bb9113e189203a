/*
 * Renders a full-width secondary text button labeled with the stop string; its click action is a
 * DeleteAccountLandingAction built from the shared nullable visibility state and the fixed
 * argument 14.
 */
package com.evnorex.robi_airtel_super_app.ui.features.recharge.recharge_landing.tabs.amount_recharge_tab.components.pay_now_bottomsheet.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.ui.components.cta.SecondaryTextCta
import com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.settings_tab.features.delete_account.delete_account_landing.DeleteAccountLandingAction

@Composable
fun PayNowDeleteCta(
    visibilityState: MutableState<Boolean?>
) {
    SecondaryTextCta(
        modifier = Modifier.fillMaxWidth(),
        onClick = remember { DeleteAccountLandingAction(visibilityState, 14) },
        text = stringResource(R.string.stop)
    )
}
