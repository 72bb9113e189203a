/*
 * Draws a family member's header row: a round profile photo, the contact's name and optional
 * number, and a trailing 24dp icon whose tap calls onClick. Nothing is stored, and every value is
 * read from the Contact passed in.
 */
package com.evnorex.robi_airtel_super_app.ui.features.my_family.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.hintColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.iconColor
import com.evnorex.robi_airtel_super_app.data.model.Contact
import com.evnorex.robi_airtel_super_app.ui.components.ProfileImage
import com.evnorex.robi_airtel_super_app.ui.theme.memberNameStyle
import com.evnorex.robi_airtel_super_app.ui.theme.memberNumberStyle

/**
 * Declared on ColumnScope, so it must be called within a column's content.
 */
@Composable
fun ColumnScope.MemberPackageHeader(onClick: () -> Unit, contact: Contact) {
    Row {
        // weight(1f) gives this row all the width left after the 24dp icon, keeping the icon at
        // the end.
        Row(
            modifier = Modifier.weight(1f),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A null photoUri is passed on as an empty string, and the 48dp image is clipped to a
            // circle by 50 percent corners.
            ProfileImage(
                profilePictureUri = contact.photoUri ?: "",
                modifier = Modifier
                    .size(48.dp)
                    .clip(RoundedCornerShape(50))
            )

            // Takes the width left after the 48dp image and the 16dp gap, so long text wraps here
            // instead of pushing the icon out.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(2.dp),
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = contact.name ?: stringResource(id = R.string.no_name),
                    color = hintColor(),
                    style = MaterialTheme.typography.memberNameStyle
                )

                // When number is null, the number line is left out and the name stands alone.
                contact.number?.let { phoneNumber ->
                    Text(
                        text = phoneNumber,
                        color = hintColor(),
                        style = MaterialTheme.typography.memberNumberStyle
                    )
                }
            }
        }

        // Only the icon is clickable, and tapping it invokes onClick.
        Icon(
            modifier = Modifier
                .size(24.dp)
                .clickable { onClick() },
            painter = painterResource(R.drawable.vec_user_cross),
            contentDescription = null,
            tint = iconColor()
        )
    }
}
