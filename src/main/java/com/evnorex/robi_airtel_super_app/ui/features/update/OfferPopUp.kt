/*
 * Builds an offer pop-up in a modal bottom sheet from a PopUpUiModel, with an optional image,
 * optional gift card, title, description, live countdown and a row of action buttons. OfferPopUp
 * picks the sheet state from dismissOnSwipe and hosts OfferContent. OfferContent shows each
 * section only when its model field is non-null, then passes the button list and the two callbacks
 * down to ButtonRow. Timer turns an end time into remaining milliseconds, counts it down once a
 * second, and renders hours, minutes and seconds through LabeledValue and Colon. When a gift model
 * is given, a success animation is drawn over the centre of the content.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package com.evnorex.robi_airtel_super_app.ui.features.update

import androidx.compose.material3.ExperimentalMaterial3Api

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetValue
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.hintColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.rowColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.secondaryColor
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Button
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.ButtonType
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Images
import com.evnorex.robi_airtel_super_app.ui.components.PrimaryCta
import com.evnorex.robi_airtel_super_app.ui.components.cta.TextCta
import com.evnorex.robi_airtel_super_app.ui.components.lottie.successLottie
import com.evnorex.robi_airtel_super_app.ui.features.pack_details.gift.components.GiftCardUI
import com.evnorex.robi_airtel_super_app.ui.features.pack_details.gift.components.GiftUIModel
import com.evnorex.robi_airtel_super_app.ui.features.popup.PopUpUiModel
import com.evnorex.robi_airtel_super_app.ui.theme.textMdLight
import com.evnorex.robi_airtel_super_app.ui.theme.textSmLight
import com.evnorex.robi_airtel_super_app.ui.theme.textXlLight
import com.evnorex.robi_airtel_super_app.ui.theme.textXsLight
import com.evnorex.robi_airtel_super_app.ui.theme.textTiny
import com.evnorex.robi_airtel_super_app.ui.ui_utils.ToComposable
import com.evnorex.robi_airtel_super_app.ui.ui_utils.localizeComposable
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.milliseconds

/**
 * Fills the available width at a 2:1 aspect ratio, so a 328dp-wide slot gives a 164dp-tall image.
 * FillBounds stretches the picture to exactly that box rather than cropping it.
 */
@Composable
fun OfferImage(images: Images) {
    ToComposable(
        images = images, modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(2f)
            .clip(shape = RoundedCornerShape(12.dp)),
        contentScale = ContentScale.FillBounds
    )
}

/**
 * Renders buttons in list order, and a null list leaves the row empty. Every shown button gets
 * weight 1f, so two buttons split the width equally. Types other than Primary and Secondary are
 * skipped and take no space.
 */
@Composable
fun ButtonRow(
    list: List<Button>?,
    onSecondaryClick: (buttonModel: Button) -> Unit,
    onPrimaryClick: (Button) -> Unit
) {
    Row(
        horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top
    ) {

        list?.forEach { model ->

            when (model.type) {

                // A null label becomes empty text, and a long label is cut to one line with an
                // ellipsis.
                ButtonType.Secondary -> {

                    // Keying remember on both the callback and the model keeps the same click
                    // lambda across recompositions. A new lambda is built only when either key
                    // changes.
                    val onClick = remember(onSecondaryClick, model) {
                        {
                            onSecondaryClick(model)
                        }
                    }
                    TextCta(
                        modifier = Modifier.weight(1f),

                        content = {
                            Text(
                                text = model.label ?: "",
                                color = rowColor(),
                                style = MaterialTheme.typography.textTiny,
                                textAlign = TextAlign.Center,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1
                            )
                        },
                        onClick = onClick
                    )
                }

                ButtonType.Primary -> {
                    // Same stable-lambda pattern as the secondary branch, with the button model
                    // passed back to the caller on click.
                    val onClick = remember(onPrimaryClick, model) {
                        {
                            onPrimaryClick(model)
                        }
                    }
                    PrimaryCta(
                        text = model.label ?: "",
                        onClick = onClick,
                        modifier = Modifier.weight(1f)
                    )
                }

                else -> {

                }
            }

        }
    }
}

/**
 * Caps the description at three centred lines, ellipsized beyond that.
 */
@Composable
fun BodyText(s: String) {
    Text(
        text = s,
        color = rowColor(),
        style = MaterialTheme.typography.textSmLight,
        textAlign = TextAlign.Center,
        overflow = TextOverflow.Ellipsis,
        maxLines = 3
    )
}


/**
 * The 40dp height matches the 40dp value boxes in LabeledValue, so the colon centres against the
 * digits rather than against the labels below them.
 */
@Composable
fun Colon() {
    Box(
        modifier = Modifier.height(40.dp), contentAlignment = Alignment.Center
    ) {
        Text(
            text = ":",
            color = rowColor(),
            style = MaterialTheme.typography.textXlLight,
        )
    }
}

/**
 * With the default dismissOnSwipe of false, the sheet cannot be swiped away.
 */
