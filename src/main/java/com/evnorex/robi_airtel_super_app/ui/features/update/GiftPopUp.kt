/*
 * Shows a received gift in a modal bottom sheet: a title, then either a sender/receiver message
 * built from string resources for "no-card" gifts or the plain description, and otherwise a
 * capturable gift card with a success animation drawn over it. GiftPopUp only hosts
 * GiftPopUpContent in the sheet, and the content then picks between ButtonRow, driven by the
 * popup's own buttons in compact mode, and GiftThanksButtonSection. That section tracks loading
 * and thank-you state and feeds BottomButtons, which builds local Button values and draws them
 * through RenderButton. One CaptureController is created in the content, attached to the GiftCard
 * and later read by the share action.
 */
package com.evnorex.robi_airtel_super_app.ui.features.update

import android.graphics.Bitmap
import android.widget.Toast
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.primaryColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.onPrimaryColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.secondaryColor
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Button
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.ButtonType
import com.evnorex.robi_airtel_super_app.gen_utils.ShareHelper
import com.evnorex.robi_airtel_super_app.ui.components.CommonProgressComposable
import com.evnorex.robi_airtel_super_app.ui.components.HtmlText
import com.evnorex.robi_airtel_super_app.ui.components.PrimaryCta
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.autoUserActionConsumer
import com.evnorex.robi_airtel_super_app.ui.components.cta.TextCta
import com.evnorex.robi_airtel_super_app.ui.components.lottie.successLottie
import com.evnorex.robi_airtel_super_app.ui.features.bottom_sheet.RasaBottomSheetViewModel
import com.evnorex.robi_airtel_super_app.ui.features.pack_details.gift.components.GiftCard
import com.evnorex.robi_airtel_super_app.ui.features.pack_details.gift.components.GiftUIModel
import com.evnorex.robi_airtel_super_app.ui.features.popup.PopUpUiModel
import com.evnorex.robi_airtel_super_app.ui.theme.displayMd
import com.evnorex.robi_airtel_super_app.ui.theme.displaySm
import com.evnorex.robi_airtel_super_app.ui.theme.textMdMedium
import com.evnorex.robi_airtel_super_app.ui.theme.textSmMedium
import com.evnorex.robi_airtel_super_app.ui.theme.textXsBold
import com.evnorex.robi_airtel_super_app.ui.theme.textTiny
import com.evnorex.robi_airtel_super_app.ui.ui_utils.localizeString
import dev.shreyaspatil.capturable.capturable
import dev.shreyaspatil.capturable.controller.CaptureController
import dev.shreyaspatil.capturable.controller.rememberCaptureController
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

