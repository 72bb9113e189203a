/*
 * Renders the contacts picked in the family feature as a count summary, a horizontal row of
 * removable contact chips, a limit message and a following view. selectedContactsSection drives
 * the flow and passes the list to SelectedContactList, which builds one SelectedContactItemUi per
 * contact. Each item loads the contact's photo with Glide and falls back to InitialAvatar or
 * DefaultAvatar while the photo loads or when it fails. Nothing is removed here: the close icon
 * only reports the contact through onRemoveClick, so the caller owns the list and must supply the
 * updated one.
 */
package com.evnorex.robi_airtel_super_app.ui.features.my_family.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.google.common.base.detailCaptionStyle
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.hintColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.outlineColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.rowColor
import com.evnorex.robi_airtel_super_app.data.model.Contact
import com.evnorex.robi_airtel_super_app.ui.components.ErrorText
import com.evnorex.robi_airtel_super_app.ui.components.captionTextStyle
import com.evnorex.robi_airtel_super_app.ui.theme.isDarkTheme
import com.evnorex.robi_airtel_super_app.ui.theme.pickByTheme
import com.evnorex.robi_airtel_super_app.ui.theme.textMdLight
import com.evnorex.robi_airtel_super_app.ui.ui_utils.debouncedClickable
import com.evnorex.robi_airtel_super_app.ui.ui_utils.formatNumber
import com.skydoves.landscapist.glide.GlideImage

/**
 * Lays out the selection area for the given contacts against maxContacts. It holds no state, so
 * every change on screen comes from the caller passing a new list.
 */
@Composable
fun selectedContactsSection(
    contacts: List<Contact>,
    maxContacts: Int,
    onRemoveClick: (Contact) -> Unit
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The summary and its spacer appear only when at least one contact is chosen. With an
        // empty list, the section starts directly with the empty row.
        if (contacts.isNotEmpty()) {
            SelectionSummary(contacts.size, maxContacts)
            Spacer(modifier = Modifier.height(16.dp))
        }

        SelectedContactList(
            contacts = contacts,
            onRemoveClick = onRemoveClick
        )

        // The limit has been reached
        if (contacts.size == maxContacts) {
            // The check uses equality, so the message shows only at exactly maxContacts. For
            // example, with maxContacts 15, a list of 15 shows it, but 14 or 16 do not.
            ErrorText(
                stringResource(R.string.you_can_manage_a_maximum_of_15_numbers),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 8.dp),
            )
        }

        // This is the ColumnScope form of AnimatedVisibility, reached through this. The view below
        // animates in and out as the list goes from empty to non-empty and back.
        this.AnimatedVisibility(contacts.isNotEmpty()) {
            SelectedContactsView()
        }
    }
}

@Composable
fun SelectedContactList(contacts: List<Contact>, onRemoveClick: (Contact) -> Unit) {
    LazyRow(
        horizontalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // Items are built by index with no key, so each chip is identified only by its position in
        // the list.
        items(contacts.size) { index ->
            SelectedContactItemUi(contacts[index], onRemoveClick)
        }
    }
}

@Composable
fun SelectionSummary(selectedCount: Int, totalLimit: Int) {
    Row(
        modifier = Modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Text(
            stringResource(R.string.selected_number, selectedCount.formatNumber()),
            color = hintColor(),
            style = MaterialTheme.captionTextStyle()
        )
        // The weighted spacer takes the free width of the row and pushes the limit text toward the
        // row's end.
        Spacer(modifier = Modifier.weight(1f))
        Text(
            stringResource(R.string.of_totalLimit, totalLimit.formatNumber()),
            color = rowColor(),
            style = MaterialTheme.typography.textMdLight
        )
    }
}

@Composable
fun DefaultAvatar() {
    // Chooses the drawable that matches the current theme.
    val defaultAvatar = if (isDarkTheme()) R.drawable.avatar_dark else R.drawable.avatar_light
    Image(
        painter = painterResource(id = defaultAvatar),
        contentDescription = null,
        modifier = Modifier.size(44.dp)
    )
}

@Composable
fun InitialAvatar(name: String?) {
    // Takes the first character of the name, or an empty string when the name is null. For
    // example, "Rahim" gives "R", and an empty name gives "".
    val initial = name?.take(1) ?: ""

    Box(
        modifier = Modifier
            .size(44.dp)
            .background(
                color = colorResource(R.color.checkbox).pickByTheme(outlineColor()),
                shape = RoundedCornerShape(8.dp)
            ),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = initial, style = MaterialTheme.captionTextStyle().copy(
                color = rowColor()
            )
        )
    }
}

@Composable
fun SelectedContactItemUi(
    contact: Contact,
    onRemoveClick: (Contact) -> Unit
) {
    Column(
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = Modifier
    ) {
        Box(
            modifier = Modifier.size(44.dp)
        ) {
            // imageModel is a lambda, so Glide reads photoUri when it asks for the model. Loading
            // and failure use the same fallback: the initial when the name has text, otherwise the
            // themed default image.
            GlideImage(
                imageModel = {
                    contact.photoUri
                },
                loading = {
                    if (!contact.name.isNullOrEmpty()) {
                        InitialAvatar(contact.name)
                    } else {
                        DefaultAvatar()
                    }
                },
                failure = {
                    if (!contact.name.isNullOrEmpty()) {
                        InitialAvatar(contact.name)
                    } else {
                        DefaultAvatar()
                    }
                },
                modifier = Modifier
                    .size(44.dp)
                    .clip(CircleShape)
            )

            // The close icon is drawn over the top-end corner of the same 44dp Box as the avatar.
            // A tap hands this contact back through onRemoveClick.
            Image(
                painterResource(id = R.drawable.close),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .size(16.dp)
                    .debouncedClickable {
                        onRemoveClick(contact)
                    },
            )
        }

        Spacer(modifier = Modifier.height(8.dp))

        Text(
            if (!contact.name.isNullOrEmpty()) contact.name.toString() else contact.number.toString(),
            modifier = Modifier.wrapContentWidth(),
            color = rowColor(),
            style = MaterialTheme.detailCaptionStyle(),
        )
    }
}
