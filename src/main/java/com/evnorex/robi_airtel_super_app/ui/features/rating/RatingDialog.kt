/*
 * Shows the app-rating flow as Compose UI driven by ReviewViewModel's dialog state. RatingDialog
 * asks the view model for an experience once no app guide is active. It then renders whichever
 * DialogState the view model emits: a bottom sheet with a star picker, a feedback popup, a redeem
 * dialog, or the Google Play in-app review flow. RatingDialogContent keeps the picked star value
 * locally and passes it on only when the rate button is tapped. StarRatingBar sizes five tappable
 * stars from the available width, and StarIcon picks each star's image from the current rating.
 */
package com.evnorex.robi_airtel_super_app.ui.features.rating

import android.util.Log
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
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
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.google.android.play.core.review.ReviewManagerFactory
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.primaryTextColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.sheetBackgroundColor
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Images
import com.evnorex.robi_airtel_super_app.ui.components.PrimaryCta
import com.evnorex.robi_airtel_super_app.ui.components.appTour.AppGuideState
import com.evnorex.robi_airtel_super_app.ui.components.appTour.AppGuideStateManager
import com.evnorex.robi_airtel_super_app.ui.components.cta.TextCta
import com.evnorex.robi_airtel_super_app.ui.features.feedback.add.FeedbackPopUp2
import com.evnorex.robi_airtel_super_app.ui.features.rating.model.DialogState
import com.evnorex.robi_airtel_super_app.ui.theme.textXlBold
import com.evnorex.robi_airtel_super_app.ui.theme.textXsBold
import com.evnorex.robi_airtel_super_app.ui.ui_utils.debouncedClickable
import com.evnorex.robi_airtel_super_app.ui.ui_utils.findActivity

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun RatingDialog(appGuideStateManager: AppGuideStateManager, onNoExperience: () -> Unit, onDismiss: () -> Unit) {
    // Can be null; it is only needed to launch the Play review flow, which is skipped when no
    // activity is found.
    val activity = findActivity()
    val context = LocalContext.current
    val viewModel = hiltViewModel<ReviewViewModel>()
    val dialogState by viewModel.dialogStateFlow.collectAsStateWithLifecycle()
    val appGuideState by appGuideStateManager.appGuideState.collectAsStateWithLifecycle()
    // Remembered so one ReviewManager serves both the rate action in the sheet and the later
    // review-flow launch across recompositions.
    val reviewManager = remember { ReviewManagerFactory.create(context) }
    // Starts as an empty string until the view model emits, so the effect below first runs with
    // that key.
    val requestId by viewModel.requestIdFlow.collectAsStateWithLifecycle("")
    
    // Keyed on both values, so a change to either cancels the running block and starts it again;
    // the experience is only requested while no app guide is showing.
    LaunchedEffect(appGuideState, requestId) {
        if (appGuideState == AppGuideState.NoAppGuide) {
            viewModel.getExperience(onNoExperience)
        } else {
            Log.d("rating", "Not Call")
        }
    }


    val dialogModifier = Modifier
        .padding(
            horizontal = 30.dp
        )
        .navigationBarsPadding()

    // Keyed only on viewModel, so the instance built on first composition is reused. It is shared
    // by sheet dismissal, the Later button, the feedback popup and the redeem dialog.
    val onDismissAction = remember(viewModel) { RatingDialogAction(1, viewModel, onDismiss) }

    // Binding the state to a local val lets each branch smart-cast it and read that subtype's
    // fields.
    when (val state = dialogState) {
        is DialogState.ReviewDialog -> {
            // skipPartiallyExpanded makes the sheet open fully rather than stopping at a
            // half-height state.
            ModalBottomSheet(
                onDismissRequest = onDismissAction,
                sheetState = rememberModalBottomSheetState(
                    skipPartiallyExpanded = true
                ),
                containerColor = sheetBackgroundColor()
            ) {
                RatingDialogContent(
                    images = state.data.icon,
                    title = state.data.title.orEmpty(),
                    description = state.data.description.orEmpty(),
                    modifier = dialogModifier,
                    onDismiss = { onDismissAction() },
                    onRate = StartPlayReviewAction(viewModel, reviewManager, state)
                )
            }
        }

        is DialogState.FeedbackDialog -> {
            // The rating carried by this state is handed to the popup, and submission goes through
            // RecordFeedbackAction with the same state.
            FeedbackPopUp2(
                expType = state.data.type.orEmpty(),
                onSubmitDone = RecordFeedbackAction(viewModel, state),
                rating = state.rating,
                onDismiss = onDismissAction
            )
        }

        is DialogState.RedeemDialog -> RedeemDialog(onDismissAction, state.response)

        is DialogState.PlayRatingDialog -> {
            if (activity != null) {
                // Keyed on the state, so the review flow is launched once per distinct
                // PlayRatingDialog value rather than on every recomposition.
                LaunchedEffect(state) {
                    reviewManager.launchReviewFlow(activity, state.reviewInfo)
                        .addOnCanceledListener(RatingTaskCanceledListener())
                        .addOnCompleteListener(
                            RecordPlayStoreAction(viewModel, state)
                        )
                }
            }
        }

        // No dialog state means nothing is drawn.
        null -> {}
    }
}

/**
 * Lays out the rating sheet body: an optional title, the star bar with face icons and end labels
 * beneath it, then the Later and Rate us buttons.
 */
