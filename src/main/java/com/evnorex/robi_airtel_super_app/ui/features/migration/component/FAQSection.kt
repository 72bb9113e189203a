/*
 * Renders an FAQ accordion and a shimmer placeholder with Compose. FAQList holds the index of the
 * single open question and gives each FAQItem an expanded flag plus a click callback that toggles
 * that index. FAQItem keeps no open state of its own; it only animates its chevron and shows or
 * hides the answer from that flag. FAQLoading mirrors the same header-then-rows layout with
 * shimmer blocks.
 */
package com.evnorex.robi_airtel_super_app.ui.features.migration.component

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.hintColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.outlineColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.rowColor
import com.evnorex.robi_airtel_super_app.ui.features.account_details.component.ShimmerBlock
import com.evnorex.robi_airtel_super_app.ui.features.migration.model.FAQUiModel
import com.evnorex.robi_airtel_super_app.ui.theme.pickByTheme
import com.evnorex.robi_airtel_super_app.ui.ui_model.ImmutableList

/**
 * The caller owns expanded and must change it in onClick, otherwise tapping the title has no
 * visible effect.
 */
@Composable
fun FAQItem(
    faq: FAQUiModel,
    expanded: Boolean,
    onClick: () -> Unit
) {
    Column(
        modifier = Modifier
            .clip(RoundedCornerShape(16.dp))
            .background(outlineColor())
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // remember keyed on expanded rebuilds the derived value when the flag changes, giving a
        // target of 180 degrees when open and 0 when closed; animateFloatAsState then eases the
        // angle between them so the chevron turns over instead of jumping.
        val targetRotation by remember(expanded) {
            derivedStateOf { if (expanded) 180f else 0f }
        }
        val rotationAngle by animateFloatAsState(
            targetValue = targetRotation,
            label = "icon-rotation"
        )

        // Only the title row reacts to taps, and passing a null indication turns off the press
        // ripple; tapping the answer text does not collapse it.
        Row(
            modifier = Modifier.fillMaxWidth(1f)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null
                ) { onClick.invoke() },
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the title whatever width the icon leaves, so long titles wrap and
            // the chevron stays at the right edge.
            Text(
                text = faq.title,
                modifier = Modifier.weight(1f),
                style = MaterialTheme.typography.bodyLarge,
                color = hintColor()
            )
            // pickByTheme chooses the tint between a fixed color and rowColor depending on the
            // active theme.
            Icon(
                painter = painterResource(R.drawable.ic_chevron_down),
                contentDescription = null,
                modifier = Modifier
                    .size(24.dp)
                    .rotate(rotationAngle),
                tint = pickByTheme(
                    Color(0xFF7D89B0),
                    rowColor()
                )
            )
        }
        // The spacer sits inside the animated block, so the 24 dp gap appears and disappears
        // together with the answer instead of staying under a collapsed item.
        AnimatedVisibility(
            visible = expanded
        ) {
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Spacer(Modifier.height(24.dp))
                Text(
                    text = faq.description,
                    style = MaterialTheme.typography.bodyMedium,
                    color = rowColor()
                )
            }
        }
    }
}

@Composable
fun FAQList(
    faqList: ImmutableList<FAQUiModel>
) {
    // The header, spacer and column are emitted as siblings without a wrapping layout, so how they
    // stack depends on the parent that calls FAQList.
    Text(
        text = stringResource(R.string.faq_header),
        style = MaterialTheme.typography.titleMedium,
        color = hintColor()
    )
    Spacer(Modifier.height(19.dp))
    // -1 means no question is open; forEachIndexed never yields a negative index, so it matches no
    // item. The selection survives recomposition but resets when FAQList leaves the composition.
    val selectedQuestion = remember { mutableIntStateOf(-1) }
    Column(
        verticalArrangement = Arrangement.spacedBy(20.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Example: with nothing open, tapping item 2 sets the index to 2; tapping item 0 then sets
        // it to 0, closing item 2, so at most one answer is shown; tapping item 0 again sets it
        // back to -1.
        faqList.value.forEachIndexed { index, it ->
            FAQItem(
                faq = it,
                expanded = index == selectedQuestion.intValue,
                onClick = {
                    selectedQuestion.intValue = if (index != selectedQuestion.intValue)
                        index
                    else
                        -1
                }
            )
        }
    }
}

@Composable
fun FAQLoading(
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier.fillMaxWidth(1f),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        ShimmerBlock(
            height = 16
        )
        Spacer(Modifier.height(19.dp))
        Column(
            modifier = Modifier
                .background(outlineColor()),
            verticalArrangement = Arrangement.spacedBy(20.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Three fixed placeholder rows stand in for questions, each with a text-height bar and
            // a square block where the chevron would be.
            repeat(3) {
                Row(
                    modifier = Modifier.fillMaxWidth(1f),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    ShimmerBlock(
                        height = 14
                    )
                    ShimmerBlock(
                        width = 16,
                        height = 16
                    )
                }
            }
        }
    }
}