@Composable
fun OfferPopUp(
    dismissOnSwipe: Boolean = false,
    popUpUiModel: PopUpUiModel,
    giftModel: GiftUIModel? = null,
    onPrimaryAction: (Any?) -> Unit = {},
    onSecondaryAction: (Any?) -> Unit = {},
    onDismiss: () -> Unit = {}
) {
    // Rejecting every change to SheetValue.Hidden keeps the sheet from being swiped closed.
    // skipPartiallyExpanded opens it straight to full height.
    val sheetState = if (!dismissOnSwipe) {
        rememberModalBottomSheetState(
            skipPartiallyExpanded = true,
            confirmValueChange = { it != SheetValue.Hidden }
        )

    } else {
        // Remembered so the accept-all lambda keeps one identity across recompositions.
        val confirmValueChange = remember {
            { _: SheetValue ->
                true // allow the swipe/dismiss transition
            }
        }
        rememberModalBottomSheetState(
            skipPartiallyExpanded = true,
            confirmValueChange = confirmValueChange
        )
    }

    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = sheetState,
        containerColor = secondaryColor()
    ) {


        // The padding modifier goes to the inner Column, not the outer Box, so the overlay
        // animation centres on the padded content.
        OfferContent(
            modifier = Modifier.padding(start = 16.dp, top = 24.dp, end = 16.dp, bottom = 40.dp),
            popUpUiModel,
            giftModel,
            onPrimaryAction,
            onSecondaryAction
        )


    }

}

@Composable
fun OfferContent(
    modifier: Modifier,
    popUpUiModel: PopUpUiModel,
    giftModel: GiftUIModel?,
    onPrimaryAction: (Any?) -> Unit,
    onSecondaryAction: (Any?) -> Unit
) {
    Box(
        modifier = Modifier, contentAlignment = Alignment.Center
    ) {

        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {


            // image
            popUpUiModel.images?.let {
                // The 32dp spacer after the image is added only when an image exists, so a pop-up
                // without one starts directly with the gift card or title.
                OfferImage(it)

                Spacer(
                    modifier = Modifier.height(32.dp),
                )
            }


            giftModel?.let {
                Box(
                    modifier = Modifier.padding(bottom = 16.dp)
                ) {
                    GiftCardUI(
                        giftUIModel = giftModel
                    )
                }
            }

            // title
            popUpUiModel.title?.let {
                HeadingText(it)
            }


            // description
            popUpUiModel.description?.let {
                // The spacer sits inside the let, so no gap is left when there is no description.
                Spacer(
                    modifier = Modifier.height(16.dp),
                )

                BodyText(it)
            }

            // timer
            popUpUiModel.timer?.let {
                // The code treats timer as epoch seconds: it converts to milliseconds and
                // subtracts the current time. For example, an end time 90 seconds from now gives
                // about 90000 ms. The value is recomputed on each recomposition of OfferContent.
                val timer = it * 1000L - System.currentTimeMillis()

                // Once the end time has passed, the whole timer section and its spacer are
                // omitted.
                if (timer > 0L) {
                    Spacer(
                        modifier = Modifier.height(32.dp),
                    )

                    Timer(timer)
                }
            }


            // button row
            Spacer(
                modifier = Modifier.height(32.dp),
            )
            // The 32dp spacer before this row is always added, even when the button list is null.
            ButtonRow(popUpUiModel.buttons, onSecondaryAction, onPrimaryAction)
        }

        if (giftModel != null) {
            // Drawn after the Column inside a centred Box, so the 256dp square animation sits on
            // top of the content.
            successLottie(
                modifier = Modifier
                    .height(256.dp)
                    .aspectRatio(1f),
                1
            )
        }

    }


}

/**
 * Counts down in whole-second steps from the given number of milliseconds and shows the remainder
 * as hours, minutes and seconds.
 */
@Composable
fun Timer(duration: Long) {
    // The remaining time lives in remembered state, so recompositions do not reset it. It starts
    // at the first duration passed in.
    val updatableDuration = remember { mutableLongStateOf(duration) }

    LaunchedEffect(duration) {
        // Each pass waits one second, then subtracts 1000 ms, stopping once the value reaches zero
        // or below. A duration of 1500 steps through 1500, 500 and -500. Because inWholeSeconds
        // truncates toward zero, -500 displays as 0.
        while (updatableDuration.longValue > 0L) {
            delay(1000L)  // delay for 1 second
            updatableDuration.longValue -= 1000L  // Subtract 1 seconds in milliseconds
        }
    }

    val timeLong = updatableDuration.longValue

    val formattedDuration = timeLong.milliseconds

// Getting the total number of hours directly
    val hours = formattedDuration.inWholeHours.toInt()

// Getting the remaining minutes after hours are accounted for
    val minutes = (formattedDuration.inWholeMinutes % 60).toInt()

// Getting the remaining seconds after hours and minutes are accounted for
    val seconds = (formattedDuration.inWholeSeconds % 60).toInt()


    Row(
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top
    ) {

        // Numbers are not zero-padded, so 5 seconds shows as "5". Each number passes through
        // localizeComposable, and the labels come from string resources.
        LabeledValue(hours.toString().localizeComposable(), stringResource(R.string.hours))
        Colon()
        LabeledValue(minutes.toString().localizeComposable(), stringResource(R.string.minutes))
        Colon()
        LabeledValue(seconds.toString().localizeComposable(), stringResource(R.string.seconds))

    }

}

/**
 * Shows the value in a 40dp white box with a 1dp rounded border, then the label 8dp below it.
 */
@Composable
fun LabeledValue(value: String, label: String) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Box(
            modifier = Modifier
                .size(size = 40.dp)
                .border(1.dp, rowColor(), RoundedCornerShape(4.dp))
                .background(Color.White, RoundedCornerShape(4.dp)),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = value,
                color = hintColor(),
                style = MaterialTheme.typography.textMdLight,
                textAlign = TextAlign.Center
            )
        }

        Spacer(Modifier.height(8.dp))

        Text(
            text = label,
            color = hintColor(),
            style = MaterialTheme.typography.textXsLight,
        )
    }
}

/**
 * Keeps the title to one centred line, truncated with an ellipsis.
 */
@Composable
fun HeadingText(title: String) {
    Text(
        text = title,
        color = hintColor(),
        style = MaterialTheme.typography.textXlLight,
        textAlign = TextAlign.Center,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1
    )
}
