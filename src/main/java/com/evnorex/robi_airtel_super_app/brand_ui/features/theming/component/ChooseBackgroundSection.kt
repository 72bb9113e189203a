/*
 * Draws a rounded panel that offers two background choices, a system default and a custom one,
 * each shown as a small preview card with a radio mark underneath. ChooseBackgroundSection works
 * out which card is selected by comparing BackgroundHeader names with
 * TopAppBars.defaultBackground, picks the custom card's preview image and sends taps to onSelect.
 * BackgroundOptionCard only draws the preview, title, description and radio, and reports clicks
 * through onClick. No selection state is kept here, so the radio only moves once the caller passes
 * the chosen value back in as selected.
 */
package com.evnorex.robi_airtel_super_app.brand_ui.features.theming.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.components.TopAppBars
import com.evnorex.robi_airtel_super_app.brand_ui.theme.dividerColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.hintColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.outlineColor
import com.evnorex.robi_airtel_super_app.data.model.BackgroundHeader
import com.evnorex.robi_airtel_super_app.ui.theme.pickByTheme
import com.evnorex.robi_airtel_super_app.ui.theme.textLgLight
import com.evnorex.robi_airtel_super_app.ui.theme.textTiny
import com.evnorex.robi_airtel_super_app.ui.theme.textTitle
import com.evnorex.robi_airtel_super_app.ui.ui_utils.debouncedClickable

/**
 * Selection is decided by name alone, so any header whose name differs from the default's counts
 * as the custom choice. Tapping the default card passes TopAppBars.defaultBackground to onSelect.
 * Tapping the custom card always passes customBgFallback, never the header that is currently
 * selected.
 */
@Composable
fun ChooseBackgroundSection(
    selected: BackgroundHeader,
    onSelect: (BackgroundHeader) -> Unit,
    customBgFallback: BackgroundHeader
) {
    // Read once and used both for the name comparisons and for the default card's image; its resId
    // must be non-null, because the default card unwraps it with !!.
    val defaultBackground = TopAppBars.defaultBackground


    // Uses the same outlineColor fill and 16dp rounded shape as the dark mode row, so the settings
    // panels look alike.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(outlineColor(), RoundedCornerShape(16.dp))
            .padding(start = 24.dp, top = 17.dp, end = 24.dp, bottom = 22.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            stringResource(R.string.choose_background),
            color = hintColor(),
            style = MaterialTheme.typography.textLgLight
        )
        Spacer(modifier = Modifier.height(20.dp))

        // IntrinsicSize.Max makes the row as tall as the taller card, and the cards are spread
        // evenly across the full width.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(IntrinsicSize.Max),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.Top
        ) {
            // Default
            BackgroundOptionCard(
                painter = painterResource(defaultBackground.resId!!),
                title = stringResource(R.string.system_default),
                description = stringResource(R.string.sync_your_profile_picture_with_the_robi_app),
                selected = selected.name == defaultBackground.name,
                onClick = { onSelect(TopAppBars.defaultBackground) }
            )

            // Custom
            BackgroundOptionCard(
                painter = if (selected.name != defaultBackground.name) selected.resId?.let {
                    // Custom preview: if the selection is not the default, show the selected
                    // header's image, or no image if its resId is null, with no fallback.
                    // Otherwise show customBgFallback's image if it has one, else null. For
                    // example, with the default selected the fallback image appears, and with a
                    // custom header X selected, X's image appears. A null painter gives an empty
                    // preview area.
                    painterResource(
                        it
                    )
                } else if (customBgFallback.resId != null) painterResource(customBgFallback.resId!!) else null,
                title = stringResource(R.string.custom),
                description = stringResource(R.string.custom_description),
                selected = selected.name != defaultBackground.name,
                onClick = { onSelect(customBgFallback) }
            )
        }
    }
}


/**
 * One selectable option, drawn as a 102dp-wide preview with an overlaid mock screen, followed by a
 * radio icon that reflects selected.
 */
@Composable
fun BackgroundOptionCard(
    painter: Painter?,
    title: String,
    description: String,
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The debounced click sits on the whole column, so tapping the preview, the text or the radio
    // all fire onClick.
    Column(
        modifier = modifier
            .debouncedClickable(onClick = { onClick() }),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Top preview box
        Box(
            modifier = Modifier
                .width(102.dp)
                .clip(RoundedCornerShape(16.dp))
                .border(
                    width = 2.dp,
                    color = pickByTheme(colorResource(R.color.gray_10), dividerColor()),
                    shape = RoundedCornerShape(16.dp)
                ),
            contentAlignment = Alignment.TopStart
        ) {
            if (painter != null) {
                // The image is 60dp tall; the overlay column below starts 48dp down, so its
                // rounded top covers the bottom 12dp of the image.
                Image(
                    painter = painter,
                    contentDescription = null,
                    modifier = Modifier.height(60.dp),
                    contentScale = ContentScale.Crop
                )
            } else {
                // A blank box of the same 60dp height keeps the layout and the overlap unchanged
                // when there is no image.
                Box(
                    modifier = Modifier
                        .height(60.dp)
                )
            }

            // Mock content overlaid on the preview: two small rounded bars, title and description
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 48.dp)
                    .clip(RoundedCornerShape(12.dp))
                    .background(outlineColor(), RectangleShape)
                    .padding(top = 20.dp, bottom = 24.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                // Two small rounded boxes with fixed width and height
                Box(
                    modifier = Modifier
                        .padding(horizontal = 12.dp) // Adds clean separation so it doesn't touch the edges
                        .size(width = 55.dp, height = 6.dp)
                        .background(dividerColor(), RoundedCornerShape(6.dp))
                )

                // Vertical gap between the two placeholder bars.
                Spacer(modifier = Modifier.height(7.dp))


                // The second bar is shorter (39dp against 55dp), so the pair looks like uneven
                // lines of text.
                Box(
                    modifier = Modifier
                        .padding(horizontal = 12.dp) // Makes sure the box has some space from the side edges
                        .size(width = 39.dp, height = 6.dp) // Consistent dimensions for the small boxes
                        .background(dividerColor(), RoundedCornerShape(6.dp)) // Adds rounded corners
                )

                // Spacer between boxes and the rest of the content
                Spacer(modifier = Modifier.height(18.dp))

                // Title under preview
                Text(
                    text = title,
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    color = hintColor(),
                    style = MaterialTheme.typography.textTitle
                )

                // Description below title
                Spacer(modifier = Modifier.height(8.dp))
                // minLines and maxLines are both 2, so the description always takes exactly two
                // lines and both cards keep the same height; longer text ends with an ellipsis.
                // The font size is forced to 8sp over textTiny's size.
                Text(
                    text = description,
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    color = hintColor(),
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    style =
                        MaterialTheme.typography.textTiny.copy(fontSize = 8.sp),

                    maxLines = 2,
                    minLines = 2
                )
            }
        }

        // Gap between the preview box and the radio icon.
        Spacer(modifier = Modifier.height(20.dp))

        // Only the icon and its tint change: emerald when selected, gray otherwise.
        // contentDescription is null, so the radio has no spoken label of its own.
        if (selected) {
            // Selected state: the selected radio outline tinted emerald_50.
            Image(
                painter = painterResource(R.drawable.ic_radio_1_selected_outline),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                colorFilter = ColorFilter.tint(colorResource(R.color.emerald_50))
            )
        } else {
            // Unselected state: the unselected radio outline tinted gray_40.
            Image(
                painter = painterResource(R.drawable.ic_radio_1_unselected_outline),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                colorFilter = ColorFilter.tint(colorResource(R.color.gray_40))
            )
        }
    }
}
