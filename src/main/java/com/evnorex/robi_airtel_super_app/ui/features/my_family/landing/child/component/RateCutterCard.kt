/*
 * Shows a card with two bulleted lines describing a rate cutter offer: its data volume and its
 * validity. RateCutterCard builds each line as an AnnotatedString that pairs a regular-weight
 * label with a bold value, then passes it to BulletText, which puts a bullet glyph in front of it.
 * All colors come from theme functions, so the card follows the active theme.
 */
package com.evnorex.robi_airtel_super_app.ui.features.my_family.landing.child.component

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import com.evnorex.robi_airtel_super_app.ui.theme.labelTextStyle
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.primaryColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.rowColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.textColor
import com.evnorex.robi_airtel_super_app.ui.components.secondaryTextStyle
import com.evnorex.robi_airtel_super_app.ui.features.my_family.landing.child.uimodel.RateCutterUiModel
import com.evnorex.robi_airtel_super_app.ui.theme.pickByTheme
import com.evnorex.robi_airtel_super_app.ui.theme.textSm
import com.evnorex.robi_airtel_super_app.ui.theme.textSmBold
import com.evnorex.robi_airtel_super_app.ui.ui_utils.shadow

@Composable
fun RateCutterCard(
    rateCutterUiModel: RateCutterUiModel,
) {
    Card(
        modifier = Modifier
            .shadow(pickByTheme(Color(0x1AB4B4B4), Color.Transparent))
            .fillMaxWidth()
            .wrapContentHeight(),
        shape = RoundedCornerShape(8.dp),
        colors = CardDefaults.cardColors(containerColor = primaryColor())
    ) {
        Column(
            modifier = Modifier.padding(start = 16.dp, top = 24.dp, end = 40.dp, bottom = 24.dp)
        ) {
            // The line reads as label, then a space and the volume in bold, then the unit string
            // appended directly after the volume.
            val bullet1 = buildAnnotatedString {
                withStyle(
                    MaterialTheme.labelTextStyle().toSpanStyle().copy(color = textColor())
                ) {
                    append(stringResource(id = R.string.rate_cutter_volume_label))
                }
                withStyle(MaterialTheme.typography.textSmBold.copy(color = textColor()).toSpanStyle()) {
                    // The leading space keeps the bold value from running into the label; the unit
                    // on the next append gets no separator unless the resource string contains
                    // one.
                    append(" " + rateCutterUiModel.volume)
                }
                withStyle(MaterialTheme.typography.textSm.copy(color = textColor()).toSpanStyle()) {
                    append(stringResource(id = R.string.mb))
                }
            }

            BulletText(bullet1)

            Spacer(modifier = Modifier.height(5.dp))

            val bullet2 = buildAnnotatedString {
                withStyle(
                    MaterialTheme.typography.textSm.toSpanStyle().copy(color = textColor())
                ) {
                    append(stringResource(id = R.string.rate_cutter_validity))
                }
                withStyle(MaterialTheme.typography.textSmBold.copy(color = textColor()).toSpanStyle()) {
                    // The validity text comes entirely from formatValidity on the model, so any
                    // change to its wording or format belongs there, not here.
                    append(" " + rateCutterUiModel.formatValidity())
                }
            }

            BulletText(bullet2)
        }
    }
}

@Composable
fun BulletText(string: AnnotatedString) {
    // Vertical centering keeps the bullet level with the text while the text fits on one line; if
    // it wraps, the bullet sits at the middle of the block.
    Row(verticalAlignment = Alignment.CenterVertically) {
        Text("•")
        Spacer(modifier = Modifier.width(8.dp))
        // Span styles in the AnnotatedString take precedence over this base color, and every span
        // here sets textColor, so rowColor only shows on text outside those spans.
        Text(
            text = string,
            color = rowColor(),
            style = MaterialTheme.secondaryTextStyle()
        )
    }
}
