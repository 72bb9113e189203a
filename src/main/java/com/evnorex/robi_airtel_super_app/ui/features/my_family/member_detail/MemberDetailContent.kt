/*
 * Builds the scrolling body of the member detail screen. MemberDetailContent puts a single lazy
 * item in a LazyColumn and passes every value and callback on to MemberDetailItemContent. That
 * function in turn calls MemberServiceItems and DateText from this file. The service cards come
 * from three fixed models, each bound to its own callback by position. The expiry time is shown as
 * a day/month/year date inside a localized string.
 */
package com.evnorex.robi_airtel_super_app.ui.features.my_family.member_detail

import android.net.Uri
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.rowColor
import com.evnorex.robi_airtel_super_app.ui.theme.textStyleOf
import com.evnorex.robi_airtel_super_app.ui.features.my_family.member_detail.item.MemberServiceItemUi
import com.evnorex.robi_airtel_super_app.ui.features.my_family.member_detail.item.MemberServiceUiModel

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@Composable
fun MemberDetailContent(
    modifier: Modifier,
    name: String,
    number: String,
    url: String,
    profileUri: Uri?,
    expiryMillis: Long,
    onProfileUriChange: (Uri?) -> Unit,
    onFirstServiceClick: () -> Unit,
    onSecondServiceClick: () -> Unit,
    onThirdServiceClick: () -> Unit,
    onActionClick: () -> Unit
) {
    // The whole layout lives in one item, so this list only gives scrolling. That item also
    // supplies the LazyItemScope receiver that MemberDetailItemContent requires.
    LazyColumn(
        modifier = modifier,
        content = {
            item {
                MemberDetailItemContent(
                    profileUrl = url,
                    profileUri = profileUri,
                    onProfileUriChange = onProfileUriChange,
                    name = name,
                    number = number,
                    onFirstServiceClick = onFirstServiceClick,
                    onSecondServiceClick = onSecondServiceClick,
                    onThirdServiceClick = onThirdServiceClick,
                    expiryMillis = expiryMillis,
                    onActionClick = onActionClick
                )
            }
        }
    )
}

/* ---------------- Service Items ---------------- */

@Composable
fun MemberServiceItems(
    onFirstServiceClick: () -> Unit,
    onSecondServiceClick: () -> Unit,
    onThirdServiceClick: () -> Unit
) {

    // Rebuilt on each recomposition because stringResource is composable and must run inside
    // composition. The order of this list decides which callback each card gets below.
    val items = arrayListOf(
        MemberServiceUiModel(
            images = R.drawable.ic_family_add_member,
            title = stringResource(R.string.add_child),
            description = stringResource(R.string.add_child_text)
        ),
        MemberServiceUiModel(
            images = R.drawable.member_profile_edit,
            title = stringResource(R.string.edit_pin),
            description = stringResource(R.string.edit_pin_text)
        ),
        MemberServiceUiModel(
            images = R.drawable.member_profile_edit_pin,
            title = stringResource(R.string.validity_extension),
            description = stringResource(R.string.validity_extension_text)
        )
    )

    // Index 0 goes to onFirstServiceClick, index 1 to the second and index 2 to the third.
    // Reordering the list silently changes which action each card triggers.
    MemberServiceItemUi(
        memberServiceUiModel = items[0],
        onClick = onFirstServiceClick
    )
    Spacer(Modifier.height(8.dp))
    MemberServiceItemUi(
        memberServiceUiModel = items[1],
        onClick = onSecondServiceClick
    )
    Spacer(Modifier.height(8.dp))
    MemberServiceItemUi(
        memberServiceUiModel = items[2],
        onClick = onThirdServiceClick
    )
}

/**
 * Shows the formatted expiry date as the argument of R.string.expires_at, centred across the full
 * width in the row colour.
 */
@Composable
fun DateText(expiryMillis: Long) {
    val dateText = stringResource(
        R.string.expires_at,
        formatDate(expiryMillis)
    )
    Text(
        modifier = Modifier.fillMaxWidth(),
        text = dateText,
        color = rowColor(),
        textAlign = TextAlign.Center,
        style = MaterialTheme.textStyleOf()
    )
}

/**
 * Uses the device's default locale and time zone. For example, 0 gives 01/01/1970 in UTC but
 * 31/12/1969 in any zone west of UTC.
 */
private fun formatDate(millis: Long): String {
    // A new formatter is made per call. SimpleDateFormat keeps mutable state and is not
    // thread-safe, so a shared instance would need synchronisation.
    val formatter = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
    return formatter.format(Date(millis))
}
