/*
 * Draws a column of reward chests on a dark background, a gradient whose radius comes from the
 * unlocked chest's position, and an animated claim popup that points at one chest. Layout
 * callbacks on the column and on each chest fill shared state: the column width, the last reported
 * chest height, and the unlocked chest's y offset. An unlocked chest opens its popup by itself
 * until a two-second effect marks that default as shown. After that, only a tap on a chest opens
 * the popup, and a background tap or the popup's dismiss closes it. buildClaimPopupUiModel turns a
 * chest's index, size and position into the popup's anchor side and padding.
 */
package com.evnorex.robi_airtel_super_app.brand_ui.features.new_sim_offer.components

import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.spring
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInParent
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.evnorex.robi_airtel_super_app.ui.ui_utils.clickableDebounce
import kotlinx.coroutines.delay

/**
 * Rewards are laid out in list order, and index 0 is the chest whose popup is anchored to the top.
 * onDismiss runs only from the popup's own dismiss action; a background tap just clears the popup.
 */
@Composable
fun RewardsComposable(
    uiModel: RewardsUiModel,
    onDismiss: () -> Unit,
    modifier: Modifier
) {
    val density = LocalDensity.current

    // Zero keeps the gradient hidden, so it also stays hidden if the unlocked chest sits at y 0.
    var gradientHeight by remember { mutableStateOf(0.dp) }
    // Holds the column width in pixels. It is passed on as the screen width for popup padding and
    // is the threshold for the gradient switch.
    var anchorX by remember { mutableFloatStateOf(0f) }
    // Chest height in dp, written by every chest's size callback.
    var lastOffset by remember { mutableStateOf(0.dp) }
    var claimUiModel by remember {
        mutableStateOf<ClaimPopupUiModel?>(null)
    }
    // Saveable, so the automatic popup is not shown again after the activity is recreated.
    var isDefaultShown by rememberSaveable { mutableStateOf(false) }

    Box(
        modifier = modifier
            .background(Color(0xFF333743), RectangleShape)
            .clickableDebounce(300L) {
                // Hides the popup without calling onDismiss.
                claimUiModel = null
            }
    ) {

        val targetGradientHeight by remember {
            derivedStateOf {
                // For example, an unlocked chest at 400 dp with a 128 dp chest height gives a
                // target of 528 dp.
                if (gradientHeight > 0.dp) gradientHeight + lastOffset else 0.dp
            }
        }

        // A damping ratio of 1 lets the height settle without overshoot.
        val animatedGradientHeight by animateDpAsState(
            targetValue = targetGradientHeight,
            animationSpec = spring(dampingRatio = 1f, stiffness = 1500f),
            label = "gradientHeight"
        )

        if (animatedGradientHeight > 0.dp) {
            // Once the gradient covers the whole width it follows the animated value
            val isGradientExpanded by remember {
                derivedStateOf {
                    // At density 3, 528 dp is 1584 px, which is at least a 1080 px column width,
                    // so the gradient counts as expanded.
                    with(density) { targetGradientHeight.toPx() } >= anchorX
                }
            }

            // Until it is expanded, the radius jumps straight to the target; the animated value is
            // used only once expanded.
            ClaimedGradient(
                radius = if (isGradientExpanded) animatedGradientHeight else targetGradientHeight,
                modifier = Modifier.align(Alignment.BottomCenter),
                isClaimed = isGradientExpanded
            )
        }

        Column(
            modifier = Modifier
                .onGloballyPositioned { coordinates ->
                    anchorX = coordinates.size.width.toFloat()
                }
                .fillMaxSize(),
            verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // Each chest keeps its own y offset in dp, refreshed on every layout pass and read by
            // its tap handler.
            uiModel.rewards.forEachIndexed { index, item ->

                var offsetY by remember { mutableStateOf(0.dp) }

                ChestGraphic(
                    date = item.date,
                    state = item.state,
                    enabled = true,
                    modifier = Modifier
                        // Shared by every reward, so the size reported last is the one used for
                        // sizes and the gradient.
                        .onSizeChanged { size -> lastOffset = with(density) { size.height.toDp() } }
                        .onGloballyPositioned { coordinates ->
                            offsetY = with(density) { coordinates.positionInParent().y.toDp() }
                            // Runs on every layout pass until the default popup is marked shown.
                            // With several unlocked chests, each callback overwrites both the
                            // gradient height and the popup.
                            if (item.state == ChestState.UNLOCKED && !isDefaultShown) {
                                gradientHeight = offsetY
                                claimUiModel = buildClaimPopupUiModel(
                                    item = item,
                                    index = index,
                                    screenWidthPx = anchorX,
                                    itemSizePx = with(density) { lastOffset.toPx() },
                                    offsetY = offsetY,
                                    density = density
                                )
                            }
                        }
                        .clickableDebounce(300L) {
                            // A tap opens the popup for a chest in any state, using the shared
                            // lastOffset as this chest's size.
                            claimUiModel = buildClaimPopupUiModel(
                                item = item,
                                index = index,
                                screenWidthPx = anchorX,
                                itemSizePx = with(density) { lastOffset.toPx() },
                                offsetY = offsetY,
                                density = density
                            )
                        }
                        .weight(1f)
                        .size(128.dp),
                    onClick = {},
                )
            }

            // Restarts whenever claimUiModel changes, so the two-second wait starts over. If the
            // popup still open when the wait ends is for an unlocked chest, automatic opening
            // stops, and so do further gradientHeight updates.
            LaunchedEffect(claimUiModel) {
                delay(2000)
                if (claimUiModel?.state == ChestState.UNLOCKED) {
                  isDefaultShown = true
                }
            }
        }

        // Popup above the first chest is anchored to the top, the others to the bottom
        val popupTopPadding by remember {
            // With no popup, both paddings fall back to 0 dp and isPopupAtTop is false, so the
            // container aligns to the bottom.
            derivedStateOf { claimUiModel?.topPadding ?: 0.dp }
        }
        val popupBottomPadding by remember {
            derivedStateOf { claimUiModel?.bottomPadding ?: 0.dp }
        }
        val isPopupAtTop by remember {
            derivedStateOf { claimUiModel?.waterDropPosition == WaterDropPosition.TOP }
        }

        (claimUiModel != null).let { isShown ->
            isShown.let {
                // The popup slides in and out on the side it is anchored to: by minus its full
                // height from above when at the top, by plus its full height from below otherwise.
                AnimatedVisibility(
                    visible = it,
                    modifier = Modifier
                        .align(
                            if (isPopupAtTop) Alignment.TopCenter else Alignment.BottomCenter
                        )
                        .padding(
                            top = popupTopPadding,
                            bottom = popupBottomPadding
                        ),
                    enter = scaleIn(
                        initialScale = 0.8f,
                        animationSpec = spring(dampingRatio = 0.5f, stiffness = 1500f)
                    ) + fadeIn(
                        animationSpec = spring(stiffness = 1500f)
                    ) + slideInVertically(
                        animationSpec = spring(dampingRatio = 0.5f, stiffness = 1500f)
                    ) { fullHeight ->
                        if (isPopupAtTop) -fullHeight else fullHeight
                    },
                    exit = scaleOut(
                        animationSpec = spring(stiffness = 1500f)
                    ) + fadeOut(
                        animationSpec = spring(stiffness = 1500f)
                    ) + slideOutVertically(
                        animationSpec = spring(stiffness = 1500f)
                    ) { fullHeight ->
                        if (isPopupAtTop) -fullHeight else fullHeight
                    },
                ) {
                    claimUiModel?.let { model ->

                        val shouldShow =
                            model.dataAmount.isNotEmpty() || model.validity.isNotEmpty()

                        // A model with neither a data amount nor a validity renders nothing inside
                        // the visible container.
                        if (shouldShow) {
                            ClaimPopup(
                                model,
                                {
                                    claimUiModel = null
                                    onDismiss.invoke()
                                },
                                // Consumes clicks so they don't reach the background
                                Modifier.clickableDebounce(300L) {}
                            )
                        }
                    }
                }
            }
        }

    }
}

