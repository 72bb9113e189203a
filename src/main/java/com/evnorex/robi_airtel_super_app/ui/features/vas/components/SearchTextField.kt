/*
 * Draws a one-line search field with a leading magnifier icon, a hint shown while the text is
 * blank, and a trailing microphone icon for voice input. The caller owns the TextFieldValue: typed
 * edits and voice results both go out through onValueChanged, and nothing is stored here. An
 * activity-result launcher is registered during composition and handed to VoiceSearchLauncher,
 * whose return value becomes the microphone's click action. The launcher's callback reads the
 * recognizer results from the returned Intent and replaces the field's text.
 */
package com.evnorex.robi_airtel_super_app.ui.features.vas.components

import android.speech.RecognizerIntent
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.borderColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.dividerColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.hintColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.outlineColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.rowColor
import com.evnorex.robi_airtel_super_app.ui.components.primaryTextStyle
import com.evnorex.robi_airtel_super_app.ui.features.sheba_locator.sheba_locator_map_screen.components.locator_list_view.VoiceSearchLauncher
import com.evnorex.robi_airtel_super_app.ui.theme.pickByTheme
import com.evnorex.robi_airtel_super_app.ui.theme.textLg

@Composable
fun SearchTextField(
    modifier: Modifier,
    value: TextFieldValue,
    onValueChanged: (TextFieldValue) -> Unit
) {
    // The context is read here, during composition, because VoiceSearchLauncher below needs it
    // together with the launcher.
    val context = LocalContext.current
    // The registration is remembered across recompositions. A cancelled activity, a missing Intent
    // or a missing results extra all leave spokenText null.
    val launcher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult()
    ) { result ->
        val spokenText = result.data?.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)?.firstOrNull()
        // If the result is null or the list is empty, the update is skipped and the field keeps
        // its current text.
        spokenText?.let {
            // Replaces the whole text and collapses the cursor at its end. For example, a spoken
            // "bundle" gives selection TextRange(6), so further typing continues after the spoken
            // word.
            onValueChanged(
                value.copy(text = it, selection = TextRange(it.length))
            )
        }
    }

    // Edits are passed straight to the caller, so the field shows only what the caller feeds back
    // as value. Background and border come before padding in the modifier chain, so the 12/8 dp
    // padding falls inside the rounded outline.
    BasicTextField(
        value = value ,
        onValueChange = onValueChanged ,
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done) ,
        maxLines = 1 ,
        modifier = modifier
            .fillMaxWidth()
            .background(outlineColor(), RoundedCornerShape(8.dp))
            .border(
                1.dp,
                color = pickByTheme(
                    light = colorResource(id = R.color.vas_search_text),
                    dark = dividerColor()
                ),
                shape = RoundedCornerShape(8.dp)
            )
            .padding(horizontal = 12.dp, vertical = 8.dp) ,
        textStyle = MaterialTheme.typography.textLg.copy(color = hintColor()) ,
        cursorBrush = SolidColor(hintColor()) ,
        decorationBox = { innerTextField ->
            Row {
                // This icon is decorative (null contentDescription). It is tinted from a fixed
                // color resource rather than a theme color.
                Icon(
                    painter = painterResource(id = R.drawable.magnifying_glass) ,
                    contentDescription = null ,
                    modifier = Modifier.size(24.dp) ,
                    tint = colorResource(id = R.color.color_black)
                )

                // weight(1f) gives the text area the width left between the two 24 dp icons. The
                // hint and the inner field share this Box, so the hint is drawn in the same spot
                // as the text.
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .padding(start = 12.dp , end = 4.dp)
                ) {
                    // isBlank is true for whitespace-only text as well, so the hint stays visible
                    // until a non-space character is entered.
                    if (value.text.isBlank()) {
                        Text(
                            text = stringResource(R.string.vas_search_packages) ,
                            color = rowColor() ,
                            style = MaterialTheme.primaryTextStyle()
                        )
                    }
                    // BasicTextField's decorationBox must call innerTextField exactly once,
                    // because it is the actual editable text.
                    innerTextField()

                }

                // VoiceSearchLauncher is called on every composition with the context, the
                // launcher and 2. The function it returns is used as the click handler.
                Icon(
                    painter = painterResource(id = R.drawable.ic_voice_search) ,
                    contentDescription = null ,
                    modifier = Modifier
                        .size(24.dp)
                        .clickable(onClick = VoiceSearchLauncher(context , launcher, 2)) ,
                    tint = borderColor()
                )
            }
        }
    )
}
