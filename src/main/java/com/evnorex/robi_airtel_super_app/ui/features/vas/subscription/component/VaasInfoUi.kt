/*
 * Builds a compact row with an image thumbnail on the left, a 14 dp gap, and a title stacked over
 * a description. vaasInfoWithImage lays out the row and passes the two strings on to
 * titleAndDescription, which styles them with the theme colors and typography.
 */
package com.evnorex.robi_airtel_super_app.ui.features.vas.subscription.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.evnorex.robi_airtel_super_app.brand_ui.theme.rowColor
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Images
import com.evnorex.robi_airtel_super_app.ui.theme.textMd
import com.evnorex.robi_airtel_super_app.ui.ui_utils.ToComposable
import com.evnorex.robi_airtel_super_app.brand_ui.theme.primaryColor
import com.evnorex.robi_airtel_super_app.ui.theme.displaySm

@Composable
fun titleAndDescription(title:String, description: String) {
    Column(
        verticalArrangement = Arrangement.Top
    ) {
        Text(
            text = title,
            color = primaryColor(),
            style = MaterialTheme.typography.displaySm
        )

        // The description is capped at two lines and ends with an ellipsis, so long text cannot
        // make the row taller, while the title above has no cap and may wrap.
        Text(
            text = description,
            color = rowColor(),
            style = MaterialTheme.typography.textMd,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
        )
    }
}

@Composable
fun vaasInfoWithImage(vaas: String, vaasDescription: String, images: Images?){
    Row(
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {

        // ToComposable is called on the nullable Images, so null is passed straight through, and
        // the 56 dp box with 12 dp rounded corners and Fit scaling keeps any image inside the
        // thumbnail without cropping.
        images.ToComposable(
            modifier = Modifier
                .size(56.dp)
                .clip(RoundedCornerShape(12.dp)),
            contentScale = ContentScale.Fit
        )

        Spacer(modifier = Modifier.width(14.dp))

        // The arguments are positional, so swapping them would give the description the title's
        // style.
        titleAndDescription(vaas, vaasDescription)
    }
}
