/*
 * Renders the prepaid internet balance card: a header with a buy-pack action, one row per internet
 * pack, then the pay-per-use block, plus two confirmation bottom sheets. Toggling a pack row does
 * not call the listener directly. Instead it stores the pack and the requested flag in
 * dialogState, and the subtype of that state decides which of the two sheets is visible.
 * Confirming a sheet passes the stored pack and flag to eventListener and resets the state to
 * Hidden; cancel and dismiss only reset it. While sectionData or payPerUse is null, placeholders
 * appear only when loading is false.
 */
package com.evnorex.robi_airtel_super_app.ui.features.account_details.component.balance_section.internet

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.features.account_details.AccountDetailsBrandUi
import com.evnorex.robi_airtel_super_app.ui.components.DecisionBottomSheet
import com.evnorex.robi_airtel_super_app.ui.components.PrimaryCta
import com.evnorex.robi_airtel_super_app.ui.components.cta.SecondaryTextCta
import com.evnorex.robi_airtel_super_app.ui.features.account_details.UiEventListener
import com.evnorex.robi_airtel_super_app.ui.features.account_details.component.PayPerUse
import com.evnorex.robi_airtel_super_app.ui.features.account_details.component.PayPerUsePreview
import com.evnorex.robi_airtel_super_app.ui.features.account_details.component.balance_section.BalanceSection
import com.evnorex.robi_airtel_super_app.ui.features.account_details.component.balance_section.header.BalanceHeaderShimmer
import com.evnorex.robi_airtel_super_app.ui.features.account_details.component.balance_section.header.PrepaidBalanceHeader
import com.evnorex.robi_airtel_super_app.ui.features.account_details.model.InternetSectionUiData
import com.evnorex.robi_airtel_super_app.ui.features.account_details.model.PayPerUseUiModel

/**
 * sectionPadding pads the whole BalanceSection, while padding is passed only to the header;
 * loading true suppresses the placeholders rather than showing them.
 */
@Composable
fun InternetBalanceSection(
    sectionData: InternetSectionUiData?,
    payPerUse: PayPerUseUiModel?,
    eventListener: UiEventListener,
    modifier: Modifier = Modifier,
    sectionPadding: PaddingValues,
    padding: PaddingValues,
    loading: Boolean,
) {
    // ---------------- DIALOG STATE ----------------
    var dialogState by remember { mutableStateOf<InternetPackConfirmation>(InternetPackConfirmation.Hidden) }
    // Read by the use-pack sheet to pick its title and description, and recomputed only when
    // dialogState changes. It is true only for a pending use-pack request on a pack whose
    // renewable flag is true; for example, toggling use on a renewable pack shows the auto-renew
    // title with an empty description.
    val isAutoRenewSet by remember {
        derivedStateOf {
            (dialogState as? InternetPackConfirmation.UsePackDialog)?.pack?.renewable == true
        }
    }

    BalanceSection(
        modifier = modifier,
        contentPadding = sectionPadding,
        header = {
            sectionData?.let {
                // The header CTA goes straight to onInternetRecharge, with no confirmation sheet
                // in between.
                PrepaidBalanceHeader(
                    data = it.header,
                    values = padding,
                    ctaText = stringResource(R.string.buy_pack),
                    onCtaClick = eventListener.onInternetRecharge
                )
            } ?: run {
                // With no data and loading true, the header slot stays empty; the shimmer appears
                // only once loading is false.
                if (!loading) BalanceHeaderShimmer()
            }
        }
    ) {
        // A null sectionData or null packs list leaves the body empty. Each callback captures its
        // own pack, so a confirmed sheet acts on the row that was toggled.
        sectionData?.packs?.forEach { pack ->
            InternetPackItem(
                data = pack,
                modifier = Modifier.padding(vertical = 8.dp),
                onUseThisPackChange = { enabled ->
                    dialogState = InternetPackConfirmation.UsePackDialog(pack, enabled)
                },
                onAutoRenewChange = { enabled ->
                    dialogState = InternetPackConfirmation.AutoRenewDialog(pack, enabled)
                }
            )
        }

    }

    // The spacer and the pay-per-use block are emitted after BalanceSection, outside its padding.
    Spacer(Modifier.height(AccountDetailsBrandUi.spacing))
    payPerUse?.let {
        PayPerUse(
            data = it,
            onStateChange = eventListener.onPpuToggle
        )
    } ?: run {
        // Same rule as the header: with payPerUse null, the preview shows only when loading is
        // false.
        if (!loading) PayPerUsePreview()
    }

    // ---------------- CONFIRMATION DIALOGS ----------------
    DecisionBottomSheet(
        title = if (isAutoRenewSet) stringResource(R.string.auto_renew_pack_title)
        else stringResource(R.string.use_pack_confirmation_title),
        description = {
            Text(
                text = if (isAutoRenewSet) "" else stringResource(R.string.message_title),
                textAlign = TextAlign.Center,
                modifier = Modifier.fillMaxWidth()
            )
        },
        visible = dialogState is InternetPackConfirmation.UsePackDialog,
        primaryCTA = {
            PrimaryCta(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(R.string.activate_cta),
                onClick = {
                    val pack = dialogState as? InternetPackConfirmation.UsePackDialog
                    pack?.let {
                        // The safe cast yields null if the state is no longer a use-pack request,
                        // so nothing is sent. The flag passed is the one captured when the row was
                        // toggled.
                        eventListener.onDataPackUseToggle(it.pack, it.isEnabled)
                    }
                    dialogState = InternetPackConfirmation.Hidden
                }
            )
        },
        secondaryCTA = {
            SecondaryTextCta(
                text = stringResource(R.string.cancel_cta),
                onClick = { dialogState = InternetPackConfirmation.Hidden }
            )
        },
        onDismiss = { dialogState = InternetPackConfirmation.Hidden }
    )

    // Handles auto-renew toggles. Its title and message are fixed and do not depend on the pack.
    DecisionBottomSheet(
        title = stringResource(R.string.activate_auto_renewal),
        description = {
            Text(
                text = stringResource(R.string.auto_renewal_activation_message),
                textAlign = TextAlign.Center,
                modifier = Modifier.fillMaxWidth()
            )
        },
        visible = dialogState is InternetPackConfirmation.AutoRenewDialog,
        primaryCTA = {
            PrimaryCta(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(R.string.activate_cta),
                onClick = {
                    val pack = dialogState as? InternetPackConfirmation.AutoRenewDialog
                    pack?.let {
                        // Sends the pack and the flag captured at toggle time; the state is reset
                        // to Hidden whether or not the cast succeeded.
                        eventListener.onDataPackRenewToggle(it.pack, it.isEnabled)
                    }
                    dialogState = InternetPackConfirmation.Hidden
                }
            )
        },
        secondaryCTA = {
            SecondaryTextCta(
                text = stringResource(R.string.cancel_cta),
                onClick = { dialogState = InternetPackConfirmation.Hidden }
            )
        },
        onDismiss = { dialogState = InternetPackConfirmation.Hidden }
    )
}
