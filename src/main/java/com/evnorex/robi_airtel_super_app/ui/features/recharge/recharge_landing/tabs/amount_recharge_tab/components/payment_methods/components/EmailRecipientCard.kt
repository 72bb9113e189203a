/*
 * Renders a recharge card where the user can opt in to attaching an email address and then type
 * it. State lives in AmountRechargeViewModel: the switch writes isContactNameVisible and then
 * calls handleContactNameVisibility and updateWholeValidation. Typed text is held in local Compose
 * state first, and an effect copies it to contactNameState and revalidates whenever it differs
 * from the collected contactName. The input row, hint and validity feedback appear only while the
 * switch is on, and the hint and feedback depend on the collected contactName rather than on the
 * local text.
 */
package com.evnorex.robi_airtel_super_app.ui.features.recharge.recharge_landing.tabs.amount_recharge_tab.components.payment_methods.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.google.common.base.shortLabelStyle
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.hintColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.rowColor
import com.evnorex.robi_airtel_super_app.domain.isValidEmail
import com.evnorex.robi_airtel_super_app.ui.components.CustomSwitch
import com.evnorex.robi_airtel_super_app.ui.components.ErrorText
import com.evnorex.robi_airtel_super_app.ui.components.LooksGoodRow
import com.evnorex.robi_airtel_super_app.ui.components.primaryTextStyle
import com.evnorex.robi_airtel_super_app.ui.features.recharge.recharge_landing.tabs.amount_recharge_tab.AmountRechargeViewModel
import com.evnorex.robi_airtel_super_app.ui.theme.textMd
import unnamed.GradientBox

@Composable
fun EmailRecipientCard(modifier: Modifier) {
    // Resolved from the nearest ViewModelStoreOwner, so other composables under the same owner
    // that call hiltViewModel get this same instance.
    val viewModel: AmountRechargeViewModel = hiltViewModel()
    // Both flows are collected only while the lifecycle is at least STARTED, and each new value
    // recomposes the card.
    val isContactNameVisible = viewModel.isContactNameVisible.collectAsStateWithLifecycle().value
    val emailAddress = viewModel.contactName.collectAsStateWithLifecycle().value
    // Remembered without a key, so it is seeded only on first composition and later contactName
    // changes do not overwrite the typed text; a null address starts as an empty string.
    val emailInput = remember {
        mutableStateOf(emailAddress ?: "")
    }
    // Push the edited email to the view model when it differs from the stored one
    LaunchedEffect(emailInput.value) {
        // Keyed on the text, so this reruns on every edit. Example: if contactName is null, the
        // local value is "", and "" != null is true, so "" is written and validation runs on first
        // composition.
        if (emailInput.value != emailAddress) {
            viewModel.contactNameState.value = emailInput.value
            viewModel.updateWholeValidation()
        }
    }
    GradientBox(modifier = modifier) {
        Column(modifier = Modifier.padding(16.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    stringResource(R.string.i_d_like_to_add_my_e_mail_address_to_this_recharge),
                    color = hintColor(),
                    style = MaterialTheme.shortLabelStyle(),
                    modifier = Modifier.weight(1f)
                )
                // The order is fixed: set the flag, let the view model react to the new
                // visibility, then revalidate.
                CustomSwitch(
                    checked = isContactNameVisible,
                    onCheckedChange = { isContactNameVisible ->
                        viewModel.isContactNameVisible.value = isContactNameVisible
                        viewModel.handleContactNameVisibility();
                        viewModel.updateWholeValidation()
                    })
            }
            // The local text is remembered outside this branch, so hiding the field keeps what was
            // typed.
            if (isContactNameVisible) {
                Spacer(Modifier.height(16.dp))
                Row(
                    modifier = Modifier.border(
                        1.dp, colorResource(R.color.separatorColor), RoundedCornerShape(8.dp)
                    ).padding(horizontal = 12.dp, vertical = 8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Image(
                        painterResource(R.drawable.ic_email),
                        null,
                        modifier = Modifier.padding(end = 8.dp)
                    )
                    // Each edit only updates local state; the LaunchedEffect above forwards it to
                    // the view model.
                    BasicTextField(
                        value = emailInput.value,
                        onValueChange = {
                            emailInput.value = it
                        },
                        textStyle = MaterialTheme.typography.textMd.copy(color = hintColor()),
                        modifier = Modifier.fillMaxWidth(),
                        maxLines = 1,
                        decorationBox = {
                            if (emailAddress.isNullOrEmpty()) Text(
                                stringResource(R.string.enter_email_address),
                                color = rowColor(),
                                style = MaterialTheme.primaryTextStyle()
                            )
                            it()
                        })
                }
                // Nothing is shown for an empty address; otherwise isValidEmail chooses between
                // the success row and the error text.
                if (emailAddress.isNullOrEmpty().not()) {
                    Spacer(Modifier.height(8.dp))
                    if (emailAddress.isValidEmail()) {
                        LooksGoodRow(Modifier, false)
                    } else {
                        ErrorText(stringResource(R.string.error_invalid_email), Modifier, false)
                    }
                }
            }
        }
    }
}
