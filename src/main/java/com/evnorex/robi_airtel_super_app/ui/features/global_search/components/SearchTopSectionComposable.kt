/*
 * Renders the top bar of global search: a single-line text field, a microphone button and a cancel
 * label. The caller owns `searchTextState`, and three things write to it: typing, the
 * speech-recognizer result callback, and nothing else. A `LaunchedEffect` copies each new text
 * into the `SearchViewModel` query. While the field is empty and unfocused, an animated hint types
 * out the view model's suggestion titles in place of the editable text. The microphone asks for
 * RECORD_AUDIO or starts the system speech recognizer, and the cancel label navigates up the root
 * nav controller.
 */
package com.evnorex.robi_airtel_super_app.ui.features.global_search.components

import android.Manifest
import android.app.Activity.RESULT_OK
import android.content.Intent
import android.content.pm.PackageManager
import android.speech.RecognizerIntent
import android.widget.Toast
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.core.app.ActivityCompat
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.evnorex.robi_airtel_super_app.ui.navigation.rootNavHostController
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.borderColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.dividerColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.disabledColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.hintColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.primaryColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.rowColor
import com.evnorex.robi_airtel_super_app.ui.components.primaryTextStyle
import com.evnorex.robi_airtel_super_app.ui.features.global_search.SearchViewModel
import com.evnorex.robi_airtel_super_app.ui.theme.isDarkTheme
import com.evnorex.robi_airtel_super_app.ui.theme.pickByTheme
import com.evnorex.robi_airtel_super_app.ui.theme.textMd
import com.evnorex.robi_airtel_super_app.ui.theme.textSm
import com.evnorex.robi_airtel_super_app.ui.ui_utils.clickableDebounce
import com.evnorex.robi_airtel_super_app.ui.ui_utils.findActivity
import com.evnorex.robi_airtel_super_app.ui.ui_utils.runUnlessInspecting
import kotlinx.coroutines.delay

/**
 * Because the text state is hoisted, the caller can read the current query or clear it. This
 * composable only reads and replaces the `TextFieldValue` it is given.
 */
