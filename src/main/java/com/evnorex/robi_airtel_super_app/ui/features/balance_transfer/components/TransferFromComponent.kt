/*
 * Shows the sender card of the balance transfer screen: a label above a rounded row holding the
 * current user's avatar, name and number. Profile data comes from ProfileViewModel's profileFlow,
 * collected with lifecycle awareness. Each piece of that data is drawn only when it is present.
 * The avatar is a remote image when a picture URL exists, and a theme-specific placeholder
 * drawable otherwise.
 */
package com.evnorex.robi_airtel_super_app.ui.features.balance_transfer.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil.transform.CircleCropTransformation
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.hintColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.iconColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.outlineColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.rowColor
import com.evnorex.robi_airtel_super_app.ui.components.AsyncImage
import com.evnorex.robi_airtel_super_app.ui.features.profile.ProfileViewModel
import com.evnorex.robi_airtel_super_app.ui.theme.isDarkTheme
import com.evnorex.robi_airtel_super_app.ui.theme.pickByTheme
import com.evnorex.robi_airtel_super_app.ui.theme.textSmBold
import com.evnorex.robi_airtel_super_app.ui.theme.textXsLight
import com.evnorex.robi_airtel_super_app.ui.ui_utils.isInspectionMode

@Composable
fun TransferFromComponent(modifier: Modifier) {
    // In inspection mode no view model is requested, so previews render without Hilt and every
    // profile field reads as null.
    val vm = if (isInspectionMode()) null else hiltViewModel<ProfileViewModel>()
    // Because the initial value is null, the row shows only the placeholder avatar and no text
    // until the flow emits a profile.
    val profile = vm?.profileFlow?.collectAsStateWithLifecycle(initialValue = null)?.value

    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        Column(
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(id = R.string.transfer_from),
                modifier = Modifier.fillMaxWidth(),
                style = MaterialTheme.typography.bodyMedium,
                color = hintColor()
            )
            // The row background colour is chosen through pickByTheme between outlineColor and
            // iconColor. It has 8 dp rounded corners and 24 dp horizontal and 16 dp vertical
            // padding around its content.
            Row(
                modifier = Modifier.fillMaxWidth()
                    .background(
                        pickByTheme(outlineColor(), iconColor()),
                        shape = RoundedCornerShape(8.dp)
                    )
                    .padding(horizontal = 24.dp, vertical = 16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The safe call with isNullOrEmpty covers both a missing profile and an empty URL;
                // either case falls through to the local placeholder.
                if (!profile?.profilePicture.isNullOrEmpty())
                    // The image is 40 dp and clipped to a 50 percent rounded shape, matching the
                    // placeholder's size; a circle-crop transformation is passed as well.
                    AsyncImage(
                        Modifier.size(40.dp).clip(RoundedCornerShape(50)),
                        profile?.profilePicture,
                        // drawable and string resource ids
                        R.drawable.avatar_placeholder,
                        R.string.profile_picture,
                        painter = painterResource(id = R.drawable.avatar_placeholder),
                        transformation = coil.transform.CircleCropTransformation(),
                    )
                else {
                    // The placeholder drawable follows isDarkTheme, so the light or dark variant
                    // is used to match the current theme.
                    val placeHolder = if(isDarkTheme())
                        painterResource(id = R.drawable.ic_avatar_primitive_dark)
                    else painterResource(id = R.drawable.ic_avatar_primitive_light)
                    // The contentDescription is empty, so the placeholder has no accessible label.
                    Image(painter = placeHolder, contentDescription = "", modifier = Modifier.size(40.dp))
                }
                Column(modifier = Modifier.padding(start = 16.dp), horizontalAlignment = Alignment.Start) {
                    // The name and msisdn lines are each skipped when null, so the column may be
                    // empty and the row may show the avatar alone.
                    profile?.name?.let {
                        Text(
                            text = it,
                            color = hintColor(),
                            style = MaterialTheme.typography.textSmBold
                        )
                    }
                    profile?.msisdn?.let {
                        Text(
                            text = it,
                            color = rowColor(),
                            style = MaterialTheme.typography.textXsLight
                        )
                    }
                }
            }
        }
    }
}
