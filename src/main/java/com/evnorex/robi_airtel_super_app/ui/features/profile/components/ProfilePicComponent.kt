/*
 * Draws a 100dp circular profile picture ringed by a completion arc, with an optional edit control
 * that launches a caller-supplied intent and uploads the image Uri it returns. The picker result
 * writes imageUri state. A LaunchedEffect keyed on that state hands the upload to an auto
 * user-action consumer, then toasts the response message. The consumer's loading callback toggles
 * an overlay spinner.
 */
package com.evnorex.robi_airtel_super_app.ui.features.profile.components

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.data.api.dto.response.ProfileResponse
import com.evnorex.robi_airtel_super_app.ui.components.AsyncImage
import com.evnorex.robi_airtel_super_app.ui.components.CommonProgressComposable
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.autoUserActionConsumer
import com.evnorex.robi_airtel_super_app.ui.features.guestMode.maskGuestAction
import com.evnorex.robi_airtel_super_app.ui.features.profile.ProfileViewModel
import com.evnorex.robi_airtel_super_app.ui.ui_utils.runUnlessInspecting

@Composable
fun EditPhotoButton(
    modifier: Modifier,
    activity: Activity?,
    function: (intent: Intent) -> Unit
) {
    // The caller's modifier comes first and the fixed padding, size and click handler are chained
    // after it with then. Taps go through maskGuestAction rather than invoking function directly.
    Image(
        painter = painterResource(R.drawable.im__edit_cameara_active_bg),
        contentDescription = null,
        modifier = modifier
            .then(Modifier
                .padding(bottom = 12.dp)
                .size(14.dp)
                .clickable { maskGuestAction(activity, function) }
            )
    )
}

@Composable
private fun ProfileImage(imageUrl: String?) {
    // Clipping before fillMaxSize crops the image to a circle that fills the surrounding 100dp
    // Box.
    AsyncImage(
        modifier = Modifier
            .clip(CircleShape)
            .fillMaxSize(),
        url = imageUrl,
        placeholderRes = R.drawable.im__person_ic,
        scale = ContentScale.Crop,
    )
}

@Composable
private fun CompletionProgress(progress: Float) {
    // progress is a 0 to 1 fraction. The 100dp size matches the Box, so the arc rings the picture.
    // A gapSize of 0 leaves no space between the indicator and its track.
    CircularProgressIndicator(
        progress = { progress },
        modifier = Modifier.size(100.dp),
        color = colorResource(R.color.red),
        strokeWidth = 6.dp,
        // track colour resource id
        trackColor = colorResource(R.color.gray_track),
        gapSize = 0.dp,
    )
}


@Composable
fun ProfilePictureComponent(
    response: ProfileResponse?,
      showEditButton:Boolean
) {
    val context = LocalContext.current
    // If the context is not an Activity, activity is null and is passed on as null to the toast
    // and to maskGuestAction.
    val activity = context as? Activity

    var imageUri by remember{
        mutableStateOf<Uri?>(null)
    }
    // viewModel may be null here. Every later use is null-safe: the scope falls back to a
    // composition scope, and submitImage is skipped.
    val viewModel = runUnlessInspecting {
        hiltViewModel<ProfileViewModel>()
    }

    val isLoading = remember{
        mutableStateOf(false)
    }


    // viewModelScope is preferred because it lives until the ViewModel is cleared, not just while
    // this composable is shown.
    val profilePicUpdateConsumer = autoUserActionConsumer(
        scope = viewModel?.viewModelScope ?: rememberCoroutineScope(),
        onLoading = {loading ->
            isLoading.value = loading
        }
    )

    // Keyed on imageUri, so each newly picked Uri starts one upload. Picking an equal Uri again
    // leaves the state unchanged, so no effect restart and no repeat upload.
    LaunchedEffect(imageUri){
        if(imageUri!=null){
            profilePicUpdateConsumer.bindAction {
                val response = viewModel?.submitImage(imageUri!!)
                Toast.makeText(
                    activity,
                    response?.message, Toast.LENGTH_SHORT
                ).show()
            }
        }
    }


    // Only RESULT_OK updates imageUri. A cancelled pick keeps the previous value and triggers
    // nothing.
    val photoPicker = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult(),
        onResult = { result  ->
            val resultCode = result.resultCode

            if(resultCode == Activity.RESULT_OK){
                //set Image
                val intent = result.data
                imageUri = intent?.data!!
            }
        }
    )

    Box(
        modifier = Modifier.size(100.dp),
        contentAlignment = Alignment.Center
    ) {
            ProfileImage(response?.displayProfilePicture)

            // completePercentage is scaled to a fraction. For example, 75 becomes 0.75f; a null
            // response or percentage gives 0f.
            val completionProgress =
                response?.completePercentage?.toFloat()?.div(100) ?: 0f

            CompletionProgress(completionProgress)

            // The badge and the edit button share BottomEnd alignment. The button is composed
            // later, so it sits on top and receives taps.
            if(showEditButton){
                CameraBadge(Modifier.align(Alignment.BottomEnd))
                EditPhotoButton(
                    Modifier.align(Alignment.BottomEnd),
                    activity,
                    { photoPicker.launch(it) }
                )
            }
        // The spinner is composed last in the Box, so it covers the picture while an upload is
        // loading.
        if(isLoading.value){
            CommonProgressComposable()
        }

    }
}

@Composable
fun CameraBadge(modifier: Modifier) {
    // Like EditPhotoButton, the caller's modifier is applied first, then content-sized wrapping
    // and 5dp padding.
    Image(
        painter = painterResource(R.drawable.ic_camera_ic),
        contentDescription = null,
        modifier = modifier
            .then(
                Modifier
                    .wrapContentSize()
                    .padding(5.dp)
            )
    )
}