@Composable
fun RatingDialogContent(
    images: Images?,
    title: String,
    description: String,
    onDismiss: () -> Unit,
    onRate: (Int) -> Unit,
    modifier: Modifier = Modifier
) {
    // Null means no star has been tapped yet; the value lives only in this composition and is lost
    // if the content leaves it.
    var selectedRating by remember { mutableStateOf<Int?>(null) }
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
            // A blank title drops both the text and its spacer, so the star bar moves up.
            if (title.isNotBlank()) {
                Text(
                    text = title,
                    modifier = Modifier
                        .padding(top = 24.dp)
                        .fillMaxWidth(),
                    style = MaterialTheme.typography.textXlBold,
                    textAlign = TextAlign.Center,
                    color = primaryTextColor()
                )
                Spacer(modifier = Modifier.height(16.dp))
            }

            BoxWithConstraints {
                // The available width in dp as a plain float; StarRatingBar derives the star size
                // from it.
                val totalWidth = maxWidth.value
                Column(
                    modifier = Modifier.width(IntrinsicSize.Max),
                ) {
                    StarRatingBar(
                        totalWidth = totalWidth,
                        rating = selectedRating,
                        onRate = { rating -> selectedRating = rating },
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 24.dp, bottom = 12.dp),
                    )
                    Spacer(Modifier.height(16.dp))
                    // Three faces spread by SpaceBetween, so they sit under the first, middle and
                    // last stars.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 8.dp),
                        horizontalArrangement = Arrangement.SpaceBetween,
                    ) {
                        Image(
                            painter = painterResource(R.drawable.dissatisfied),
                            contentDescription = null,
                            modifier = Modifier.size(24.dp)
                        )

                        Image(
                            painter = painterResource(R.drawable.neutral),
                            contentDescription = null,
                            modifier = Modifier.size(24.dp)
                        )

                        Image(
                            painter = painterResource(R.drawable.satisfied),
                            contentDescription = null,
                            modifier = Modifier.size(24.dp)
                        )
                    }
                    Spacer(Modifier.height(16.dp))
                    // Labels for the two ends of the scale, again pushed to the outer edges.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 8.dp, end = 8.dp, bottom = 24.dp),
                        horizontalArrangement = Arrangement.SpaceBetween,
                    ) {
                        Text(
                            text = stringResource(R.string.not_satisfied),
                            color = colorResource(R.color.neutral_more),
                            style = com.google.common.base.ThemeTextRoles.shortLabelStyle(MaterialTheme, currentComposer),
                        )
                        Text(
                            text = stringResource(R.string.very_satisfied),
                            style = MaterialTheme.typography.textXsBold,
                            color = colorResource(R.color.neutral_lighter),
                            textAlign = TextAlign.End
                        )

                    }

                }
            }
        Spacer(modifier = Modifier.height(28.dp))
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            TextCta(
                text = stringResource(R.string.later),
                onClick = onDismiss,
                modifier = Modifier.weight(1f),
            )
            PrimaryCta(
                onClick = selectedRating?.let { rating ->
                    {
                        onRate(rating)
                    }
                },
                text = stringResource(R.string.rate_us),
                modifier = Modifier.weight(1f)
            )
        }
        // Keeps the buttons clear of the navigation bar, on top of the padding already in the
        // incoming modifier.
        Spacer(
            modifier = Modifier
                .navigationBarsPadding()
        )
    }
}

/**
 * Picks one of three images for a star from its 1-based index and the current rating.
 */
@Composable
fun StarIcon(rating: Int?, starIndex: Int, modifier: Modifier) {
    // With rating 3, stars 1 to 3 are active and stars 4 and 5 are dormant; with no rating, all
    // five use the inactive image.
    val starDrawable = when {
        rating == null -> R.drawable.inactive_star
        starIndex <= rating -> R.drawable.active_star
        else -> R.drawable.dormant_star
    }
    Image(
        painter = painterResource(starDrawable),
        contentDescription = null,
        modifier = modifier
    )
}

/**
 * Lays out five tappable stars in a row, with each star's size derived from the available width.
 */
@Composable
fun StarRatingBar(totalWidth: Float, rating: Int?, onRate: (Int) -> Unit, modifier: Modifier) {
    val gap = 12.5F
    val starCount = 5
    // Four gaps between five stars: 12.5 × 4 = 50.
    val totalGap = gap * (starCount - 1)
    val starAreaWidth = totalWidth - totalGap
    // Star size is capped at 48dp; a negative size means the stars share the row by weight instead
    val width = minOf(48.dp, (starAreaWidth / starCount).dp).value
    Row(
        horizontalArrangement = Arrangement.spacedBy(gap.dp),
        modifier = modifier
    ) {
        // The range 1..<6 covers indexes 1 to 5, which match the values sent to onRate and
        // compared in StarIcon.
        for (starIndex in 1..<starCount+1) {
            // Equal weights split whatever width remains after the spacing, so the stars still fit
            // when the computed size is negative.
            if (width < 0) {
                StarIcon(
                    rating,
                    starIndex,
                    Modifier.weight(1f)
                        .debouncedClickable(onClick = {
                            onRate(starIndex)
                        })
                )
            } else {
                // Tapping a star reports its own index through the debounced click, so the picked
                // rating is 1 to 5.
                StarIcon(
                    rating,
                    starIndex,
                    Modifier.size(width.dp)
                        .debouncedClickable(onClick = {
                            onRate(starIndex)
                        })
                )
            }
        }
    }
}
