/*
 * Shows a card for editing a name and a profile picture: a round image, a link text, an underlined
 * name field and a save button, all in one column. The caller owns the data: it passes in the name
 * and any picked image URI, and it gets changes back through the callbacks. The image, its pencil
 * badge and the link each build an ImagePicker intent with crop, compression and size limits. That
 * intent is launched through an activity-result launcher, and a successful result's data URI is
 * handed to onProfileUriChange. Save receives onSaveClick only while the name is non-empty.
 */
package com.evnorex.robi_airtel_super_app.ui.features.my_family.edit

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.github.dhaval2404.imagepicker.ImagePicker
import com.github.dhaval2404.imagepicker.constant.ImageProvider
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.black
import com.evnorex.robi_airtel_super_app.brand_ui.theme.orange
import com.evnorex.robi_airtel_super_app.brand_ui.theme.white
import com.evnorex.robi_airtel_super_app.ui.components.PrimaryCta
import com.evnorex.robi_airtel_super_app.ui.components.text_fields.UnderlineInputField
import com.evnorex.robi_airtel_super_app.ui.theme.inputTextStyle
import com.evnorex.robi_airtel_super_app.ui.theme.linkTextStyle

@Composable
fun MyFamilyEditContent(
    modifier: Modifier,
    name: String,
    oldImageUrl: String,
    pickedImageUri: Uri?,
    onNameChange: (String) -> Unit,
    onProfileUriChange: (Uri?) -> Unit,
    onSaveClick: () -> Unit,
) {

    val context = LocalContext.current
    // The cast yields null when the composition's context is not an Activity; then the pick
    // handlers below skip the launch and tapping does nothing.
    val activity = context as? Activity


    // The launcher is remembered across recompositions, so the result comes back to this callback.
    // A cancelled or failed result is ignored, and the caller's picked URI stays as it was.
    val imagePickerLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->

        if (result.resultCode == Activity.RESULT_OK) {
            val intent = result.data

            // A successful result without data gives a null URI here, and that null is still
            // forwarded to the caller.
            val uri = intent?.data

            onProfileUriChange(uri)

        }
    }

    Card(
        modifier = modifier,
        elevation = CardDefaults.cardElevation(
            defaultElevation = 0.dp,
        ),
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(
            containerColor = white(),
        ),
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(64.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {

            // ProfileImage prefers the newly picked URI over the old image URL, so a pick shows at
            // once, before any save.
            ProfileImage(
                image = oldImageUrl,
                uri = pickedImageUri,
                onPickClick = {
                    if (activity != null) {
                        // The picker hands the intent over asynchronously through its dialog
                        // callback, and only then is it launched through the launcher above.
                        launchImagePicker(activity) { imagePickerLauncher.launch(it) }
                    }
                }
            )

            Spacer(modifier = Modifier.height(16.dp))

            // This does the same as tapping the image, so it gives a text route to the same
            // picker.
            ClickableLinkText(
                onClick = {
                    if (activity != null) {
                        launchImagePicker(activity) { imagePickerLauncher.launch(it) }
                    }
                }
            )

            Spacer(modifier = Modifier.height(24.dp))

            FamilyNameTextField(
                name = name,
                onNameChange = onNameChange
            )

            Spacer(modifier = Modifier.height(32.dp))

            // Saving is only offered once a name has been entered
            PrimaryActionButton(
                onClick = if (name.isNotEmpty()) onSaveClick else null
            )

        }
    }
}

@Composable
private fun PrimaryActionButton(
    onClick: (() -> Unit)?
) {
    PrimaryCta(
        modifier = Modifier
            .fillMaxWidth(1f)
            .padding(horizontal = 20.dp),
        onClick = onClick,
        text = stringResource(R.string.save_changes)
    )
}

@Composable
private fun ClickableLinkText(onClick: () -> Unit) {
    Text(
        text = stringResource(R.string.change_profile_picture),
        modifier = Modifier.clickable { onClick() },
        color = orange(),
        style = MaterialTheme.typography.linkTextStyle()
    )
}

@Composable
private fun FamilyNameTextField(name: String, onNameChange: (String) -> Unit) {
    val focusRequester = remember { FocusRequester() }
    // The state is remembered without a key, so it takes name only on the first composition; a
    // later name from the caller that this field did not type is not shown. The cursor starts at
    // the end, so "Ana" gives selection 3..3.
    var textFieldValue by remember {
        mutableStateOf(
            TextFieldValue(
                text = name,
                selection = TextRange(name.length, name.length)
            )
        )
    }

    UnderlineInputField(
        modifier = Modifier.focusRequester(focusRequester),
        value = textFieldValue.text,
        onValueChange = {
            textFieldValue = TextFieldValue(it, TextRange(it.length))
            onNameChange(it)
        },
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Text,
            imeAction = ImeAction.Next
        ),
        textStyle = MaterialTheme.typography.inputTextStyle().copy(
            color = black(),
            textAlign = TextAlign.Start,
        ),
    )

    // Keyed on name, this runs on first show and again on every name change, so focus is requested
    // again after each edit that the caller feeds back.
    LaunchedEffect(name) {
        focusRequester.requestFocus()
    }
}

@Composable
private fun ProfileImage(image: String, uri: Uri?, onPickClick: () -> Unit) {
    Box(modifier = Modifier) {

        // Source order: the picked URI, then the bundled avatar when the old URL is empty, then
        // the old URL. For example, uri null and image "" load the avatar drawable.
        AsyncImage(
            model = ImageRequest.Builder(LocalContext.current)
                .data(
                    if (uri != null) uri
                    else if (image.isEmpty()) R.drawable.ic_profile_avatar
                    else image
                )
                .build(),
            contentDescription = null,
            modifier = Modifier
                .size(90.dp)
                .clip(CircleShape)
                .clickable { onPickClick() },
            placeholder = painterResource(id = R.drawable.ic_profile_avatar),
            contentScale = ContentScale.Crop
        )

        // The pencil badge shows only when there is a picture to change; with neither source, the
        // avatar alone is the tap target.
        if (image.isNotEmpty() || uri != null) {
            // Modifier order matters here: the white rounded background is drawn behind a 1dp
            // inset, and the click area covers the 16dp icon plus that inset.
            Image(
                painter = painterResource(R.drawable.ic_pencil_square),
                contentDescription = null,
                colorFilter = ColorFilter.tint(orange()),
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .padding(end = 10.dp)
                    .background(
                        color = white(),
                        shape = RoundedCornerShape(4.dp)
                    )
                    .padding(1.dp)
                    .clickable { onPickClick() }
                    .size(16.dp)
            )
        }
    }
}

/**
 * The builder only configures the picker, and the intent reaches the caller solely through the
 * callback, so this function returns nothing usable.
 */
private fun launchImagePicker(
    activity: Activity,
    onIntentCreated: (Intent) -> Unit,
) {

    // compress takes kilobytes, and maxResultSize caps both sides at 1080 pixels, so a 4000x3000
    // photo is scaled down to fit within 1080x1080.
    ImagePicker.with(activity)
        .crop()
        // Limit the picked file to 1 MB
        .compress(1024)
        .maxResultSize(1080, 1080)
        .apply {
            // The test is strictly greater than M, so API level 23 itself takes the gallery-only
            // branch, and only 24 and above get the default provider dialog.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                createIntentFromDialog {
                    onIntentCreated(it)
                }
            } else {
                // Older devices pick from the gallery only
                provider(ImageProvider.GALLERY).createIntentFromDialog {
                    onIntentCreated(it)
                }
            }
        }
}
