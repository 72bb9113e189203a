/*
 * Draws a rounded card with a background image behind a row. The left side of the row shows the
 * contact's photo, name and number, and the right side shows a points line and a title. Every
 * value comes from one ProfileHeaderUiModel. The contact and the points are nullable, and any
 * missing piece becomes an empty string or an omitted line instead of an error. The composable
 * holds no state of its own, and the card's height follows its tallest content.
 */
package com.evnorex.robi_airtel_super_app.ui.features.robi_elite.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.evnorex.robi_airtel_super_app.ui.theme.bodyTextStyle
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.ui.components.ProfileImage
import com.evnorex.robi_airtel_super_app.ui.components.captionTextStyle
import com.evnorex.robi_airtel_super_app.ui.features.robi_elite.model.ProfileHeaderUiModel
import com.evnorex.robi_airtel_super_app.ui.theme.textSmLight
import com.evnorex.robi_airtel_super_app.ui.theme.textXs
import com.evnorex.robi_airtel_super_app.ui.ui_utils.ToComposable
import com.evnorex.robi_airtel_super_app.ui.ui_utils.localizeComposable

/**
 * There is no default for modifier, so every caller must pass one, even if it is just Modifier.
 */
@Composable
internal fun ProfileHeader(
    data: ProfileHeaderUiModel,
    modifier: Modifier
) {
    // When contact is null, the photo gets an empty URI, the name line is skipped and the number
    // text is empty.
    val contact = data.contact

    // Clipping comes before the height so the stretched background image is cut to the 16dp
    // corners. IntrinsicSize.Max sizes the Box to the Row's intrinsic height, so the image's
    // fillMaxSize matches the content rather than expanding to whatever height the parent allows.
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(16.dp))
            .height(IntrinsicSize.Max)
    ) {
        // The image is declared first because Box stacks its children in order, which puts it
        // beneath the Row. FillBounds stretches it to the card and ignores its aspect ratio.
        data.backgroundImage.ToComposable(Modifier.fillMaxSize(), contentScale = ContentScale.FillBounds)
        // The left Column's weight(1f) gives it the width left over after the 40dp photo, the 12dp
        // spacer and the right column. A long name is therefore ellipsized on one line instead of
        // pushing the points off the card.
        Row(
            modifier = Modifier
                .padding(horizontal = 20.dp, vertical = 16.dp),
            verticalAlignment = Alignment.CenterVertically,
            content = {
                ProfileImage(
                    profilePictureUri = contact?.photoUri.orEmpty(),
                    modifier = Modifier
                        .size(40.dp)
                        .clip(CircleShape)
                )
                Spacer(modifier = Modifier.width(12.dp))
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.Center
                ) {
                    // The name, with its 4dp bottom padding, is emitted only when non-empty, so a
                    // missing name leaves no blank gap above the number.
                    if (!contact?.name.isNullOrEmpty()) {
                        Text(
                            modifier = Modifier
                                .padding(bottom = 4.dp),
                            text = contact?.name.orEmpty(),
                            color = colorResource(R.color.on_primary_common_white_color),
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis,
                            style = MaterialTheme.captionTextStyle()
                        )
                    }
                    // The number is always emitted, even as an empty string, so the left column
                    // keeps one text line when the contact is absent.
                    Text(
                        text = contact?.number?.localizeComposable().orEmpty(),
                        color = colorResource(R.color.on_primary_common_white_color),
                        style = MaterialTheme.bodyTextStyle()
                    )
                }
                Column(
                    horizontalAlignment = Alignment.End,
                    verticalArrangement = Arrangement.spacedBy(4.dp, Alignment.CenterVertically)
                ) {
                    // With points of 1200, "1200" is passed through localizeComposable and then
                    // inserted into the your_points_formatted string. When points is null, the
                    // line is not drawn at all.
                    data.points?.let { points ->
                        Text(
                            text = stringResource(
                                R.string.your_points_formatted,
                                points.toString().localizeComposable()
                            ),
                            color = colorResource(R.color.on_primary_common_white_color),
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis,
                            style = MaterialTheme.typography.textSmLight
                        )
                    }
                    // The title has no maxLines, so it can wrap onto several lines.
                    Text(
                        text = data.title,
                        color = colorResource(R.color.on_primary_common_white_color),
                        style = MaterialTheme.typography.textXs
                    )
                }
            }
        )
    }
}

/**
 * lazy defers building EliteSectionProvider(4) until previewHolder is first read.
 */
private val previewHolder = lazy { EliteSectionProvider(4) }
