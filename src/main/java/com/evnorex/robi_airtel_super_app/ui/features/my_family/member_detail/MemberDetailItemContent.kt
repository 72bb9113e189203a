/*
 * Lays out one member's details inside a lazy list item as a fixed vertical sequence separated by
 * spacers. The sequence is profile picture, name and number, three service cards, an action button
 * and the expiry date. Every value and callback comes from the caller. The only thing decided here
 * is whether the button receives its click handler, by comparing the expiry time with the current
 * clock.
 */
package com.evnorex.robi_airtel_super_app.ui.features.my_family.member_detail

import android.net.Uri
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.components.cta.SecondaryOutlinedColoredCta
import com.evnorex.robi_airtel_super_app.ui.features.my_family.member_detail.component.MemberBasicInfo
import com.evnorex.robi_airtel_super_app.ui.features.my_family.member_detail.component.MemberProfilePic

@Composable
internal fun LazyItemScope.MemberDetailItemContent(
  profileUrl: String,
  profileUri: Uri?,
  onProfileUriChange: (Uri?) -> Unit,
  name: String,
  number: String,
  onFirstServiceClick: () -> Unit,
  onSecondServiceClick: () -> Unit,
  onThirdServiceClick: () -> Unit,
  expiryMillis: Long,
  onActionClick: () -> Unit
) {
    // Both the stored URL and the caller-held Uri are passed in. Changes go back through
    // onProfileUriChange, so the caller owns the Uri state.
    MemberProfilePic(oldUrl = profileUrl, uri = profileUri, onProfileUriChange = onProfileUriChange)
    Spacer(modifier = Modifier.height(32.dp))
    MemberBasicInfo(title = name, number = number)
    Spacer(modifier = Modifier.height(32.dp))
    MemberServiceItems(onFirstServiceClick = onFirstServiceClick, onSecondServiceClick = onSecondServiceClick, onThirdServiceClick = onThirdServiceClick)
    Spacer(modifier = Modifier.height(140.dp))
    // The action stays disabled until the expiry time has passed
    val isActive = expiryMillis > System.currentTimeMillis()
    // An expiry one hour ahead makes isActive true and passes null. A past expiry passes
    // onActionClick. The clock is read only when this recomposes, so the choice does not flip by
    // itself if the expiry passes while the screen is shown.
    SecondaryOutlinedColoredCta(modifier = Modifier.fillMaxWidth(), onClick = if (isActive) null else onActionClick, text = stringResource(R.string.active))
    Spacer(modifier = Modifier.height(14.dp))
    DateText(expiryMillis = expiryMillis)
    Spacer(modifier = Modifier.height(140.dp))
}
