/*
 * Lays out a 200 dp square profile header, drawing a cropped background image with the shared
 * ProfileSectionContent on top of it, pushed down by a 72 dp spacer. The content receives a
 * hard-coded HomeUserInfo instead of live user data. Two private composable lambdas hold the same
 * column as sample content. One uses the default user type and the other passes UserType.Guest.
 */
package com.evnorex.robi_airtel_super_app.brand_ui.features.home_page.profile

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.data.model.UserType
import com.evnorex.robi_airtel_super_app.ui.features.home_page.profile.HomeUserInfo

@Composable
fun profileSection() {
    // Box draws its children in order, so the image comes first and the column paints over it.
    Box(
        modifier = Modifier
            .size(200.dp)
    ) {
        // Crop fills the image's bounds while keeping its aspect ratio and cuts off whatever
        // overflows. The null description marks the image as decorative.
        Image(
            painter = painterResource(R.drawable.img_gradience_bg),
            contentDescription = null,
            contentScale = ContentScale.Crop,
        )
        // The column is centred in the box, and with Top arrangement the spacer and the content
        // stack downward from the column's top edge.
        Column(
            modifier = Modifier
                .align(Alignment.Center)
                .padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start // Align items horizontally to the start
        ) {


            // This fixed gap pushes the profile content below the upper part of the background
            // image.
            Spacer(modifier = Modifier.size(72.dp))

            // The header always shows the same sample user, who is neither on a birthday nor
            // corporate. No type argument is passed, so ProfileSectionContent's default user type
            // applies.
            com.evnorex.robi_airtel_super_app.ui.features.home_page.profile.ProfileSectionContent(
                info = HomeUserInfo(profilePicture = "", name = "Jamie Doe", phoneNumber = "016xxxxxxxx", isBirthday = false, isCorporate = false)
            )
        }

    }

}

// Sample content for a verified user.
private val verifiedProfilePreview: @Composable () -> Unit = {
    Column(modifier = Modifier.padding(horizontal = 16.dp)) {
        // This uses the same 72 dp offset as the header, so the sample content sits where the real
        // header places it.
        Spacer(modifier = Modifier.size(72.dp))
        com.evnorex.robi_airtel_super_app.ui.features.home_page.profile.ProfileSectionContent(
            info = HomeUserInfo(profilePicture = "", name = "Jamie Doe", phoneNumber = "016xxxxxxxx", isBirthday = false, isCorporate = false)
        )
    }
}

// Sample content for a guest user.
private val guestProfilePreview: @Composable () -> Unit = {
    Column(modifier = Modifier.padding(horizontal = 16.dp)) {
        Spacer(modifier = Modifier.size(72.dp))
        // The arguments match the verified sample except for type = UserType.Guest, so any
        // difference in the output comes from the user type alone.
        com.evnorex.robi_airtel_super_app.ui.features.home_page.profile.ProfileSectionContent(
            info = HomeUserInfo(profilePicture = "", name = "Jamie Doe", phoneNumber = "016xxxxxxxx", isBirthday = false, isCorporate = false),
            type = UserType.Guest
        )
    }
}
