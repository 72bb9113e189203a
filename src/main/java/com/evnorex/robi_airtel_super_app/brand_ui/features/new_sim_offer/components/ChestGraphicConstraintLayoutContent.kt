/*
 * Draws one row of the new-SIM offer inside a ConstraintLayout scope: a bordered chest box with a
 * green bar above and below it, a date label beside it, and chest art and status icons that depend
 * on the chest state. Calling invoke builds the children and their constraints together. It first
 * marks the content tracker, then resets the scope and creates references, and attaches each child
 * with constrainAs. After composition succeeds, a SideEffect turns the filled scope into a
 * ConstraintSet. The first set seeds both the start and end states, and later sets go out through
 * the channel. The top bar's measured height is reported to the caller in dp.
 */
package com.evnorex.robi_airtel_super_app.brand_ui.features.new_sim_offer.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.node.Ref
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ChainStyle
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.ConstraintSet
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import com.evnorex.robi_airtel_super_app.brand_ui.R
import kotlinx.coroutines.channels.Channel

private class ChestGraphicConstraintLayoutContent(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<ConstraintSet>,
    private val start: MutableState<ConstraintSet?>,
    private val end: MutableState<ConstraintSet?>,
    private val density: Density,
    private val onTopMarginMeasured: (Dp) -> Unit,
    private val topDeactive: Boolean,
    private val state: ChestState,
    private val outerBorderColor: Color,
    private val innerBorderColor: Color,
    private val backgroundColor: Color,
    private val date: String,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Writing this state on every composition invalidates any measure pass that reads it, such
        // as the content tracker read in ChestGraphicMeasurePolicy, so layout runs again after the
        // content recomposes.
        contentTracker.value = Unit
        // Only an Unknown source is changed; a source that was already set stays as it is.
        if (compositionSource.value === CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }
        // Clears what the previous composition recorded, so the references and constraints
        // collected below describe only this composition.
        scope.reset()
        with(scope) {
            // Eight references, but statusIcon is shared by the lock and claim-missed icons, which
            // belong to different states, so at most one of them uses it in a given composition.
            val (topBar, bottomBar, chest, dateLabel, shine, chestImage, statusIcon, checkIcon) = createRefs()
            // A packed chain with bias 0.5 keeps the chest and date label together as a group,
            // centred vertically between the chain's ends.
            createVerticalChain(chest, dateLabel, chainStyle = ChainStyle.Packed(0.5f))
            val newSimGreenBarModifier = Modifier
                .width(ChestLayoutDimensions.chestOffset)
                .constrainAs(topBar) {
                    // The top bar fills the gap from the parent top down to the chest, which
                    // itself starts chestOffset below the parent top.
                    top.linkTo(parent.top)
                    bottom.linkTo(chest.top)
                }
            NewSimGreenBar(
                modifier = newSimGreenBarModifier.onGloballyPositioned { coordinates ->
                    val heightDp = with(density) { coordinates.size.height.toDp() }
                    onTopMarginMeasured(heightDp)
                },
                isActive = topDeactive
            )

            val newSimGreenBar = Modifier
                .width(ChestLayoutDimensions.chestOffset)
                .constrainAs(bottomBar) {
                    // The bottom bar runs from the chest's bottom edge to the parent bottom.
                    top.linkTo(chest.bottom)
                    bottom.linkTo(parent.bottom)
                }
            NewSimGreenBar(
                modifier = newSimGreenBar,
                isActive = state == ChestState.UNLOCKED || state == ChestState.CLAIMED || state == ChestState.CLAIM_MISSED
            )

            ChestBorder(
                outerBorderColor = outerBorderColor,
                innerBorderColor = innerBorderColor,
                backgroundColor = backgroundColor,
                modifier = Modifier.constrainAs(chest) {
                    // The chest box sits chestOffset in from both the parent's top and its start.
                    top.linkTo(parent.top, ChestLayoutDimensions.chestOffset)
                    start.linkTo(parent.start, ChestLayoutDimensions.chestOffset)
                }
            )


            DateLabel(
                date = date,
                state = state,
                modifier = Modifier.constrainAs(dateLabel) {
                    top.linkTo(parent.top, ChestLayoutDimensions.chestOffset)
                    // The label sits between the chest's end and the parent's end, with
                    // chestOffset on each side.
                    start.linkTo(chest.end, ChestLayoutDimensions.chestOffset)
                    end.linkTo(parent.end, ChestLayoutDimensions.chestOffset)
                }
            )

            // The shine overlay appears only for UNLOCKED and is pinned to the chest box's top-end
            // corner at 127 dp wide.
            if (state == ChestState.UNLOCKED) {
                Image(
                    painter = painterResource(R.drawable.chest_shine),
                    contentDescription = null,
                    modifier = Modifier
                        .width(127.dp)
                        .constrainAs(shine) {
                            top.linkTo(chest.top)
                            end.linkTo(chest.end)
                        },
                    contentScale = ContentScale.Fit
                )
            }

            when (state) {
                // Both the missed and locked states show the closed chest art, sized by a 44 dp
                // height with FillHeight; every other state sizes its art by a 40 dp width with
                // Fit.
                ChestState.CLAIM_MISSED, ChestState.LOCKED -> {
                    Image(
                        painter = painterResource(R.drawable.chest_close_),
                        contentDescription = "Treasure chest",
                        modifier = Modifier
                            .height(44.dp)
                            .constrainAs(chestImage) {
                                // The chest art is centred vertically on the chest box and
                                // horizontally between the start inset and the date label.
                                top.linkTo(chest.top)
                                bottom.linkTo(chest.bottom)
                                start.linkTo(parent.start, ChestLayoutDimensions.chestOffset)
                                end.linkTo(dateLabel.start)
                            },
                        contentScale = ContentScale.FillHeight
                    )
                }

                else -> {
                    Image(
                        painter = painterResource(
                            if (state == ChestState.CLAIMED) R.drawable.chest_open
                            else R.drawable.chest
                        ),
                        contentDescription = "Treasure chest",
                        modifier = Modifier
                            .width(40.dp)
                            .constrainAs(chestImage) {
                                top.linkTo(chest.top)
                                bottom.linkTo(chest.bottom)
                                start.linkTo(parent.start, ChestLayoutDimensions.chestOffset)
                                end.linkTo(dateLabel.start)
                            },
                        contentScale = ContentScale.Fit
                    )
                }
            }

            // The lock icon is 24 dp and starts 26 dp from the parent start, centred between that
            // inset and the chest box's start.
            if (state == ChestState.LOCKED) {
                Image(
                    painter = painterResource(R.drawable.lock),
                    contentDescription = "Locked",
                    modifier = Modifier
                        .size(24.dp)
                        .constrainAs(statusIcon) {
                            top.linkTo(chest.top)
                            bottom.linkTo(chest.bottom)
                            start.linkTo(parent.start, 26.dp)
                            end.linkTo(chest.start)
                        }
                )
            }

            // It reuses the statusIcon reference, which is safe here because state cannot be both
            // LOCKED and CLAIM_MISSED; this icon is 36 dp with a 24 dp inset.
            if (state == ChestState.CLAIM_MISSED) {
                Image(
                    painter = painterResource(R.drawable.claim_missed),
                    contentDescription = "Claim Missed",
                    modifier = Modifier
                        .size(36.dp)
                        .constrainAs(statusIcon) {
                            top.linkTo(chest.top)
                            bottom.linkTo(chest.bottom)
                            start.linkTo(parent.start, 24.dp)
                            end.linkTo(chest.start)
                        }
                )
            }

            // The claimed checkmark uses its own checkIcon reference and is 32 dp with a 24 dp
            // start inset.
            if (state == ChestState.CLAIMED) {
                Image(
                    painter = painterResource(R.drawable.checkmark),
                    contentDescription = "Claimed",
                    modifier = Modifier
                        .size(32.dp)
                        .constrainAs(checkIcon) {
                            top.linkTo(chest.top)
                            bottom.linkTo(chest.bottom)
                            start.linkTo(parent.start, 24.dp)
                            end.linkTo(chest.start)
                        }
                )
            }
        }
        // SideEffect runs only after this composition is applied, so the set is built from a scope
        // that holds every constraint declared above.
        SideEffect {
            // Hand the constraints built during this composition over to the layout
            val newSet = ConstraintSetForInlineDsl(scope)
            // On the first pass both states are still null, so the same set seeds both; on later
            // passes the sets travel only through the channel.
            if (start.value == null || end.value == null) {
                start.value = newSet
                end.value = newSet
            } else {
                // trySend does not suspend, which a SideEffect requires; its result is not
                // checked.
                channel.trySend(newSet)
            }
        }
    }
}
