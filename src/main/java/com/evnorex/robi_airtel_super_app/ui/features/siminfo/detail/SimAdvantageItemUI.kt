/*
 * Draws one advantage entry as a row: an icon on the left, and beside it a column with a title
 * above a description, all taken from a SimAdvantageUiModel. SimAdvantageItem arranges the pieces
 * and the gaps, and each helper fixes one piece's size, text style and color.
 */
package com.evnorex.robi_airtel_super_app.ui.features.siminfo.detail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp

import com.evnorex.robi_airtel_super_app.brand_ui.theme.hintColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.rowColor
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Images
import com.evnorex.robi_airtel_super_app.ui.components.headlineTextStyle
import com.evnorex.robi_airtel_super_app.ui.components.secondaryTextStyle
import com.evnorex.robi_airtel_super_app.ui.features.siminfo.detail.uimodel.SimAdvantageUiModel
import com.evnorex.robi_airtel_super_app.ui.ui_utils.ToComposable

@Composable
fun SimAdvantageItem(simAdvantageUiModel: SimAdvantageUiModel) {
    // The row has no size modifier, so it wraps its content. The icon is centered vertically
    // against the combined height of the title and description.
    Row(
        modifier = Modifier,
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        SimAdvantageImage(simAdvantageUiModel.res)

        // This 20dp gap separates the 24dp icon from the text column.
        Spacer(modifier = Modifier.width(20.dp))

        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            SimAdvantageTitle(simAdvantageUiModel.title)
            Spacer(modifier = Modifier.height(8.dp))
            SimAdvantageDescription(simAdvantageUiModel.description)
        }
    }
}

@Composable
fun SimAdvantageImage(images: Images?) {
    // The icon is bounded to a 24dp square and scaled with ContentScale.Fit, so the whole image
    // stays visible.
    ToComposable(
        images = images,
        modifier = Modifier.size(24.dp),
        contentScale = ContentScale.Fit
    )
}

@Composable
fun SimAdvantageTitle(title: String) {
    Text(
        text = title,
        style = MaterialTheme.headlineTextStyle(),
        color = hintColor()
    )
}

@Composable
fun SimAdvantageDescription(description: String) {
    // The description is capped at two lines and, with no overflow argument, extra text is
    // clipped. The title above has no cap and can wrap freely.
    Text(
        text = description,
        style = MaterialTheme.secondaryTextStyle(),
        color = rowColor(),
        maxLines = 2
    )
}
