/*
 * Draws a contextual strip with a circular icon, a message and a tappable action row, and uses it
 * to show how long carry forward data has left. CarryForwardContextualCard and
 * CarryForwardExpiryCard both draw through ContextualCardLayout, which puts ActionButtonRow under
 * the message. The expiry card keeps a remaining-time text that it refreshes every ten seconds,
 * and shows nothing while that text is null. Tapping it fetches carry forward packs through
 * CarryForwardViewModel via an action consumer, then shows either a toast or
 * CarryForwardPacksBottomSheet.
 */
package com.evnorex.robi_airtel_super_app.ui.components.carry_forward

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer
import com.evnorex.robi_airtel_super_app.ui.components.CenterProgressContainerForStates
import com.evnorex.robi_airtel_super_app.ui.components.carry_forward.CarryForwardPacksBottomSheet
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.autoUserActionConsumer
import com.evnorex.robi_airtel_super_app.ui.features.account_details.model.CarryForwardData
import com.evnorex.robi_airtel_super_app.ui.features.account_details.model.PackItemUiData
import com.evnorex.robi_airtel_super_app.ui.features.carry_forward.CarryForwardViewModel
import com.evnorex.robi_airtel_super_app.ui.theme.textXsLight
import com.evnorex.robi_airtel_super_app.ui.ui_utils.debouncedClickable
import com.evnorex.robi_airtel_super_app.ui.ui_utils.isInspectionMode
import com.evnorex.robi_airtel_super_app.ui.ui_utils.showToast
import kotlinx.coroutines.delay

@Composable
fun CarryForwardContextualCard(
    message: String,
    buttonText: String,
    modifier: Modifier = Modifier,
    isSelected: Boolean = false,
    onClick: () -> Unit = {}
) {
    // The arguments are positional and follow ContextualCardLayout's parameter order. message and
    // buttonText are both Strings, so reordering either signature would swap them without a
    // compile error.
    ContextualCardLayout(
        message, buttonText, modifier,
        onClick, isSelected
    )
}

@Composable
fun ContextualCardLayout(
    message: String,
    buttonText: String,
    modifier: Modifier,
    onClick: () -> Unit,
    isSelected: Boolean = false
) {
    // Only the bottom corners are rounded, so the top edge of the strip stays square.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(
                colorResource(id = R.color.cardContextualBackground),
                shape = RoundedCornerShape(bottomEnd = 12.dp, bottomStart = 12.dp)
            )
            .padding(12.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Icon with white background
        Box(
            modifier = Modifier
                .size(36.dp)
                .background(Color.White, CircleShape)
                .align(Alignment.Top),
            contentAlignment = Alignment.Center
        ) {
            // isSelected picks the check drawable, otherwise the info drawable. Color.Unspecified
            // draws the drawable in its own colours instead of tinting it.
            Icon(
                painter = painterResource(
                    id = if (isSelected) {
                        R.drawable.ic_align_to_center_check
                    } else {
                        R.drawable.ic_bold_info_circle
                    }
                ),
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                tint = androidx.compose.ui.graphics.Color.Unspecified
            )
        }

        // weight(1f) gives the column the width left after the 36dp icon and 8dp spacing, so long
        // messages wrap instead of overflowing.
        Column(
            modifier = Modifier.weight(1f)
        ) {
            // Message
            Text(
                text = message,
                style = MaterialTheme.typography.textXsLight
                    .copy(lineHeight = 19.2.sp),
                color = colorResource(R.color.textDefault)
            )

            // Action button
            ActionButtonRow(text = buttonText, onClick = onClick)
        }
    }
}

@Composable
fun ActionButtonRow(text: String, modifier: Modifier = Modifier, onClick: () -> Unit) {
    // IntrinsicSize.Min makes the row as tall as its text. The chevron's fillMaxHeight plus
    // aspectRatio(1f) then turns that height into a square icon.
    Row(
        modifier = modifier
            .debouncedClickable(onClick = onClick)
            .height(IntrinsicSize.Min),
        horizontalArrangement = Arrangement.spacedBy(6.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = text,
            style = MaterialTheme.typography.textXsLight,
            color = colorResource(R.color.textAction)
        )
        Icon(
            painter = painterResource(R.drawable.ic_chevron_left_2),
            contentDescription = null,
            modifier = Modifier
                .fillMaxHeight()
                .aspectRatio(1f),
            tint = colorResource(R.color.textAction)
        )
    }
}

