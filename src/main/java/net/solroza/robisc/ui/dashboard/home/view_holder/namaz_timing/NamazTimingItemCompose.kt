/*
 * Shows the NamazTimingItem entries of a NamazTimingState as one white strip, 110dp high, with the
 * items side by side and sharing the width equally. A narrow separator column sits between each
 * pair of neighbouring items. The onSoundClick callback is not used here; it is passed unchanged
 * to NamazTimingItemWidget for every item, so the caller decides how clicks are handled. A preview
 * function builds sample items.
 */
package net.solroza.robisc.ui.dashboard.home.view_holder.namaz_timing

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import net.solroza.airtelsc.R

@Composable
fun NamazTimingComposeScreen(
    model: NamazTimingState,
    onSoundClick: (NamazTimingItem) -> Unit
) {
    val namazItemList = model.items

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(110.dp)
            .background(Color.White)
    ) {

        Row(
            modifier = Modifier
                .wrapContentHeight()
                .fillMaxWidth()
        ) {

            // Each item box has weight 1, so the items share whatever width is left after the
            // fixed 25dp separators. For example, five items have four separators taking 100dp,
            // and the rest of the width is split into five equal parts.
            namazItemList.forEachIndexed { index, item ->

                Box(
                    modifier = Modifier.weight(1F),
                    contentAlignment = Alignment.Center
                ) {
                    NamazTimingItemWidget(item, onSoundClick)
                }

                // A separator is added after every item except the last, so a list of n items gets
                // n − 1 separators. A single item gets none, and an empty list leaves only the
                // empty white box.
                if (index != namazItemList.size - 1) {
                    Box(
                        modifier = Modifier
                            .width(25.dp)
                            .fillMaxHeight()
                    ) {
                        NamazTimingItemSpaceWidget()
                    }
                }
            }
        }
    }
}

@Preview
@Composable
fun NamazTimingComposeScreenPreview() {
    val namazItemList = listOf(
        NamazTimingItem(
            active = true,
            icon = R.drawable.ic_sunrise,
            namazDisplayName = "Fajr",
            time = "3:45"
        ),
        NamazTimingItem(
            active = true,
            icon = R.drawable.ic_sunrise,
            namazDisplayName = "Duhr",
            time = "11:55",
        ),
        NamazTimingItem(
            active = true,
            icon = R.drawable.ic_sunrise,
            namazDisplayName = "Asr",
            time = "3:17"
        ),
        NamazTimingItem(
            active = true,
            icon = R.drawable.ic_sunrise,
            namazDisplayName = "Magrib",
            time = "6:38"
        ),
        NamazTimingItem(
            active = true,
            icon = R.drawable.ic_sunrise,
            namazDisplayName = "Isha",
            time = "8:08"
        )
    )
}
