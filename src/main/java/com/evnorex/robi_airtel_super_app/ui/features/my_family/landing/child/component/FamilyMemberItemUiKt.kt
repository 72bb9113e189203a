/*
 * Draws one family-member row as a card with a round photo, the name over the number, and a small
 * action button at the far right. FamilyMemberItemUi turns the contact's nullable photo, name and
 * number into empty strings and passes them to ProfileImage and NameAndNumber. The member type and
 * the nullable click callback go only to DeleteOrEditImage. Shadow colour and placeholder
 * drawables are chosen by the current light or dark theme.
 */
package com.evnorex.robi_airtel_super_app.ui.features.my_family.landing.child.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.google.common.base.rowValueStyle
import com.google.common.base.bodyLabelStyle
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.hintColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.outlineColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.rowColor
import com.evnorex.robi_airtel_super_app.data.model.Contact
import com.evnorex.robi_airtel_super_app.data.api.dto.response.my_family.eligibility.MemberType
import com.evnorex.robi_airtel_super_app.ui.theme.isDarkTheme
import com.evnorex.robi_airtel_super_app.ui.theme.pickByTheme
import com.evnorex.robi_airtel_super_app.ui.ui_utils.debouncedClickable
import com.evnorex.robi_airtel_super_app.ui.ui_utils.localizeToAppLocale
import com.evnorex.robi_airtel_super_app.ui.ui_utils.shadow

/**
 * The card's own elevation is 0dp, so any depth comes only from the custom shadow modifier, whose
 * colour is a translucent grey or transparent depending on the theme.
 */
@Composable
fun FamilyMemberItemUi(contact: Contact, userType: MemberType, onClick: (() -> Unit)?) {
    Card(
        modifier = Modifier.shadow(pickByTheme(Color(0x1AB4B4B4), Color.Transparent), 0.dp, 10.dp)
            .fillMaxWidth()
            .wrapContentHeight(),
        shape = RoundedCornerShape(8.dp),
        colors = CardDefaults.cardColors(containerColor = outlineColor()),
        elevation = CardDefaults.cardElevation(defaultElevation = 0.dp)
    ) {
        Row(modifier = Modifier.Companion.padding(all = 16.dp), verticalAlignment = Alignment.CenterVertically) {
            // orEmpty converts a null field to an empty string, so the child composables only ever
            // receive a non-null String.
            ProfileImage(contact.photoUri.orEmpty())
            Spacer(modifier = Modifier.width(12.dp))
            NameAndNumber(contact.name.orEmpty(), contact.number.orEmpty())
            // The weighted spacer takes all the width left in the Row, which pushes the action
            // button to the right edge; without it the button would sit right after the text.
            Spacer(modifier = Modifier.weight(1f))
            DeleteOrEditImage(userType, onClick)
        }
    }
}

/**
 * Coil loads the image asynchronously with a crossfade and crops it to fill a 36dp circle. The
 * same theme-matched drawable is shown while loading and if the load fails.
 */
@Composable
fun ProfileImage(photoUri: String) {
    AsyncImage(
        model = ImageRequest.Builder(LocalContext.current).data(photoUri).crossfade(true).build(),
        contentDescription = null,
        modifier = Modifier
            .size(36.dp)
            .clip(CircleShape),
        placeholder = if (isDarkTheme()) painterResource(id = R.drawable.ic_unit_mui_image_dark) else painterResource(id = R.drawable.ic_unit_mui_image),
        error = if (isDarkTheme()) painterResource(id = R.drawable.ic_unit_mui_image_dark) else painterResource(id = R.drawable.ic_unit_mui_image),
        contentScale = ContentScale.Crop
    )
}

@Composable
fun NameAndNumber(name: String, number: String) {
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        ItemTitle(name)
        // The spacer is 0dp tall, so the name and number sit with no gap between them.
        Spacer(modifier = Modifier.height(0.dp))
        LocalizedText(number)
    }
}

/**
 * The icon is delete when userType is child and edit for every other MemberType. The tint is the
 * primary colour when a callback is given and rowColor when it is null, so a null callback looks
 * inactive.
 */
@Composable
fun DeleteOrEditImage(userType: MemberType, onClick: (() -> Unit)?) {
    Card(
        modifier = Modifier.shadow(pickByTheme(Color(0x1AB4B4B4), Color.Transparent), 0.dp, 10.dp)
            .wrapContentWidth()
            .wrapContentHeight()
            .debouncedClickable {
                // Taps go through debouncedClickable; when onClick is null the tap is still
                // received but nothing is invoked.
                onClick?.invoke()
            },
        shape = RoundedCornerShape(8.dp),
        colors = CardDefaults.cardColors(containerColor = outlineColor())
    ) {
        Image(
            painter = painterResource(
                id = if (userType == MemberType.child) {
                    R.drawable.ic_family_delete
                } else R.drawable.ic_family_edit
            ),
            contentDescription = null,
            modifier = Modifier.padding(8.dp).size(20.dp),
            colorFilter = ColorFilter.tint(if (onClick == null) rowColor() else colorResource(R.color.color_primary))
        )
    }
}

/**
 * Shows a single unwrapped line, and long names are cut with an ellipsis instead of growing the
 * row.
 */
@Composable
fun ItemTitle(title: String) {
    Text(
        text = title,
        style = MaterialTheme.bodyLabelStyle(),
        overflow = TextOverflow.Ellipsis,
        color = hintColor(),
        softWrap = false,
        maxLines = 1
    )
}

/**
 * Runs the text through localizeToAppLocale before display. It truncates to one line like
 * ItemTitle but uses the row value style and colour.
 */
@Composable
fun LocalizedText(text: String) {
    Text(
        text = text.localizeToAppLocale(),
        style = MaterialTheme.rowValueStyle(),
        overflow = TextOverflow.Ellipsis,
        color = rowColor(),
        softWrap = false,
        maxLines = 1
    )
}
