/*
 * Renders the minute balance section: a header, one MinutePackItem per pack, and two confirmation
 * bottom sheets. One remembered state value records which sheet is open, and every sheet's
 * visibility and text is read from it. Each pack row gets MinutePackDialogSelector objects that
 * receive that state. Sheet buttons and dismissals go through ConfirmDialogAction, which also
 * receives eventListener, or StateUpdateAction, which receives only the state.
 */
package com.evnorex.robi_airtel_super_app.ui.features.account_details.component.balance_section.minute

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.ui.components.DecisionBottomSheetWithText
import com.evnorex.robi_airtel_super_app.ui.components.PrimaryCta
import com.evnorex.robi_airtel_super_app.ui.components.cta.SecondaryTextCta
import com.evnorex.robi_airtel_super_app.ui.features.account_details.UiEventListener
import com.evnorex.robi_airtel_super_app.ui.features.account_details.component.balance_section.BalanceSection
import com.evnorex.robi_airtel_super_app.ui.features.account_details.component.balance_section.header.BalanceHeaderShimmer
import com.evnorex.robi_airtel_super_app.ui.features.account_details.component.balance_section.header.PrepaidBalanceHeader
import com.evnorex.robi_airtel_super_app.ui.features.account_details.component.balance_section.internet.ConfirmDialogAction
import com.evnorex.robi_airtel_super_app.ui.features.account_details.component.balance_section.internet.StateUpdateAction
import com.evnorex.robi_airtel_super_app.ui.features.account_details.model.VoiceSectionUiData

@Composable
fun MinuteBalanceSection(
    data: VoiceSectionUiData?,
    eventListener: UiEventListener,
    modifier: Modifier = Modifier,
    values: PaddingValues,
    headerPadding: PaddingValues,
    loading: Boolean
) {
    // Typed as Any? rather than MinutePackConfirmation, so every reader below uses a type check;
    // any value that is neither UsePackDialog nor AutoRenewDialog, Hidden included, leaves both
    // sheets closed.
    val state = remember {
        mutableStateOf<Any?>(MinutePackConfirmation.Hidden)
    }

    // region Use pack

    val confirmationState = remember {
        // derivedStateOf makes this true only when the use-pack sheet is open for a pack whose
        // isEnabled is true; for example, UsePackDialog(pack, isEnabled = false) yields false, and
        // so does Hidden.
        derivedStateOf {
            (state.value as? MinutePackConfirmation.UsePackDialog)?.isEnabled == true
        }
    }

    // When true, the use-pack sheet shows the roaming-disconnect title with an empty subtitle;
    // otherwise it shows the use-minutes-pack title and description.
    val title = if (confirmationState.value) {
        stringResource(R.string.disconnect_from_roaming_title)
    } else {
        stringResource(R.string.use_minutes_pack_title)
    }

    val subtitle = if (confirmationState.value) {
        ""
    } else {
        stringResource(R.string.use_minute_pack_description)
    }

    val shouldShowUsePack = state.value is MinutePackConfirmation.UsePackDialog

    // Keyed on eventListener so a new listener gets a fresh action; the remembers without keys
    // below keep the same action, bound to the same remembered state, for the life of this
    // composition.
    val onClickSubmit = remember(eventListener) {
        ConfirmDialogAction(state, eventListener, 2)
    }

    val onClickCancel = remember {
        StateUpdateAction(state, 6)
    }

    val onDismissUsePack = remember {
        StateUpdateAction(state, 4)
    }

    // endregion

    // region Use ReNew

    val title2 = stringResource(R.string.disconnect_from_auto_renew_title)
    val subtitle2 = stringResource(R.string.disconnect_from_auto_renew_description)

    // The auto-renew sheet shows only while state holds AutoRenewDialog, and unlike the use-pack
    // sheet its title and subtitle never change.
    val shouldShowAutoRenew = state.value is MinutePackConfirmation.AutoRenewDialog

    val onClickAutoRenewSubmit = remember(eventListener) {
        ConfirmDialogAction(state, eventListener, 3)
    }

    val onClickAutoRenewCancel = remember {
        StateUpdateAction(state, 7)
    }

    val onDismissAutoRenew = remember {
        StateUpdateAction(state, 5)
    }
    // endregion

    BalanceSection(
        modifier = modifier,
        contentPadding = values,
        header = {
            if (data != null) {
                // With data, the prepaid header is shown and its more-info CTA calls
                // eventListener.onMinuteBuyMore; with no data and not loading, a shimmer
                // placeholder is drawn instead.
                PrepaidBalanceHeader(
                    data = data.header,
                    values = headerPadding,
                    ctaText = stringResource(R.string.more_info),
                    onCtaClick = eventListener.onMinuteBuyMore
                )
            } else if (!loading) {
                BalanceHeaderShimmer()
            }
        }
    ) {
        // No rows are drawn when data or its pack list is null; each pack gets its own pair of
        // selectors, all sharing the one state.
        data?.packs?.forEach {

            // Keyed on the pack, so the selector is rebuilt when that pack's data changes and kept
            // across other recompositions.
            val onClickRenew = remember(it) {
                MinutePackDialogSelector(it, state, 0)
            }
            val onClickUse = remember(it) {
                MinutePackDialogSelector(it, state, 1)
            }

            MinutePackItem(
                packItemUiData = it,
                modifier = Modifier.padding(vertical = 8.dp),
                onAutoRenewChange = { onClickRenew(it) },
                onUseThisPackChange = { onClickUse(it) }
            )
        }
    }

    // Both sheets stay composed and are toggled through visible; at most one is visible at a time
    // because state holds a single value.
    DecisionBottomSheetWithText(
        title = title,
        subtitle = subtitle,
        align = TextAlign.Center,
        visible = shouldShowUsePack,
        primaryCTA = {
            PrimaryCta(
                modifier = Modifier.fillMaxWidth(1f),
                text = stringResource(R.string.use),
                onClick = onClickSubmit
            )
        },
        onDismiss = { onDismissUsePack() },
        secondaryCTA = {
            SecondaryTextCta(onClick = { onClickCancel() }, text = stringResource(R.string.cancel))
        }
    )

    DecisionBottomSheetWithText(
        title = title2,
        subtitle = subtitle2,
        align = TextAlign.Center,
        visible = shouldShowAutoRenew,
        primaryCTA = {
            PrimaryCta(
                modifier = Modifier.fillMaxWidth(1f),
                text = stringResource(R.string.use),
                onClick = onClickAutoRenewSubmit
            )
        },
        onDismiss = { onDismissAutoRenew() },
        secondaryCTA = {
            SecondaryTextCta(
                onClick = { onClickAutoRenewCancel() },
                text = stringResource(R.string.cancel)
            )
        }
    )

}