/**
 * Depends only on its arguments. Index 0 gets a top-anchored popup with top padding; any other
 * index gets a bottom-anchored popup with bottom padding. Pixel results are turned into dp with
 * the given density.
 */
fun buildClaimPopupUiModel(
    item: RewardItemUiModel,
    index: Int,
    screenWidthPx: Float,
    itemSizePx: Float,
    offsetY: Dp,
    density: Density
): ClaimPopupUiModel {

    val dataAmount = item.claimPopupData?.dataAmount.orEmpty()
    val validity = item.claimPopupData?.validity.orEmpty()

    val waterDropPosition =
        if (index != 0) WaterDropPosition.BOTTOM else WaterDropPosition.TOP

    // For example, with a width of 1080 px and an item of 384 px this is 1080 − 383 = 697 px,
    // about 232.3 dp at density 3. It is the same for every non-zero index.
    val startPaddingExtra =
        if (index != 0) screenWidthPx - (itemSizePx - 1) else 0f

    // For example, an offsetY of 300 dp at density 3 is 900 px. With a width of 1080, an item of
    // 384 and inset plus spacing of 96 px, the remaining room is 600 px, giving 300 px or 100 dp.
    // An offset inside the room gives 0.
    val topPaddingExtra =
        if (index != 0) {
            0f
        } else {
            // Only the first item gets a top offset: its y in pixels minus the width left after
            // the item, inset and spacing, floored at zero.
            with(density) {
                (offsetY.toPx() -
                        (screenWidthPx - itemSizePx - ChestLayoutDimensions.ChestInset.toPx() - ChestLayoutDimensions.ChestSpacing.toPx()))
                    .coerceAtLeast(0f)
            }
        }

    // The start padding is stored as bottomPadding. The item state is carried along so the effect
    // in RewardsComposable can check for UNLOCKED.
    return ClaimPopupUiModel(
        dataAmount = dataAmount,
        validity = validity,
        state = item.state,
        waterDropPosition = waterDropPosition,
        bottomPadding = with(density) { startPaddingExtra.toDp() },
        topPadding = with(density) { topPaddingExtra.toDp() }
    )
}