/**
 * skipPartiallyExpanded makes the sheet open fully. onDismiss is used both as the sheet's dismiss
 * request and as the Done action further down, so either path runs the same caller callback.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun GiftPopUp(
    popUpUiModel: PopUpUiModel,
    giftUiModel: GiftUIModel? = null,
    onButtonClick: (Button) -> Unit = {},
    onActionClick: (Button) -> Unit = {},
    isCompact: Boolean = false,
    onDismiss: () -> Unit = {},
    bottomSheetViewModel: RasaBottomSheetViewModel = hiltViewModel<RasaBottomSheetViewModel>(),
    sayThanksMsisdn: String? = null,
) {
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
        containerColor = secondaryColor()
    ) {
        // The 44 dp horizontal padding reaches only the content Column, not the Box that also
        // holds the animation overlay.
        GiftPopUpContent(
            modifier = Modifier.padding(horizontal = 44.dp),
            popUpUiModel = popUpUiModel,
            giftUiModel = giftUiModel,
            isCompact = isCompact,
            onButtonClick = onButtonClick,
            onActionClick = onActionClick,
            bottomSheetViewModel = bottomSheetViewModel,
            sayThanksMsisdn = sayThanksMsisdn,
            onDismiss = onDismiss
        )
    }
}

@Composable
internal fun GiftPopUpContent(
    modifier: Modifier,
    popUpUiModel: PopUpUiModel,
    giftUiModel: GiftUIModel?,
    isCompact: Boolean,
    onButtonClick: (Button) -> Unit,
    onActionClick: (Button) -> Unit,
    bottomSheetViewModel: RasaBottomSheetViewModel,
    sayThanksMsisdn: String?,
    onDismiss: () -> Unit
) {
    // Remembered here so GiftCard's capturable modifier and the share button below use the same
    // controller instance across recompositions.
    val captureController = rememberCaptureController()
    // With a null giftUiModel the safe call yields null, so isNoCard is false and the card
    // branches are then blocked only by their explicit null checks.
    val isNoCard = giftUiModel?.type == "no-card"

    // Children are stacked in order, so the animation composed after the Column is drawn on top of
    // it.
    Box(contentAlignment = Alignment.Center){
        Column(
            modifier = modifier
                .navigationBarsPadding()
                .fillMaxWidth()
                .padding(bottom = 24.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            if (popUpUiModel.title != null) {
                Text(
                    text = popUpUiModel.title,
                    color = primaryColor(),
                    style = if (isCompact) MaterialTheme.typography.displaySm else MaterialTheme.typography.displayMd,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }

            val popupHeader = popUpUiModel.description
            // All three must hold: "no-card" type, a non-null description, and non-empty sender
            // text. Otherwise the plain description branch runs. The == true check also proves
            // giftUiModel is non-null, which allows the direct property access below.
            if (isNoCard && popupHeader != null && giftUiModel?.sender?.text?.isNotEmpty() == true) {
                Spacer(modifier = Modifier.height(8.dp))
                val senderName = giftUiModel.sender.text
                val receiverName = giftUiModel.receiver.text
                // The description is not shown as is here; it is localized and passed as the last
                // format argument of the message resource.
                val localizedReason = localizeString(popupHeader)

                // For example, sender "A" with empty receiver text picks the without-receiver
                // resource and formats it with two arguments, "A" and the localized reason.
                val htmlText = if (receiverName.isNotEmpty()) {
                    stringResource(R.string.gift_no_card_message_with_receiver, senderName, receiverName, localizedReason)
                } else {
                    stringResource(R.string.gift_no_card_message_without_receiver, senderName, localizedReason)
                }

                // The formatted resource text goes through HtmlText rather than Text, and unlike
                // the plain branch it has no line limit.
                HtmlText(
                    text = htmlText,
                    color = onPrimaryColor(),
                    textAlign = TextAlign.Center,
                    modifier = Modifier.fillMaxWidth(),
                    style = MaterialTheme.typography.textSmMedium,
                )
            } else {
                // Plain path: the description is capped at three lines with ellipsis, and nothing,
                // not even the spacer, is emitted when it is null.
                popUpUiModel.description?.let { sub ->
                    Spacer(Modifier.height(8.dp))
                    Text(
                        text = sub,
                        color = onPrimaryColor(),
                        style = if (isCompact) MaterialTheme.typography.textSmMedium else MaterialTheme.typography.textMdMedium,
                        textAlign = TextAlign.Center,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 3
                    )
                }
            }

            // The card appears only for a non-null gift that is not "no-card". This is the same
            // condition later passed as enableSaveButton and used for the animation.
            if (giftUiModel != null && !isNoCard) {
                Spacer(Modifier.height(16.dp))

                GiftCard(
                    modifier = Modifier.capturable(captureController),
                    uiState = giftUiModel,
                    editable = false
                )
            }

            Spacer(Modifier.height(24.dp))
            // Non-compact mode ignores popUpUiModel.buttons and shows the thank-you/save buttons.
            // Compact mode shows the popup's buttons, or nothing when the list is null.
            if (!isCompact) {
                GiftThanksButtonSection(bottomSheetViewModel, sayThanksMsisdn, captureController, onDismiss, giftUiModel != null && !isNoCard)
            } else {
                popUpUiModel.buttons?.let { buttons -> ButtonRow(buttons, onActionClick, onButtonClick) }
            }
        }
        if (giftUiModel != null && !isNoCard) {
            // Drawn over the column content at 256 dp tall with a square aspect ratio.
            successLottie(Modifier.height(256.dp).aspectRatio(1f), 1)
        }
    }
}

/**
 * Only lists of size 1 or 2 render anything. Callers here pass onActionClick as onClick and
 * onButtonClick as onSecondaryClick, so the Secondary-type button reports to onClick and the other
 * buttons report to onSecondaryClick.
 */
