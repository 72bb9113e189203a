/*
 * Shows a member's circular 90dp profile picture with a tappable caption that opens a picker for a
 * new one. Tapping the caption hands the host Activity and the result launcher to
 * ActivityUtils.checkAndRequestGalleryPermission. A picked image reaches the caller only through
 * onProfileUriChange. This composable keeps no picked state of its own, so the new picture appears
 * only once the caller passes it back as uri, which then replaces the old remote picture.
 */
package com.evnorex.robi_airtel_super_app.ui.features.my_family.member_detail.component

import android.app.Activity
import android.net.Uri

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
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
import androidx.compose.ui.unit.dp

import coil.compose.AsyncImage
import coil.request.ImageRequest

import com.google.common.base.detailCaptionStyle
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.rowColor

@Composable
fun MemberProfilePic(
    oldUrl: String,
    uri: Uri?,
    onProfileUriChange: (Uri) -> Unit
) {

    val context = LocalContext.current

    // The context may not be an Activity; in that case activity is null and tapping the caption
    // does nothing.
    val activity = context as? Activity


    // Only a RESULT_OK result that carries a data Uri is forwarded; a cancelled pick, or one
    // without data, leaves the picture unchanged.
    val launcher = rememberLauncherForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.data?.let { selectedUri ->
                onProfileUriChange(selectedUri)
            }
        }
    }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally

    ) {
        // The remote picture shows only while no new Uri has been picked. For example, a set
        // oldUrl with a null uri loads oldUrl with the avatar as its placeholder, while any
        // non-null uri shows the local image instead.
        if (oldUrl.isNotEmpty() && uri == null) {
            AsyncImage(
                model = ImageRequest.Builder(context)
                    .data(oldUrl)
                    .build(),
                contentScale = ContentScale.Crop,
                placeholder = painterResource(id = R.drawable.img_avater),
                contentDescription = null,
                modifier = Modifier
                    .size(90.dp)
                    .clip(CircleShape)
            )
        } else {
            // When oldUrl is empty and uri is null, the bundled avatar drawable is loaded
            // directly.
            AsyncImage(
                model = ImageRequest.Builder(context)
                    .data(uri ?: R.drawable.img_avater)
                    .build(),
                contentDescription = null,
                contentScale = ContentScale.Crop,
                modifier = Modifier
                    .size(90.dp)
                    .clip(CircleShape)
            )
        }

        Spacer(modifier = Modifier.height(16.dp))
        Text(
            text = stringResource(R.string.div_update_picture),
            style = MaterialTheme.detailCaptionStyle(),
            color = rowColor(),
            modifier = Modifier
                .clickable {
                    // The launcher is passed along with an empty denial callback, so a refused
                    // permission triggers no extra handling here.
                    activity?.let { activity ->
                        ActivityUtils.checkAndRequestGalleryPermission(
                            activity = activity,
                            launcher = requireNotNull(launcher),
                            onGalleryPermissionDenied = {
                            }
                        )
                    }
                },
        )
    }

}
