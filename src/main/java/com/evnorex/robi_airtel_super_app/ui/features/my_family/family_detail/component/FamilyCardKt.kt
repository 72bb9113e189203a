/*
 * Builds the family detail card: a header row with an icon and a status message, followed by one
 * divider and one row for each contact. FamilyCard stacks Header above ContactList, and each
 * ContactRow pairs a circular, asynchronously loaded photo with the contact's name and phone
 * number. Nothing is stored here, so every piece is rebuilt from its arguments on each
 * recomposition.
 */
package com.evnorex.robi_airtel_super_app.ui.features.my_family.family_detail.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.Arrangement.spacedBy
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.dividerColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.hintColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.outlineColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.rowColor
import com.evnorex.robi_airtel_super_app.data.model.Contact
import com.evnorex.robi_airtel_super_app.domain.normalizeBdPhone
import com.evnorex.robi_airtel_super_app.ui.ui_utils.formatNumber
import com.evnorex.robi_airtel_super_app.ui.ui_utils.localizeToAppLocale

@Composable
fun Label(name: String){
    Text(
        name,
        modifier = Modifier.padding(end = 8.dp),
        color = hintColor(),
        style = MaterialTheme.typography.bodyMedium,
    )
}

@Composable
fun ContactRow(contact: Contact) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(vertical = 14.dp, horizontal = 10.dp),
        horizontalArrangement = spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A null photo URI is passed on as an empty string rather than null.
        ContactPhoto(photoUri = contact.photoUri.orEmpty())

        Column(verticalArrangement = Arrangement.Top) {
            ContactName(contact.name)
            // The phone number is normalized here only when it is non-null, and PhoneNumber then
            // localizes it. A null number becomes an empty string, so an empty Text is still
            // emitted under the name.
            PhoneNumber(contact.number?.let { normalizeBdPhone(it) }.orEmpty())
        }

    }
}

@Composable
fun ContactList(contacts: List<Contact>) {
    Column(verticalArrangement = Arrangement.Top) {
        // The divider is drawn before each row, so the first contact is separated from the header
        // and no divider follows the last one. An empty list leaves only the header inside the
        // card.
        contacts.forEach { contact ->
            Divider(color = dividerColor())
            ContactRow(contact = contact)
        }
    }
}

@Composable
fun ContactName(name: String?) {
    // A null name emits no Text at all, so the column then holds only the phone number.
    name?.let {
        Text(
            text = it,
            color = hintColor(),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.bodyMedium
        )
    }
}

@Composable
fun Icon(){
    Image(
        painter = painterResource(R.drawable.family_icon),
        contentDescription = null,
        modifier = Modifier.size(18.dp)
    )
}

@Composable
fun FamilyCard(isMultiple: Boolean, contacts: List<Contact>, totalCount: Int, activeCount: Int) {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(containerColor = outlineColor()),
        elevation = CardDefaults.cardElevation(),
    ) {
        // The card adds 6dp of horizontal padding and each header or contact row adds its own
        // 10dp, so row content sits 16dp in from the card edge.
        Column(verticalArrangement = Arrangement.Top, modifier = Modifier.padding(horizontal = 6.dp)) {
            Header(isMultiple = isMultiple, totalCount = totalCount, activeCount = activeCount)
            ContactList(contacts = contacts)
        }
    }
}

@Composable
fun Header(isMultiple: Boolean, totalCount: Int, activeCount: Int) {
    Row(
        modifier = Modifier.fillMaxWidth().wrapContentHeight().padding(vertical = 14.dp, horizontal = 10.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon()

        Spacer(modifier = Modifier.width(16.dp))

        // When isMultiple is true, both counts are formatted with formatNumber and passed to the
        // format string in this order: totalCount, then activeCount. Otherwise a fixed string is
        // shown and both counts are ignored.
        val msg = if (isMultiple) {
            stringResource(R.string.k_active_member_out_of_y, totalCount.formatNumber(), activeCount.formatNumber())
        } else {
            stringResource(R.string.this_maa_is_not_sad)
        }

        Label(name = msg)
    }
}

@Composable
fun PhoneNumber(number: String){
    Text(
        text = number.localizeToAppLocale(),
        color = rowColor(),
        style = MaterialTheme.typography.bodySmall,
    )
}

@Composable
fun ContactPhoto(photoUri: String?) {
    // crossfade(true) fades the loaded photo in over the placeholder instead of swapping it in
    // abruptly.
    val imageRequest = ImageRequest.Builder(LocalContext.current)
        .data(photoUri)
        .crossfade(true)
        .build()

    // The same drawable serves as placeholder and error image, so a failed load looks the same as
    // one still in progress. Crop together with CircleShape fills the 32dp circle without
    // distorting the photo.
    AsyncImage(
        model = imageRequest,
        contentDescription = null,
        modifier = Modifier
            .size(32.dp)
            .clip(CircleShape),
        placeholder = painterResource(id = R.drawable.profile_holder),
        error = painterResource(id = R.drawable.profile_holder),
        contentScale = ContentScale.Crop
    )
}