@Composable
fun SearchTopSectionComposable(modifier: Modifier, searchTextState: MutableState<TextFieldValue>) {
    var searchText by searchTextState
    // The view model is nullable here, and every use below goes through `?.`. When this yields
    // null, query syncing and the suggestion hints are skipped rather than failing.
    val searchViewmodel = runUnlessInspecting { hiltViewModel<SearchViewModel>() }

    // May be null. The permission branch of the microphone click then returns without requesting
    // anything or showing a toast.
    val activity = findActivity()
    val context = LocalContext.current
    // The launcher is registered with the activity result registry across recompositions. Its
    // callback runs when the speech recognizer activity finishes. Cancelled or failed recognitions
    // (any result code other than RESULT_OK) leave the text untouched.
    val launcher =
        rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                val data = result.data
                // Recognizer results are ordered by confidence, so only the first, most likely
                // transcription is used. A missing result list gives null and no change.
                val spokenText = data?.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)?.get(0)
                // `copy` replaces only the text and carries over the rest of the current value.
                // Writing to `searchText` goes through the hoisted state, so the query effect
                // below picks it up too.
                spokenText?.let { searchText = searchText.copy(text = it) }
            }
        }

    // Keyed on the whole `TextFieldValue`, so cursor or selection changes relaunch it as well as
    // edits. Only the plain text string is pushed into `_query`.
    LaunchedEffect(searchText) {
        searchViewmodel?._query?.value = searchText.text
    }

    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Drives which child the decoration box shows. Focus, or any entered text, swaps the
        // animated hint for the real text field.
        var isFocused by remember { mutableStateOf(false) }
        // The custom `decorationBox` draws the whole pill: search icon, text or hint area, and
        // microphone icon. The outer modifier supplies the shadow, rounded border and white
        // background.
        BasicTextField(
            value = searchText,
            onValueChange = { searchText = it },
            modifier = Modifier
                .onFocusChanged { isFocused = it.isFocused }
                .shadow(
                    elevation = 2.dp,
                    ambientColor = Color(0x0D101828),
                    spotColor = Color(0x0D101828)
                )
                .border(
                    1.dp,
                    pickByTheme(Color(0xFFE3E8EF), dividerColor()),
                    RoundedCornerShape(8.dp)
                )
                .background(Color.White, RoundedCornerShape(8.dp))
                .weight(1f),
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Default),
            textStyle = MaterialTheme.typography.textMd.copy(
                color = hintColor()
            ),
            cursorBrush = SolidColor(hintColor()),
            decorationBox = { innerTextField ->
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .then(
                            if (isDarkTheme()) {
                                // In dark theme the inner row is painted with `primaryColor` on
                                // top of the outer white background, so the white only shows at
                                // the rounded edges.
                                Modifier.background(primaryColor())
                            } else {
                                Modifier
                            }
                        )
                        .height(40.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Decorative leading icon with no click handler.
                    Icon(
                        painter = painterResource(id = R.drawable.ic_search),
                        contentDescription = "Search Icon",
                        modifier = Modifier
                            .padding(horizontal = 12.dp)
                            .size(24.dp),
                        tint = rowColor()
                    )

                    // Takes all width left between the two icons. Both the text field and the hint
                    // are laid out inside it.
                    Box(
                        modifier = Modifier
                            .weight(1f)
                            .fillMaxHeight()
                    ) {
                        //SEARCH HINT
                        if (searchText.text.isNotEmpty() || isFocused) {
                            // `innerTextField` is the actual editable text and is only composed in
                            // this branch. While the field is empty and unfocused, the hint takes
                            // its place.
                            Row(
                                Modifier.fillMaxHeight(),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                innerTextField()
                            }
                        } else {
                            // Collected lifecycle-aware. Both the initial null and a missing view
                            // model collapse to an empty list via `orEmpty`.
                            val hiringSuggestionTitles =
                                searchViewmodel?.suggestionTitles
                                    ?.collectAsStateWithLifecycle(initialValue = null)
                                    ?.value.orEmpty()
                            // Remembered inside the hint branch, so it starts again from "" each
                            // time the hint reappears after focus is lost with an empty field.
                            val text = remember { mutableStateOf("") }

                            // Types each hint out letter by letter, pauses, then moves on to the next one
                            LaunchedEffect(hiringSuggestionTitles) {
                                // With no titles, the loop never starts and the hint stays an
                                // empty string.
                                if (hiringSuggestionTitles.isEmpty()) return@LaunchedEffect
                                // Milliseconds per typed character.
                                val delay = 100L
                                // Runs until the effect is cancelled, either when the title list
                                // changes or when the hint branch leaves composition. Each `delay`
                                // is a suspension point where that cancellation takes effect.
                                while (true) {
                                    hiringSuggestionTitles.forEach { str ->
                                        for (i in 1..str.length) {
                                            // For example, "Data" shows "D |", "Da |", "Dat |",
                                            // "Data |", one every 100 ms, so the full title
                                            // appears after 400 ms.
                                            text.value = "${str.take(i)} |"
                                            delay(delay)
                                        }
                                        // Holds the complete title with its cursor bar for one
                                        // second.
                                        delay(1000L)
                                        // The next title sets its first letter with no delay in
                                        // between, so this bar alone is only held when a title is
                                        // empty and its 1..0 range is skipped.
                                        text.value = "|"
                                    }
                                }
                            }
                            // Hint text, centred in the box and tinted with `rowColor`.
                            Text(
                                text = text.value,
                                style = MaterialTheme.primaryTextStyle().copy(
                                    color = rowColor()
                                ),
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .align(Alignment.Center)
                            )
                        }
                    }

                    //VOICE SEARCH
                    Icon(
                        painter = painterResource(id = R.drawable.ic_voice),
                        contentDescription = "Voice Search",
                        modifier = Modifier
                            .padding(horizontal = 12.dp)
                            .clickableDebounce(
                                300L,
                                onClick = {
                                    if (ActivityCompat.checkSelfPermission(
                                            context,
                                            Manifest.permission.RECORD_AUDIO
                                        ) != PackageManager.PERMISSION_GRANTED
                                    ) {
                                        // Request code 1 is not observed anywhere here. After
                                        // granting, the user has to tap the microphone again to
                                        // start recognition. A null activity aborts the click at
                                        // this point.
                                        ActivityCompat.requestPermissions(
                                            activity ?: return@clickableDebounce,
                                            arrayOf(Manifest.permission.RECORD_AUDIO),
                                            1
                                        )
                                        // Shown immediately after the request, whatever the user
                                        // answers in the permission dialog.
                                        Toast.makeText(
                                            context,
                                            context.getString(R.string.microphone_permission_required),
                                            Toast.LENGTH_SHORT
                                        ).show()
                                    } else {
                                        // Builds the standard speech-recognition intent. Its
                                        // result comes back through `launcher`.
                                        val intent =
                                            Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH).apply {
                                                // Free-form language model, suited to arbitrary
                                                // search phrases rather than short commands.
                                                putExtra(
                                                    RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                                                    RecognizerIntent.LANGUAGE_MODEL_FREE_FORM
                                                )
                                                // Localised prompt text shown by the recognizer
                                                // dialog.
                                                putExtra(
                                                    RecognizerIntent.EXTRA_PROMPT,
                                                    context.getString(R.string.speak_to_search)
                                                )
                                            }

                                        // Launching throws when no installed activity handles
                                        // ACTION_RECOGNIZE_SPEECH. The catch turns that into a
                                        // "not supported" toast instead of a crash.
                                        try {
                                            launcher.launch(intent)
                                        } catch (e: Exception) {
                                            Toast.makeText(
                                                context,
                                                context.getString(R.string.voice_recognition_not_supported),
                                                Toast.LENGTH_SHORT
                                            ).show()
                                        }
                                    }
                                }),
                        tint = borderColor()
                    )
                }
            },
            maxLines = 1
        )

        //CANCEL BUTTON
        val navController = runUnlessInspecting { rootNavHostController() }
        // Plain clickable text with no debounce, unlike the microphone icon.
        Text(
            stringResource(R.string.cancel),
            color = disabledColor(),
            style = MaterialTheme.typography.textSm,
            modifier = Modifier
                .padding(start = 16.dp)
                .clickable {
                    // Pops the root navigation stack to leave search. If the controller is null,
                    // the tap does nothing.
                    navController?.navigateUp()
                }
        )
    }
}
