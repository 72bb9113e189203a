package com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.accounts_tab

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.ui.components.cta.SecondaryTextCta
import com.evnorex.robi_airtel_super_app.ui.features.my_family.landing.SetBooleanStateAction

class AccountsTabSecondaryCta(
    val stateHolder : MutableState<Boolean>
) {
    @Composable
    operator fun invoke(){
        SecondaryTextCta(
            modifier = Modifier.fillMaxWidth(),
            onClickAgreed = remember {
                // Cancel only ever sets the state to true and never resets it to false.
                SetBooleanStateAction(
                    stateHolder = stateHolder,
                    stateValue = true
                )
            },
            displayText = stringResource(R.string.cancel),
        )
    }
}
