/*
 * Draws one chest tile whose colours and claim button depend on a ChestState. ChestGraphic picks
 * three colours from the state and passes them to ChestBorderBox, which paints a fixed-size
 * rounded frame with two layers. ChestGraphic then overlays a Claim button, shown only for
 * UNLOCKED, and a date label. Both are anchored to the frame's bottom edge through
 * ConstraintLayout references. Neither function keeps state: a tap just reports the current state
 * through onClick, and all sizes and offsets come from ChestLayoutDimensions.
 */
package com.evnorex.robi_airtel_super_app.brand_ui.features.new_sim_offer.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension

/**
 * Paints the outer layer in borderColor at an 8dp radius. The uneven padding leaves a 1dp rim on
 * the sides and top and a 2dp rim at the bottom, so the inner box sits slightly above centre. The
 * inner Box is linked to all four parent edges with fillToConstraints, so it fills exactly the
 * padded area. Its 7dp radius, one less than the outer 8dp, keeps its corners following the outer
 * curve. The Box has no children.
 */
@Composable
fun ChestBorderBox(
    borderColor: Color,
    innerBorderColor: Color,
    backgroundColor: Color,
    modifier: Modifier,
) {
    ConstraintLayout(
        modifier = modifier
            .size(ChestLayoutDimensions.ChestSize)
            .background(borderColor, RoundedCornerShape(8.dp))
            .padding(start = 1.dp, top = 1.dp, end = 1.dp, bottom = 2.dp)
    ) {
        val innerBox = createRef()

        Box(
            modifier = Modifier
                .constrainAs(innerBox) {
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    width = Dimension.fillToConstraints
                    height = Dimension.fillToConstraints
                }
                .border(3.dp, innerBorderColor, RoundedCornerShape(7.dp, 7.dp, 7.dp, 7.dp))
                .background(backgroundColor, RoundedCornerShape(7.dp, 7.dp, 7.dp, 7.dp))
                .padding(8.dp),
            contentAlignment = Alignment.Center
        ) {}
    }
}

@Composable
fun ChestGraphic(
    date: String,
    state: ChestState,
    enabled: Boolean,
    modifier: Modifier,
    onClick: (ChestState) -> Unit,
) {
    // LOCKED and CLAIM_MISSED share the same grey values in all three tables. UNLOCKED and CLAIMED
    // share the green background and border and differ only in textColor. Because none of these
    // when expressions has an else branch, adding a ChestState value stops them compiling until
    // each is extended.
    val backgroundColor = when (state) {
        ChestState.LOCKED -> Color(0xFF959595)
        ChestState.UNLOCKED -> Color(0xFF79BF00)
        ChestState.CLAIMED -> Color(0xFF79BF00)
        ChestState.CLAIM_MISSED -> Color(0xFF959595)
    }

    val textColor = when (state) {
        ChestState.LOCKED -> Color(0xFFD5D5D5)
        ChestState.UNLOCKED -> Color(0xFFE4FCBC)
        ChestState.CLAIMED -> Color(0xFFF9FFEF)
        ChestState.CLAIM_MISSED -> Color(0xFFD5D5D5)
    }

    val borderColor = when (state) {
        ChestState.LOCKED -> Color(0xFF696969)
        ChestState.UNLOCKED -> Color(0xFF87CC00)
        ChestState.CLAIMED -> Color(0xFF87CC00)
        ChestState.CLAIM_MISSED -> Color(0xFF696969)
    }

    val density = LocalDensity.current

    ConstraintLayout(modifier = modifier) {
        val (chestContainer, claimBtn, dateText) = createRefs()
        val dim = ChestLayoutDimensions

        // These arguments are positional, so backgroundColor becomes the outer fill, borderColor
        // the inner stroke, and textColor the inner fill.
        ChestBorderBox(
            backgroundColor,
            borderColor,
            textColor,
            modifier = Modifier.constrainAs(chestContainer) {
                start.linkTo(parent.start)
                top.linkTo(parent.top)
                end.linkTo(parent.end)
                bottom.linkTo(parent.bottom)
                width = Dimension.wrapContent
                height = Dimension.wrapContent
            },
        )

        // The button exists only for UNLOCKED, so onClick always receives UNLOCKED. The enabled
        // flag affects nothing else in this tile.
        if (state == ChestState.UNLOCKED) {
            Button(
                onClick = { onClick(state) },
                enabled = enabled,
                modifier = Modifier.constrainAs(claimBtn) {
                    // Equal start and end margins centre the button horizontally inside the chest.
                    // The bottom margin lifts it above the chest's bottom edge.
                    start.linkTo(chestContainer.start, margin = dim.claimButtonOffsetX.dp)
                    end.linkTo(chestContainer.end, margin = dim.claimButtonOffsetX.dp)
                    bottom.linkTo(chestContainer.bottom, margin = dim.claimButtonOffsetY.dp)
                    width = Dimension.wrapContent
                    height = Dimension.wrapContent
                }
                    .height(dim.claimButtonHeight)
                    .widthIn(min = dim.claimButtonMinWidth),
                colors = ButtonDefaults.buttonColors(
                    containerColor = Color(0xFFED3224),
                    contentColor = Color.White,
                ),
                shape = RoundedCornerShape(dim.claimButtonHeight / 2),
                contentPadding = PaddingValues(horizontal = 8.dp, vertical = 2.dp),
            ) {
                Text(
                    text = "Claim",
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold,
                )
            }
        }

        // The date is composed last, so it draws over the chest and button where they overlap. It
        // is centred horizontally and raised from the chest's bottom by dateTextOffsetY.
        Text(
            text = date,
            // Sized in dp so the label does not grow with the system font scale
            fontSize = with(density) { 12.dp.toSp() },
            fontWeight = FontWeight.SemiBold,
            color = Color.Black,
            modifier = Modifier.constrainAs(dateText) {
                start.linkTo(chestContainer.start)
                end.linkTo(chestContainer.end)
                bottom.linkTo(chestContainer.bottom, margin = dim.dateTextOffsetY.dp)
                width = Dimension.wrapContent
            },
            textAlign = TextAlign.Center,
        )
    }
}