@Composable
fun ButtonRow(buttons: List<Button>, onClick: (Button) -> Unit, onSecondaryClick: (Button) -> Unit) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
        modifier = Modifier.fillMaxWidth()
    ) {
        when (buttons.size) {
            1 -> {
                // Single button - render full width
                RenderButton(buttons.first(), Modifier.fillMaxWidth(), onSecondaryClick)
            }

            2 -> {
                // Two buttons - render side by side
                val primaryButton = buttons.find { it.type == ButtonType.Primary }
                // find takes the first match, so two buttons of the same type leave the other slot
                // empty and only one weighted button plus the spacer are drawn.
                val secondaryButton = buttons.find { it.type == ButtonType.Secondary }

                // Render secondary button on the left
                secondaryButton?.let { button ->
                    RenderButton(button, Modifier.weight(1f), onClick)
                }

                Spacer(Modifier.width(16.dp))

                // Render primary button on the right
                primaryButton?.let { button ->
                    RenderButton(button, Modifier.weight(1f), onSecondaryClick)
                }
            }
        }
    }
}

/**
 * Traced cases: isSingle=false and enabled gives Download plus Save; isSingle=true and enabled
 * gives Download plus Done; isSingle=true and not enabled gives a full-width Done; isSingle=false
 * and not enabled gives Done (dismiss) plus Save.
 */
@Composable
fun BottomButtons(
    isSingle: Boolean,
    isSecondaryEnabled: Boolean,
    onPrimaryClick: () -> Unit,
    onSecondaryClick: () -> Unit,
    onDismiss: () -> Unit
) {
    // The secondary button is hidden only when isSingle is set and the secondary action is not enabled
    val showSecondary = isSecondaryEnabled || !isSingle

    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier.fillMaxWidth()
    ) {
        if (showSecondary) {
            // The secondary slot shares when enabled and otherwise just dismisses, labelled Done.
            val secondaryLabel = if (isSecondaryEnabled) R.string.download else R.string.done
            val secondaryButton = Button(label = stringResource(secondaryLabel), type = ButtonType.Secondary)

            RenderButton(
                button = secondaryButton,
                modifier = Modifier.weight(1f),
                onClick = { if (isSecondaryEnabled) onSecondaryClick() else onDismiss() },
                loading = isSecondaryEnabled
            )
            // The spacer lives inside the showSecondary branch, so a lone primary button gets no
            // leading gap.
            Spacer(Modifier.width(16.dp))
        }

        // Once thanks are sent, the primary button turns into Done and closes the sheet instead of
        // sending again.
        val primaryLabel = if (isSingle) R.string.done else R.string.save
        val primaryButton = Button(label = stringResource(primaryLabel), type = ButtonType.Primary)

        RenderButton(
            button = primaryButton,
            modifier = if (showSecondary) Modifier.weight(1f) else Modifier.fillMaxWidth(),
            onClick = { if (isSingle) onDismiss() else onPrimaryClick() }
        )
    }
}

/**
 * isLoading is written by both the thank-you consumer and the share coroutine, and drives one
 * full-size progress overlay composed after the buttons.
 */
