/*
 * Builds a centered, full-width column for one MyFamilySlider item that stacks its image, title
 * and summary from top to bottom. Each part is drawn only when its field is non-null, so a missing
 * field shortens the page instead of leaving a blank gap.
 */
package com.evnorex.robi_airtel_super_app.ui.features.my_family.landing.newuser

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import com.evnorex.robi_airtel_super_app.brand_ui.theme.hintColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.rowColor
import com.evnorex.robi_airtel_super_app.data.api.dto.response.my_family.slider.MyFamilySlider
import com.evnorex.robi_airtel_super_app.ui.theme.textBaseRegular
import com.evnorex.robi_airtel_super_app.ui.theme.textXlBold
import com.evnorex.robi_airtel_super_app.ui.ui_utils.ToComposable

// Content of a single slider page on the new-user landing screen
internal val sliderItemContent: @Composable (MyFamilySlider) -> Unit = { item ->
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 24.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The image sits in a fixed 110 dp square with FillHeight scaling, so it fills the
        // square's height and keeps its aspect ratio.
        item.images?.let { images ->
            images.ToComposable(
                modifier = Modifier.size(110.dp),
                contentScale = ContentScale.FillHeight
            )
        }
        // The 16 dp top padding is applied even when no image was drawn above the title.
        item.title?.let { title ->
            Text(
                text = title,
                modifier = Modifier.padding(top = 16.dp),
                color = hintColor(),
                style = MaterialTheme.typography.textXlBold
            )
        }
        // The summary keeps an 8 dp gap to whatever is drawn above it.
        item.summary?.let { summary ->
            Text(
                text = summary,
                modifier = Modifier.padding(top = 8.dp),
                color = rowColor(),
                style = MaterialTheme.typography.textBaseRegular
            )
        }
    }
}
