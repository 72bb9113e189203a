/*
 * Renders a full-width secondary text button labelled for adding a linked account, whose click
 * sets the held boolean state to true.
 */
package com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.accounts_tab

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.ui.components.cta.SecondaryTextCta

class AccountsTabSecondaryCta(
    val stateHolder : MutableState<Boolean>
) {
    @Composable
    operator fun invoke(){
        // The click lambda is remembered with no keys, so it keeps writing to the stateHolder
        // captured at first composition even if a later instance holds a different one.
        SecondaryTextCta(
            modifier = Modifier.fillMaxWidth(),
            onClick = remember {
                // Only ever sets the state to true and never resets it to false.
                { stateHolder.value = true }
            },
            text = stringResource(R.string.accounts_add_linked_account)
        )
    }
}
