/*
 * Builds the passport capture instructions: an outer column holds a card with numbered steps and,
 * 42dp below it, a round camera button with a caption underneath. PassportUploadButton puts the
 * pieces together, PassportInfoCard and PassportHintCard supply the numbered steps inside one
 * outer card, and PassportFetchContent draws the button. Its click is the only callback passed
 * out. None of these composables hold state; they read only theme colors and string resources.
 */
package com.evnorex.robi_airtel_super_app.ui.features.roaming.passport

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.blackColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.iconColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.outlineColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.rowColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.warningColor
import com.evnorex.robi_airtel_super_app.ui.theme.isDarkTheme
import com.evnorex.robi_airtel_super_app.ui.theme.pickByTheme
import com.evnorex.robi_airtel_super_app.ui.theme.textXsLight
import com.evnorex.robi_airtel_super_app.ui.ui_utils.shadow
import com.evnorex.robi_airtel_super_app.ui.ui_utils.debouncedClickable

/**
 * Draws the round camera button and its caption; onClick fires from the card's debouncedClickable,
 * so the whole button area is the tap target.
 */
@Composable
fun PassportFetchContent(
    onClick: () -> Unit
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The 50dp corner radius is more than half of the 48dp wrapped size, and Compose clamps
        // corners to half the shortest side, so the card draws as a circle.
        Card(
            modifier = Modifier
                .wrapContentWidth()
                .wrapContentHeight()
                .shadow(
                    color = pickByTheme(Color(0x1AB4B4B4), Color.Transparent),
                    blurRadius = 20.dp
                )
                .debouncedClickable {
                    onClick()
                },
            shape = RoundedCornerShape(50.dp),
            colors = CardDefaults.cardColors(containerColor = outlineColor()),
            elevation = CardDefaults.cardElevation(defaultElevation = 0.dp)
        ) {
            // The icon box is 48dp, but 12dp of padding on each side leaves the drawn glyph 48 -
            // 2*12 = 24dp wide.
            Icon(
                painter = painterResource(R.drawable.ic_camera_passport),
                contentDescription = stringResource(R.string.jump_to_next_page),
                modifier = Modifier
                    .size(48.dp)
                    .padding(12.dp),
                tint = blackColor()
            )
        }
        // The caption sits 8dp below the button through the column's spacedBy.
        Text(
            text = stringResource(R.string.click_camera),
            color = rowColor(),
            style = MaterialTheme.typography.textXsLight
        )
    }
}


////  ইন্সাট্রাকশন কার্ড এর জন্য  ////
@Composable
fun PassportUploadButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    // Stacks the instruction card above the camera button with 42dp between them, both centered,
    // filling all available width and height.
    Column(
        modifier = modifier.fillMaxWidth().fillMaxHeight(),
        verticalArrangement = Arrangement.spacedBy(42.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Uses the white resource unless isDarkTheme() is true, in which case outlineColor() is
        // used instead.
        val containerColor =
            colorResource(id = R.color.white).let { if (isDarkTheme()) outlineColor() else it }
        Card(
            modifier = Modifier.fillMaxWidth().wrapContentHeight(),
            shape = RoundedCornerShape(12.dp),
            colors = CardDefaults.cardColors(
                containerColor = containerColor
            ),
            elevation = CardDefaults.cardElevation(defaultElevation = 0.dp)
        ) {
            // The 16dp padding and spacing stack the step-one card and the card for steps two and
            // three in one column inside the outer card.
            Column(
                modifier = Modifier.padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                PassportInfoCard()

                PassportHintCard()

            }
        }

        // The camera button comes last, so it appears below the instructions; the caller's onClick
        // is passed through unchanged.
        PassportFetchContent(onClick = onClick)
    }
}


/**
 * Shows step one as a bordered card: a bold number, an 8dp gap and the instruction text,
 * vertically centered in one row.
 */
@Composable
fun PassportInfoCard() {
    // The background comes from pickByTheme over outlineColor() and iconColor(); PassportHintCard
    // repeats the same color, shape and border, so the two cards match.
    val bgColor = pickByTheme(outlineColor(), iconColor())
    val shape = RoundedCornerShape(12.dp)

    Card(
        modifier = Modifier.fillMaxWidth().wrapContentHeight(),
        shape = shape,
        colors = CardDefaults.cardColors(containerColor = bgColor),
        elevation = CardDefaults.cardElevation(defaultElevation = 0.dp),
        border = BorderStroke(1.dp, colorResource(id = R.color.light_bluish_white)),
    ) {
        Row(
            modifier = Modifier.padding(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The step number is a literal, not a resource, so it reads the same in every
            // language.
            Text(
                text = "1",
                style = MaterialTheme.typography.bodySmall,
                fontWeight = FontWeight.Bold
            )
            Spacer(modifier = Modifier.width(8.dp))
            Text(
                text = stringResource(R.string.card_number_and_pages_related_to_card_number),
                style = MaterialTheme.typography.bodySmall,
            )
        }
    }
}



/**
 * Shows steps two and three in one bordered card, each followed by an indented, underlined line in
 * the warning color.
 */
@Composable
fun PassportHintCard() {
    val bgColor = pickByTheme(outlineColor(), iconColor())
    val shape = RoundedCornerShape(12.dp)

    Card(
        modifier = Modifier.fillMaxWidth().wrapContentHeight(),
        shape = shape,
        colors = CardDefaults.cardColors(containerColor = bgColor),
        elevation = CardDefaults.cardElevation(defaultElevation = 0.dp),
        border = BorderStroke(1.dp, colorResource(id = R.color.light_bluish_white)),
    ) {
        Column(
            modifier = Modifier.padding(8.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // Top alignment keeps the number beside the first line when the instruction text
            // wraps.
            Row(verticalAlignment = Alignment.Top) {
                Text("2", fontWeight = FontWeight.ExtraBold, style = MaterialTheme.typography.bodySmall)
                Spacer(modifier = Modifier.width(8.dp))
                Text(
                    text = stringResource(R.string.show_the_page_containing_your_full_name_and_passport_number),
                    style = MaterialTheme.typography.bodySmall,
                )
            }
            // Indented 16dp from the column's start; maxLines = 1 clips any text that would need a
            // second line, such as a longer translation.
            Text(
                modifier = Modifier.padding(start = 16.dp),
                text = stringResource(R.string.click_here_to_see_example),
                color = warningColor(),
                maxLines = 1,
                style = MaterialTheme.typography.bodySmall,
                textDecoration = TextDecoration.Underline
            )
            // Step three repeats step two's row layout: a literal number, an 8dp spacer and
            // wrapping instruction text.
            Row(verticalAlignment = Alignment.Top) {
                Text("3", fontWeight = FontWeight.ExtraBold, style = MaterialTheme.typography.bodySmall)
                Spacer(modifier = Modifier.width(8.dp))
                Text(
                    text = stringResource(R.string.look_directly_at_the_camera_and_center_yourself),
                    style = MaterialTheme.typography.bodySmall,
                )
            }
            // Styled the same as the step-two hint line, so it is likewise limited to a single
            // line.
            Text(
                modifier = Modifier.padding(start = 16.dp),
                text = stringResource(R.string.take_screenshot_if_photo_failed),
                color = warningColor(),
                maxLines = 1,
                style = MaterialTheme.typography.bodySmall,
                textDecoration = TextDecoration.Underline
            )
        }
    }
}