@Composable
internal fun GiftThanksButtonSection(
    bottomSheetViewModel: RasaBottomSheetViewModel?,
    sayThanksMsisdn: String?,
    captureController: CaptureController,
    onDismiss: () -> Unit,
    enableSaveButton: Boolean
) {
    val coroutineScope = rememberCoroutineScope()
    val context = LocalContext.current

    var isLoading by remember {mutableStateOf(false)}
    var thankYouSent by remember {mutableStateOf(false)}

    // The lambdas given to the consumer copy its loading flag into isLoading and set thankYouSent
    // on success.
    val saveGiftConsumer = autoUserActionConsumer<Any?>(
        false,
        onLoading = { isLoading = it },
        onSuccess = {
            thankYouSent = true
        }
    )
    val thankYouResponse = saveGiftConsumer.state

    // Keyed on the state's value, so it reruns whenever that value changes. Any non-null value
    // marks thanks as sent, separately from the onSuccess callback.
    LaunchedEffect(thankYouResponse.value) {
        if (thankYouResponse.value != null) {
            thankYouSent = true
        }
    }

    BottomButtons(
        isSingle = thankYouSent,
        isSecondaryEnabled = enableSaveButton,
        onPrimaryClick = {
            saveGiftConsumer.execute {
                // With no view model the block yields null and no request is made. A null msisdn
                // is sent as an empty string.
                bottomSheetViewModel?.let { model ->
                    model.packageRepository.sendThanksToMsisdn(sayThanksMsisdn.orEmpty())
                }
            }
        },
        onSecondaryClick = {
            coroutineScope.launch {
                isLoading = true
                try {
                    // captureAsync returns a Deferred, and await suspends until the card composed
                    // with capturable(captureController) has been rendered to an ARGB_8888 bitmap.
                    val bitmap = captureController.captureAsync(Bitmap.Config.ARGB_8888).await()
                    ShareHelper.shareBitmap(
                        context = context,
                        bitmap = bitmap.asAndroidBitmap(),
                        fileName = "gift_card.png"
                    )
                } catch (e: CancellationException) {
                    // Cancellation is rethrown so that the scope being cancelled, for example when
                    // leaving composition, ends the coroutine instead of showing an error toast.
                    throw e
                } catch (e: Throwable) {
                    // Any other failure, in capture or in sharing, is reported with a short toast.
                    Toast.makeText(context, R.string.something_went_wrong_please_try_again, Toast.LENGTH_SHORT).show()
                } finally {
                    // Runs on success, failure and cancellation, so the progress overlay never
                    // stays up after the coroutine ends.
                    isLoading = false
                }
            }
        },
        onDismiss = onDismiss
    )
    // The progress overlay has fillMaxSize and is placed after the buttons.
    if (isLoading) {
        CommonProgressComposable(Modifier.fillMaxSize())
    }
}


/**
 * A null label is shown as empty text, and button types other than Primary and Secondary produce
 * no UI. The loading flag affects only Secondary buttons, adding a 20 dp icon and a 6 dp gap
 * before the label.
 */
@Composable
fun RenderButton(
    button: Button,
    modifier: Modifier,
    onClick: (Button) -> Unit,
    loading: Boolean = false,
) {
    when (button.type) {
        ButtonType.Primary -> {
            PrimaryCta(
                modifier = modifier,
                onClick = { onClick(button) },
                text = button.label ?: "",
                style = MaterialTheme.typography.textXsBold
            )
        }

        ButtonType.Secondary -> {
            TextCta(
                modifier = modifier,
                onClick = { onClick(button) }
            ) {
                Row {
                    if (loading) {
                        Image(painter = painterResource(R.drawable.ic_cross_small), contentDescription = null, modifier = Modifier.size(20.dp))
                        Spacer(Modifier.width(6.dp))
                    }
                    Text(
                        text = button.label ?: "",
                        style = MaterialTheme.typography.textTiny.copy(color = onPrimaryColor())
                    )
                }
            }
        }

        else -> {}
    }
}
