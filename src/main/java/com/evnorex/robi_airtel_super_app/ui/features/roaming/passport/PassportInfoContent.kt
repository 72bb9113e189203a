/*
 * Renders a passport-submission form: a card previewing the chosen passport photo with a delete
 * control, an info hint, and labelled inputs for the passport and NID numbers. PassportInfoContent
 * holds no state of its own. It reads the field values and NID validity from
 * PassportSubmissionUIState and passes each keystroke or delete tap to the caller's callbacks.
 * Typed text therefore only appears once the caller updates the state and recomposes. The private
 * PassportImageCard gets the parsed image URI and the delete callback from PassportInfoContent.
 */
package com.evnorex.robi_airtel_super_app.ui.features.roaming.passport

import android.net.Uri
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.evnorex.robi_airtel_super_app.ui.theme.bodyTextStyle
import com.evnorex.robi_airtel_super_app.ui.theme.labelTextStyle
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.dividerColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.hintColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.iconColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.outlineColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.rowColor
import com.evnorex.robi_airtel_super_app.ui.components.IconText
import com.evnorex.robi_airtel_super_app.ui.components.ImagePosition
import com.evnorex.robi_airtel_super_app.ui.theme.pickByTheme
import com.evnorex.robi_airtel_super_app.ui.theme.textSm
import com.evnorex.robi_airtel_super_app.ui.ui_utils.debouncedClickable
import com.evnorex.robi_airtel_super_app.ui.ui_utils.shadow

/**
 * Stateless form body. The image string is parsed into a Uri for the preview, and every user
 * action is handed back through onPassportChanged, onNidChanged or onDelete without being applied
 * locally.
 */
@Composable
fun PassportInfoContent(
    modifier: Modifier = Modifier,
    image: String,
    state: PassportSubmissionUIState,
    onPassportChanged: (String) -> Unit,
    onNidChanged: (String) -> Unit,
    onDelete: () -> Unit
) {
    // The column fills the available space and scrolls. safeDrawingPadding keeps the content clear
    // of the system bars, display cutouts and the on-screen keyboard, since the safe-drawing
    // insets include the IME.
    LazyColumn(
        modifier = modifier
            .fillMaxWidth()
            .fillMaxHeight()
            .safeDrawingPadding()
    ) {
        // The whole form is one lazy item, so it composes and scrolls as a single block and gains
        // nothing from per-row laziness.
        item {
            // Uri.parse does not check the string, so whatever the caller passes goes straight to
            // the image loader as the model. Tapping the card's trash icon calls onDelete.
            PassportImageCard(Uri.parse(image), onDelete)

            Spacer(Modifier.height(16.dp))
            IconText(
                text = stringResource(R.string.passportIndicateMessage),
                textStyle = MaterialTheme.bodyTextStyle(),
                textColor = colorResource(R.color.grayPrimary),
                iconRes = R.drawable.ic_info,
                iconTint = colorResource(R.color.grayPrimary),
                iconSpacing = 8.dp,
                position = ImagePosition.PREFIX,
                modifier = Modifier.fillMaxWidth()
            )

            Spacer(Modifier.height(4.dp))
            Text(
                text = stringResource(R.string.passportLabelLine),
                modifier = Modifier.padding(start = 22.dp),
                color = rowColor(),
                style = MaterialTheme.typography.textSm
            )

            Spacer(Modifier.height(40.dp))
            // The passport field never shows an error state and is given no length cap.
            // ImeAction.Next offers moving on to the NID field from the keyboard.
            InputTextFieldWithLabel(
                label = stringResource(R.string.passport),
                text = state.passportNumber,
                onValueChange = onPassportChanged,
                isError = false,
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Text,
                    imeAction = ImeAction.Next
                )
            )

            Spacer(Modifier.height(16.dp))
            // The NID field is given a maximum length of 17 and a numeric keyboard. It is flagged
            // as an error whenever state.isValidNid is false, so the caller decides when the value
            // counts as valid. Done ends the two-field keyboard sequence.
            InputTextFieldWithLabel(
                label = stringResource(R.string.nid),
                text = state.nidNumber,
                onValueChange = onNidChanged,
                maxLength = 17,
                isError = !state.isValidNid,
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Number,
                    imeAction = ImeAction.Done
                )
            )

            // Trailing space keeps the last field off the bottom edge when the list is scrolled to
            // its end.
            Spacer(Modifier.height(40.dp))
        }
    }
}

/**
 * Photo preview card. The image sits on the left and a small bordered card with a delete icon sits
 * on the right, pushed apart by SpaceBetween. A tap on that small card invokes onImageClick, which
 * PassportInfoContent binds to onDelete.
 */
@Composable
private fun PassportImageCard(
    uri: Uri,
    onImageClick: () -> Unit
) {
    // The outer card's fill colour comes from pickByTheme choosing between outlineColor and
    // iconColor, with a fixed light stroke border.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(containerColor = pickByTheme(outlineColor(), iconColor())),
        elevation = CardDefaults.cardElevation(),
        border = BorderStroke(1.dp, colorResource(R.color.strokeLight))
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp, vertical = 16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(R.string.photo),
                color = hintColor(),
                style = MaterialTheme.labelTextStyle()
            )
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The preview has a fixed 206 by 120 dp box. Crop scales the image to cover the
                // whole box and trims the overflow, then clip rounds the corners to match the
                // card.
                AsyncImage(
                    model = uri,
                    contentDescription = null,
                    modifier = Modifier
                        .width(206.dp)
                        .height(120.dp)
                        .clip(RoundedCornerShape(12.dp)),
                    contentScale = ContentScale.Crop
                )
                // Only this inner card is clickable, so taps on the photo itself do nothing. The
                // custom shadow colour also varies with the theme through pickByTheme.
                Card(
                    modifier = Modifier
                        .wrapContentWidth()
                        .wrapContentHeight()
                        .shadow(
                            color = pickByTheme(Color(0x1AB4B4B4), Color.White),
                            blurRadius = 20.dp
                        )
                        .debouncedClickable {
                            onImageClick()
                        },
                    shape = RoundedCornerShape(12.dp),
                    colors = CardDefaults.cardColors(containerColor = outlineColor()),
                    elevation = CardDefaults.cardElevation(),
                    border = BorderStroke(1.dp, dividerColor())
                ) {
                    // The icon has no content description, so accessibility services announce no
                    // label for the delete action.
                    Icon(
                        imageVector = Icons.Default.Delete,
                        contentDescription = null,
                        modifier = Modifier.padding(8.dp)
                    )
                }
            }
        }
    }
}
