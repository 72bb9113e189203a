/*
 * Draws one timing cell as a fixed-height column split into two equal halves by a thin divider.
 * The upper half shows the item's icon and title. The lower half shows its time and a sound icon,
 * and tapping that half passes the item to onSoundClick. A null item still renders, with a
 * fallback icon, empty texts, the off sound icon and taps that do nothing.
 */
package net.solroza.robisc.ui.dashboard.home.view_holder.namaz_timing

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import net.solroza.airtelsc.R
import net.solroza.airtelsc.utils.AppFonts

/**
 * Holds no state of its own, so the sound icon changes only when the caller recomposes this widget
 * with an item whose isSoundOn has changed.
 */
@Composable
fun NamazTimingItemWidget(
    item: NamazTimingItem?,
    onSoundClick: (NamazTimingItem) -> Unit
) {

    val appFonts = AppFonts

    // The 0.5 dp divider takes its height first, and the two weight(1f) boxes share the rest, so
    // each half gets (110 - 0.5) / 2 = 54.75 dp.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .height(110.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        Box(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth()
                .background(color = Color.Transparent)
                .align(Alignment.CenterHorizontally)
        ) {
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {

                // Falls back to the fajr drawable when the item is null or its icon is null, so
                // painterResource always receives an id.
                val drawable = item?.icon ?: R.drawable.ic_namaz_time_fazr
                Image(
                    painter = painterResource(id = drawable),
                    contentDescription = "",
                    modifier = Modifier.size(16.dp),
                    contentScale = ContentScale.Inside
                )

                // The weighted spacer pushes the title to the bottom of the upper half, just above
                // the 6 dp gap that separates it from the divider.
                Spacer(modifier = Modifier.fillMaxWidth().weight(1f))

                // A single line keeps a long title from wrapping, because the cell's height is
                // fixed and extra lines would not fit.
                Text(
                    item?.title ?: "",
                    maxLines = 1,
                    style = TextStyle(
                        fontFamily = appFonts.regular,
                        fontWeight = FontWeight.Normal,
                        fontSize = 12.sp,
                        color = Color(0xFF364152)
                    )
                )

                Spacer(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(6.dp)
                )

            }
        }

        Box(
            modifier = Modifier
                .height(0.5.dp)
                .fillMaxWidth()
                .background(color = Color(0xFFE3E8EF))
        )

        Box(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth()
                .background(color = Color.Transparent)
        ) {

            // Making the whole lower column clickable gives the full half as the tap target, not
            // just the small sound icon.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .clickable { item?.let { onSoundClick(it) } },
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {

                // Mirrors the 6 dp gap in the upper half, so the title and the time sit the same
                // distance from the divider.
                Spacer(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(6.dp)
                )

                Text(
                    text = item?.time ?: "",
                    style = TextStyle(
                        fontFamily = appFonts.regular,
                        fontWeight = FontWeight.Bold,
                        fontSize = 12.sp,
                        color = Color(0xFF202939)
                    )
                )

                Spacer(modifier = Modifier.fillMaxWidth().weight(1f))

                // Comparing against true treats a null item the same as sound off, so the off icon
                // is shown in that case.
                val soundIcon = if (true == item?.isSoundOn)
                    R.drawable.azan_sound_on else R.drawable.azan_sound_off

                Image(
                    painter = painterResource(id = soundIcon),
                    contentDescription = "",
                    modifier = Modifier.size(18.dp),
                    contentScale = ContentScale.Inside
                )

            }

        }

    }

}

/**
 * Shows the widget with sample data, with sound on, in the IDE preview.
 */
@AdvancedPreviews
@Composable
fun NamazTimingItemWidgetPreview() {
    NamazTimingItemWidget(
        NamazTimingItem(
            icon = R.drawable.ic_fajr_new,
            title = "Fajr",
            time = "3:45",
            isSoundOn = true
        ),
        onSoundClick = {}
    )
}
