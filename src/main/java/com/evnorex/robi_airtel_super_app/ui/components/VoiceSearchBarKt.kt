/*
 * Renders a single-line search field inside a card, with a search icon and an optional microphone
 * that starts the system speech recognizer. The field is controlled by the caller: the caller owns
 * the TextFieldValue and gets every edit through onValueChange, including text added by speech.
 * Tapping the mic builds a free-form recognition intent in the device locale and launches it
 * through an activity-result launcher. The result callback appends the first recognized phrase to
 * the current text and moves the cursor to the end. When no recognizer is installed, a short toast
 * appears instead of an exception.
 */
package com.evnorex.robi_airtel_super_app.ui.components

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.speech.RecognizerIntent
import android.widget.Toast
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.hintTextColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.primaryTextColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.surfaceColor
import com.evnorex.robi_airtel_super_app.ui.theme.bodyRegular
import com.evnorex.robi_airtel_super_app.ui.theme.isDarkTheme
import java.util.Locale

/**
 * Only value and onValueChange are required; the default icon tint switches between two color
 * resources by theme.
 */
@Composable
fun VoiceSearchBar(
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    modifier: Modifier = Modifier,
    hint: String = "",
    iconTint: Color = if (isDarkTheme()) colorResource(R.color.dark_icon_tint) else colorResource(R.color.grayscale_1000),
    micTint: Color = colorResource(R.color.primary_500),
    border: BorderStroke? = null,
    showMicButton: Boolean = true
) {
    // Context is read here during composition because the click lambda is not composable and needs
    // it later for the toast.
    val ctx = LocalContext.current

    // The launcher keeps the latest result lambda across recompositions, so speech text is merged
    // with the value as it stands when the result arrives.
    val launcher = rememberLauncherForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result -> result.updateValueFromResult(value, onValueChange) }

    // Elevation is 0 dp in dark theme and 1 dp otherwise; a null border draws no outline.
    Card(
        modifier = modifier,
        shape = RoundedCornerShape(8.dp),
        colors = CardDefaults.cardColors(containerColor = surfaceColor()),
        elevation = CardDefaults.cardElevation(
            defaultElevation = if (isDarkTheme()) 0.dp else 1.dp
        ),
        border = border
    ) {
        Row(
            Modifier.padding(horizontal = 12.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A null content description leaves this decorative icon out of accessibility
            // announcements.
            Icon(
                painterResource(R.drawable.ic_search),
                null,
                Modifier.size(24.dp),
                tint = iconTint
            )
            Spacer(Modifier.width(12.dp))
            // Typed text uses the body style recolored to the primary text color, while the hint
            // keeps the same style with the hint color.
            val style = MaterialTheme.typography.bodyRegular().copy(
                color = primaryTextColor()
            )
            // Weight 1 gives the field all the width left after the icons and spacer.
            BasicTextField(
                value = value,
                onValueChange = onValueChange,
                modifier = Modifier.weight(1f),
                textStyle = style,
                singleLine = true,
                maxLines = 1,
                keyboardOptions = KeyboardOptions.Default.copy(imeAction = ImeAction.Done),
                cursorBrush = SolidColor(textFieldColors().cursorColor),
                decorationBox = { inner ->
                    Box(contentAlignment = Alignment.CenterStart) {
                        // The hint shows only for a non-blank hint on an empty field; a value
                        // holding one space hides it even though it looks empty.
                        if (hint.isNotBlank() && value.annotatedString.text.isEmpty()) {
                            Text(
                                hint,
                                color = hintTextColor(),
                                style = MaterialTheme.typography.bodyRegular()
                            )
                        }
                        // The inner field is drawn after the hint, so the text and cursor sit on
                        // top of it in the same Box.
                        inner()
                    }
                }
            )
            if (showMicButton) {
                // Clickable comes after clip, so the press ripple stays inside the circle.
                Icon(
                    painterResource(R.drawable.ic_voice_mic),
                    null,
                    Modifier
                        .clip(CircleShape)
                        .size(24.dp)
                        .clickable {
                            // Each tap builds a new intent, so the language tag reflects the
                            // default locale at that moment.
                            launcher.launchIntentSafely(
                                Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH).apply {
                                    putExtra(
                                        RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                                        RecognizerIntent.LANGUAGE_MODEL_FREE_FORM
                                    )
                                    putExtra(
                                        RecognizerIntent.EXTRA_LANGUAGE,
                                        Locale.getDefault().toLanguageTag()
                                    )
                                    putExtra(RecognizerIntent.EXTRA_PROMPT, "")
                                },
                                ctx
                            )
                        },
                    tint = micTint
                )
            }
        }
    }
}

// Appends the first recognized phrase to the current text.
private fun ActivityResult.updateValueFromResult(
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit
) {
    // A cancelled or failed recognition makes no callback and leaves the text as it was.
    if (resultCode == Activity.RESULT_OK) {
        // No data, no results list or an empty list all collapse to an empty string.
        val words = data
            ?.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)
            ?.firstOrNull()
            ?.trim()
            .orEmpty()

        val base = value.text.trim()
        // A base of "find " with words "plans" gives "find plans". Empty words give "find " and
        // the outer trim removes the trailing space.
        val newText = when {
            base.isEmpty() -> words
            else -> "$base $words"
        }.trim()

        // The selection is collapsed to the end, for example index 10 for "find plans", so typing
        // continues after the spoken text.
        onValueChange(
            value.copy(
                annotatedString = AnnotatedString(newText),
                selection = TextRange(newText.length)
            )
        )
    }
}

// Shows a toast instead of crashing when no activity can handle the intent.
fun ManagedActivityResultLauncher<Intent, ActivityResult>.launchIntentSafely(
    intent: Intent,
    context: Context,
) {
    // Launch throws ActivityNotFoundException when no installed app handles the intent.
    try {
        launch(intent)
    } catch (e: ActivityNotFoundException) {
        // The toast text comes from a string resource, and the field is left unchanged.
        Toast.makeText(
            context,
            R.string.speech_recognizer_not_available,
            Toast.LENGTH_SHORT
        ).show()
    }
}
