/*
 * Draws one contact-list row in Compose. ContactRow puts an avatar loaded by Coil, a details
 * column (name, phone number, expiry date) and, for contacts that are not the owner, a tappable
 * status icon into one row. Taps on the row and taps on the icon go through debouncedClickable to
 * two separate callbacks, and both receive the same ContactUiModel. The owner badge is a pill
 * drawn by a shared lambda in ContactItemUiKt and shown or hidden with AnimatedVisibility. The
 * model's status and its isExpired() result decide which icon appears and whether the expiry label
 * shows.
 */
package com.evnorex.robi_airtel_super_app.ui.features.my_family.landing.parant.manage.item

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.ui.theme.isDarkTheme
import com.evnorex.robi_airtel_super_app.ui.theme.textXsMedium
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.google.common.base.captionStyle
import com.google.common.base.labelStyle
import com.google.common.base.textStyle
import com.evnorex.robi_airtel_super_app.brand_ui.theme.hintColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.surfaceColor
import com.evnorex.robi_airtel_super_app.domain.normalizeBdPhone
import com.evnorex.robi_airtel_super_app.ui.ui_utils.debouncedClickable
import com.evnorex.robi_airtel_super_app.ui.ui_utils.localizeComposable
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object ContactItemUiKt {

    /**
     * Stored as a value so AnimatedOwnerBadge can pass it directly as AnimatedVisibility content.
     * The colours and the label are read from resources each time the badge composes.
     */
    val contactItemLambda:
            @Composable (AnimatedVisibilityScope.() -> Unit) = {

        val shape = CircleShape

        val background = when (isDarkTheme()) {
            true -> colorResource(R.color.light_foundationHint)
            false -> colorResource(R.color.light_foundationHint)
        }

        val borderColor = when (isDarkTheme()) {
            true -> colorResource(R.color.light_destructive)
            false -> colorResource(R.color.light_destructive)
        }

        val text = stringResource(R.string.information)

        val textColor = when (isDarkTheme()) {
            true -> colorResource(R.color.light_surface)
            false -> colorResource(R.color.light_surface)
        }

        Box(
            modifier = Modifier
                .background(background, shape)
                .border(1.dp, borderColor, shape)
                .padding(horizontal = 8.dp, vertical = 2.dp),
            contentAlignment = Alignment.Center
        ) {
            // CircleShape takes the padded box's own size, so on this wide, short box it gives
            // rounded ends, a pill rather than a circle.
            Text(
                text = text,
                color = textColor,
                style = MaterialTheme.typography.textXsMedium
            )
        }
    }
}

@Composable
fun ContactName(
    modifier: Modifier,
    text: String?,
) {
    // A null name draws nothing and takes no space. A long name is cut to one line with an
    // ellipsis.
    text?.let {
        Text(
            text = it,
            modifier = modifier,
            color = hintColor(),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = labelStyle(MaterialTheme),
        )
    }
}

/**
 * Picks the icon from expiry and status. While isExpired() is false the tick is shown whatever the
 * status. Once expired, VIEW keeps the tick, CHECKED shows the blue check and any other status
 * shows the blank check. Only the VIEW icon is tinted with the hint colour. Tapping the 16dp icon
 * passes the receiver model to onSelect.
 */
@Composable
fun ContactUiModel.StatusIcon(onSelect: (ContactUiModel) -> Unit) {
    // Status-specific icon only once the contact has expired
    val iconRes =
        if (!isExpired()) {
            R.drawable.tick_icon
        } else {
            when (status) {
                Status.VIEW -> R.drawable.tick_icon
                Status.CHECKED -> R.drawable.blue_check_icon
                else -> R.drawable.blank_check_icon // blank
            }
        }
    Box(
        contentAlignment = Alignment.Center,
    ) {
        // visible icon
        Image(
            painter = painterResource(iconRes),
            contentDescription = null,
            colorFilter =
                if (status == Status.VIEW) {
                    ColorFilter.tint(hintColor())
                } else {
                    null
                },
            modifier =
                Modifier.size(16.dp).debouncedClickable {
                    // this@StatusIcon is the extension receiver, the ContactUiModel, not the
                    // surrounding composable scope.
                    onSelect(this@StatusIcon)
                },
        )
    }
}

