package com.evnorex.robi_airtel_super_app.brand_ui.features.new_sim_offer.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ChainStyle
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import com.evnorex.robi_airtel_super_app.brand_ui.R

/**
 * Content of the chest graphic's ConstraintLayout: the green bars above and below the chest,
 * the chest itself with its date label, and the icon for the current [state].
 */
@Composable
private fun ConstraintLayoutScope.ChestGraphicConstraintLayout(
    density: Density,
    onTopMarginMeasured: ((Dp) -> Unit)?,
    topDeactive: Boolean,
    state: ChestState,
    outerBorderColor: Color,
    innerBorderColor: Color,
    backgroundColor: Color,
    date: String,
) {
    // The eight references cover every child; LOCKED and CLAIM_MISSED both use iconRef, and only
    // one of them is composed in a call because their conditions exclude each other.
    val (barTop, chestBarTop, anchor, dateRef, unlockedIconRef, chestRef, iconRef, claimedRef) = createRefs()
    // The packed chain with bias 0.5 centres the chest border and the date label as one group in
    // the parent's height; both green bars size themselves from where this group lands.
    createVerticalChain(anchor, dateRef, chainStyle = ChainStyle.Packed(0.5f))

    // The bars are emitted first, so the chest, label and icons drawn later appear on top of them.
    NewSimGreenBar(
        modifier = Modifier
            .width(ChestLayoutDimensions.chestOffset)
            .constrainAs(barTop) {
                start.linkTo(parent.start)
                top.linkTo(parent.top)
                bottom.linkTo(anchor.top)
                end.linkTo(parent.end)
                // Height fills the space between the parent's top and the chest border's top, so
                // the bar stretches from the top edge down to the chest.
                height = Dimension.fillToConstraints
            }.onGloballyPositioned {
                // The measured pixel height is turned into dp with the given density; for example,
                // 150 px at density 2.0 gives 75.dp. This runs on every layout pass that
                // repositions the bar, so the caller can receive the value more than once. A null
                // callback skips it.
                onTopMarginMeasured?.invoke(
                    with(density) { it.size.height.toDp() },
                )
            },
        topDeactive,
    )

    // The lower bar runs from the chest border's bottom to the parent's bottom, so it also passes
    // behind the date label. Its flag is true for UNLOCKED, CLAIMED and CLAIM_MISSED, and false
    // for any other state such as LOCKED.
    NewSimGreenBar(
        modifier = Modifier
            .width(ChestLayoutDimensions.chestOffset)
            .constrainAs(chestBarTop) {
                start.linkTo(parent.start)
                top.linkTo(anchor.bottom)
                bottom.linkTo(parent.bottom)
                end.linkTo(parent.end)
                height = Dimension.fillToConstraints
            },
        state == ChestState.UNLOCKED || state == ChestState.CLAIMED ||
            state == ChestState.CLAIM_MISSED,
    )

    ChestBorder(
        outerBorderColor = outerBorderColor,
        innerBorderColor = innerBorderColor,
        backgroundColor = backgroundColor,
        modifier = Modifier.constrainAs(anchor) {
            start.linkTo(parent.start)
            end.linkTo(parent.end)
        },
    )

    DateLabel(
        date = date,
        state = state,
        modifier =
            Modifier.constrainAs(dateRef) {
                // The margin sets the gap inside the packed chain between the chest border and the
                // date label.
                top.linkTo(anchor.bottom, margin = ChestLayoutDimensions.chestSpacing)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
            },
    )

    // The unlocked image is 127dp wide, centred horizontally on the chest border and aligned with
    // its top.
    if (state == ChestState.UNLOCKED) {
        Image(
            painter = painterResource(R.drawable.unlocked_icon),
            contentDescription = null,
            modifier =
                Modifier
                    .width(127.dp)
                    .constrainAs(unlockedIconRef) {
                        start.linkTo(anchor.start)
                        top.linkTo(anchor.top)
                        end.linkTo(anchor.end)
                    },
            contentScale = ContentScale.FillWidth,
        )
    }

    // LOCKED and CLAIM_MISSED use the gift box, sized by a 44dp height with an 8dp start margin.
    // Every other state uses a chest image sized by a 40dp width. In both cases the bottom links
    // to the date label's top, which centres the image between the border's top and the label.
    when (state) {
        ChestState.CLAIM_MISSED, ChestState.LOCKED -> {
            Image(
                painter = painterResource(R.drawable.ic_new_sim_gift_box),
                modifier =
                    Modifier
                        .height(44.dp)
                        .constrainAs(chestRef) {
                            start.linkTo(anchor.start, margin = 8.dp)
                            top.linkTo(anchor.top)
                            end.linkTo(anchor.end)
                            bottom.linkTo(dateRef.top)
                        },
                contentDescription = "Treasure chest",
                contentScale = ContentScale.FillHeight,
            )
        }

        else -> {
            val chestDrawable =
                when (state) {
                    // Only CLAIMED gets the active chest; UNLOCKED and any other state fall
                    // through to the inactive drawable.
                    ChestState.CLAIMED -> R.drawable.chest_new_sim_active
                    else -> R.drawable.chest_new_sim_inactive
                }
            Image(
                painter = painterResource(chestDrawable),
                contentDescription = "Treasure chest",
                modifier =
                    Modifier
                        .width(40.dp)
                        .constrainAs(chestRef) {
                            start.linkTo(anchor.start)
                            top.linkTo(anchor.top)
                            end.linkTo(anchor.end)
                            bottom.linkTo(dateRef.top)
                        },
                contentScale = ContentScale.FillWidth,
            )
        }
    }

    if (state == ChestState.LOCKED) {
        Image(
            painter = painterResource(R.drawable.lock_new_sim),
            contentDescription = "Locked",
            modifier =
                Modifier
                    .size(24.dp)
                    .constrainAs(iconRef) {
                        // The 24dp lock sits at the centre of the chest border.
                        centerHorizontallyTo(anchor)
                        centerVerticallyTo(anchor)
                    },
        )
    }
    if (state == ChestState.CLAIM_MISSED) {
        Image(
            painter = painterResource(R.drawable.claim_missed_new_sim),
            contentDescription = "Claim Missed",
            modifier =
                Modifier
                    .size(36.dp)
                    .constrainAs(iconRef) {
                        // The missed mark is centred across the whole parent and sits 4dp above
                        // the border's bottom edge.
                        bottom.linkTo(anchor.bottom, margin = 4.dp)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    },
        )
    }
    if (state == ChestState.CLAIMED) {
        Image(
            painter = painterResource(R.drawable.claimed_tick),
            contentDescription = "Claimed",
            modifier =
                Modifier
                    .size(32.dp)
                    .constrainAs(claimedRef) {
                        // The claimed tick has its own reference, and sits 8dp above the border's
                        // bottom, centred across the parent.
                        bottom.linkTo(anchor.bottom, margin = 8.dp)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    },
        )
    }
}
