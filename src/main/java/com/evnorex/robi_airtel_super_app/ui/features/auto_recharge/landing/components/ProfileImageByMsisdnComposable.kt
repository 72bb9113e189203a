/*
 * Draws a circular avatar for a phone number. It shows either a fixed tinted drawable or a picture
 * taken from the signed-in profile or the device contacts. In the second case a Hilt view model
 * supplies both repositories, and a remembered flow maps each profile emission to a picture URI on
 * the IO dispatcher. ProfileImage then draws that URI, with the drawable as fallback.
 */
package com.evnorex.robi_airtel_super_app.ui.features.auto_recharge.landing.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.outlineColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.rowColor
import com.evnorex.robi_airtel_super_app.domain.normalizeBdPhone
import com.evnorex.robi_airtel_super_app.ui.components.ProfileImage
import com.evnorex.robi_airtel_super_app.ui.theme.pickByTheme
import com.evnorex.robi_airtel_super_app.ui.ui_utils.isInspectionMode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

@Composable
fun ProfileImageByMsisdnComposable(
    modifier: Modifier,
    msisdn: String,
    @DrawableRes
    imageSize: Int = com.evnorex.robi_airtel_super_app.R.drawable.ic_contact,
    contentModifier: Modifier = Modifier.padding(all = 8.dp),
    enabled: Boolean
) {
    // When enabled is true, and always in a Compose preview, this branch returns early, so no view
    // model is requested and only the drawable on a themed circle is drawn.
    if (enabled || isInspectionMode()) {
        Surface(
            modifier = modifier,
            shape = CircleShape,
            color = colorResource(R.color.default_grey).pickByTheme(outlineColor()),
        ) {
            Image(
                painter = painterResource(imageSize),
                contentDescription = null,
                modifier = contentModifier,
                colorFilter = ColorFilter.tint(rowColor())
            )
        }
        return
    }

    val vm = hiltViewModel<ProfilePictureViewModel>()

    // Determine the source of the image based on the msisdn
    val imageFlow = remember(vm, msisdn) {
        // The flow is remembered with vm and msisdn as keys, so it is rebuilt only when one of
        // them changes, and each new profile emission runs the choice below again.
        vm.profileRepository
            .observeProfile()
            .map { profile ->
                if (profile?.msisdn?.normalizeBdPhone() == msisdn.normalizeBdPhone()) {
                    profile?.displayProfilePicture
                } else {
                    // For a number other than the profile's, or when there is no profile yet, this
                    // yields the contact's photo URI, or null if getContact returns no contact.
                    vm.contactRepository.getContact(msisdn)?.photoUri
                }
            }
            .flowOn(Dispatchers.IO)
    }

    // The initial value is null, so ProfileImage receives an empty URI until the flow first emits.
    val imageUrl by imageFlow.collectAsStateWithLifecycle(null)

    ProfileImage(
        profilePictureUri = (imageUrl ?: ""),
        imageResId = imageSize,
        modifier = modifier,
        imageModifier = contentModifier,
    )
}