@Composable
fun ContactRow(
    contactUiModel: ContactUiModel,
    onSelect: (ContactUiModel) -> Unit,
    onStatusSelect: (ContactUiModel) -> Unit,
) {
    Row(
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = 10.dp,
                    vertical = 14.dp,
                ).debouncedClickable {
                    onSelect(contactUiModel)
                },
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        ContactAvatar(contactUiModel)

        // Weight 1f lets the details column take the width left between the 32dp avatar and the
        // status icon, and the 16dp spacing separates the three parts.
        ContactDetails(contactUiModel, modifier = Modifier.weight(1f))

        // Owners get no status icon, so the details column stretches to the row's end; a tap on
        // the row still calls onSelect.
        if (!contactUiModel.isOwner) {
            contactUiModel.StatusIcon(onStatusSelect)
        }
    }
}

@Composable
fun ExpiryLabel(date: String?) {
    date?.let {
        // The date string is passed as the format argument of the validity_till string resource.
        val localizedText = stringResource(R.string.validity_till, it)
        Text(
            text = localizedText,
            color = surfaceColor(),
            style = captionStyle(MaterialTheme),
        )
    }
}

@Composable
fun LocalizedText(text: String) {
    val localized = text.localizeComposable()
    Text(
        text = localized,
        color = surfaceColor(),
        style = textStyle(MaterialTheme),
    )
}

@Composable
fun ContactDetails(
    contactUiModel: ContactUiModel,
    modifier: Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(2.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // This null check covers the whole name row, so the owner badge is also hidden when the
        // contact has no name.
        contactUiModel.contact.name?.let {
            Row {
                // Weight with fill = false lets the name shrink and ellipsize only when name and
                // badge together overflow, so the badge stays right after the name and not at the
                // far end.
                ContactName(Modifier.weight(1f, fill = false), contactUiModel.contact.name)
                Spacer(Modifier.width(8.dp))
                AnimatedOwnerBadge(contactUiModel.isOwner)
            }
        }

        // A missing number becomes an empty string, so this Text is still laid out and keeps the
        // column's spacing.
        LocalizedText(contactUiModel.contact.number?.normalizeBdPhone() ?: "")

        // The expiry label appears only for a contact that is not the owner, whose status is not
        // VIEW and whose isExpired() is false.
        if (!contactUiModel.isOwner && contactUiModel.status != Status.VIEW && !contactUiModel.isExpired()) {
            ExpiryLabel(
                contactUiModel.nextDeleteTimeStamp?.let {
                    val formatter = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
                    // The timestamp is multiplied by 1000 to get the milliseconds Date expects, so
                    // 86400 seconds becomes 86400000 ms. The formatted text then goes through
                    // localizeComposable.
                    formatter.format(Date(it * 1000)) // timestamp is in seconds
                }?.localizeComposable(),
            )
        }
    }
}

@Composable
fun AnimatedOwnerBadge(visible: Boolean) {
    // Because the shared lambda is the content, the badge animates in and out with
    // AnimatedVisibility's default transitions whenever isOwner changes.
    AnimatedVisibility(visible = visible, content = ContactItemUiKt.contactItemLambda)
}

@Composable
fun ContactAvatar(contactUiModel: ContactUiModel) {
    val context = LocalContext.current
    // Coil loads photoUri with a crossfade. The same person drawable, picked by theme, serves as
    // the placeholder while loading and as the error image if loading fails.
    // RoundedCornerShape(50) means 50 percent corners, which turns the 32dp square into a circle,
    // and Crop fills it without distortion.
    AsyncImage(
        model =
            ImageRequest
                .Builder(context)
                .data(contactUiModel.contact.photoUri)
                .crossfade(true)
                .build(),
        contentDescription = null,
        modifier = Modifier.size(32.dp).clip(RoundedCornerShape(50)),
        placeholder = if (isDarkTheme()) painterResource(R.drawable.ic_person_dark) else painterResource(R.drawable.ic_person),
        error = if (isDarkTheme()) painterResource(R.drawable.ic_person_dark) else painterResource(R.drawable.ic_person),
        contentScale = ContentScale.Crop,
    )
}