/**
 * With null carryForwardData there is no timestamp to refresh, so what shows depends on
 * formatRemainingTime's result for null.
 */
@Composable
fun CarryForwardExpiryCard(
    carryForwardData: CarryForwardData?,
    packItemData: PackItemUiData? = null,
    title: String = stringResource(R.string.get_carry_forward_expire_time),
    modifier: Modifier = Modifier
) {
    val context = LocalContext.current

    val validityTimeMills = carryForwardData?.validityTimeStampSec
    // The text is keyed on the timestamp, so it is computed before the first frame and recomputed
    // when the timestamp changes.
    val timeShowText = remember(validityTimeMills) {
        mutableStateOf(formatRemainingTime(context, validityTimeMills))
    }
    LaunchedEffect(validityTimeMills) {
        // Without a timestamp the loop never starts, and the state keeps its initial value.
        validityTimeMills ?: return@LaunchedEffect
        // The text is recomputed every 10 seconds until the formatter returns null, which ends the
        // loop and hides the card. The effect is cancelled when the timestamp changes or the card
        // leaves composition.
        while (true) {
            timeShowText.value = formatRemainingTime(context, validityTimeMills)
            if (timeShowText.value == null) break
            delay(10_000)
        }
    }

    // In preview tools only the layout is drawn, with a no-op click, and the function returns
    // early so hiltViewModel is never requested.
    val isInspection = isInspectionMode()
    if (isInspection) {
        timeShowText.value?.let {
            ContextualCardLayout(
                modifier = modifier,
                message = it,
                buttonText = title,
                onClick = {},
                isSelected = false
            )
        }
        return
    }

    if (timeShowText.value != null) {
        // The view model, dialog flag and consumer exist only while there is text to show.
        val viewModel: CarryForwardViewModel = hiltViewModel()
        val isDialogVisible = remember { mutableStateOf(false) }
        val actionConsumer = autoUserActionConsumer<List<Offer>>()
        // The lambda is remembered so recompositions reuse it until the consumer, view model or
        // data change. When offerId is null no fetch is made and the block yields null. The dialog
        // flag is set inside the consumed block, after the fetch call returns.
        val action: () -> Unit =
            remember(actionConsumer, viewModel, carryForwardData) {
                {
                    actionConsumer.consume {
                        val packs = carryForwardData?.offerId?.let { viewModel.fetchCarryForwardPacks(it) }
                        isDialogVisible.value = true
                        packs
                    }
                }
            }

        ContextualCardLayout(
            modifier = modifier,
            message = timeShowText.value!!,
            buttonText = title,
            onClick = action,
            isSelected = false
        )

        // Displays a progress indicator driven by the consumer's loading state while the fetch
        // runs.
        CenterProgressContainerForStates(Modifier, actionConsumer.loadingState) {}

        if (isDialogVisible.value) {
            val carryForwardResponse = actionConsumer.state.value
            // For a null or empty result, LaunchedEffect(Unit) shows the toast once and then
            // clears the flag, which removes this branch from composition.
            if (carryForwardResponse.isNullOrEmpty()) {
                val context = LocalContext.current
                LaunchedEffect(Unit) {
                    showToast(context, context.getString(R.string.packs_not_available))
                    isDialogVisible.value = false
                }
            } else {
                // Maps packItemData fields to BuyingAgainstPack as written (used becomes
                // remainingData, limit becomes totalData). The result is recomputed only when
                // packItemData changes, and is null without it.
                val pack = remember(packItemData) {
                    packItemData?.let {
                        BuyingAgainstPack(
                            title = it.title,
                            remainingData = it.used,
                            totalData = it.limit,
                            validTill = it.validity
                        )
                    }
                }
                // Dismissing the sheet clears the flag. The next tap sets it again after a new
                // fetch.
                CarryForwardPacksBottomSheet(
                    visible = isDialogVisible.value,
                    onDismiss = {
                        isDialogVisible.value = false
                    },
                    pack = pack,
                    carryForwardList = carryForwardResponse
                )
            }
        }
    }
}
