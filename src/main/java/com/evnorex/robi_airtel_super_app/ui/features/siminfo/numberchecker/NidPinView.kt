/*
 * Renders a four-cell numeric PIN entry whose text is owned by the caller: NidPinView shows
 * nidText in a BasicTextField and sends edits back through onPinTextChange. The field is drawn as
 * a row of PinView cells. Each cell shows one character, a blinking cursor or nothing, above a
 * PinUnderline. Focus and the soft keyboard follow the text length.
 */
package com.evnorex.robi_airtel_super_app.ui.features.siminfo.numberchecker

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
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
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.rowColor
import com.evnorex.robi_airtel_super_app.ui.theme.textXlLight
import kotlinx.coroutines.delay

@Composable
fun NidPinView(
    nidText: String,
    otpCount: Int = 4,
    onPinTextChange: (String) -> Unit
) {
    val keyboardController = LocalSoftwareKeyboardController.current
    // Remembered so the same requester survives recomposition and stays attached to the field
    // below.
    val boxFocusRequester = remember { FocusRequester() }

    // Uses the fixed length 4 rather than otpCount, so it is true only when exactly four
    // characters are held; it becomes each cell's underline flag.
    val isFilled = nidText.length == 4

    // Re-runs on every text change. Clearing the value refocuses the field and reopens the
    // keyboard, and reaching otpCount characters closes it. Lengths in between leave the keyboard
    // as it is.
    LaunchedEffect(nidText) {
        if (nidText.isEmpty()) {
            boxFocusRequester.requestFocus()
            keyboardController?.show()
        } else if (nidText.length == otpCount) {
            keyboardController?.hide()
        }
    }

    Box(
        modifier = Modifier.fillMaxWidth().wrapContentHeight(),
        contentAlignment = Alignment.Center
    ) {
        BasicTextField(
            value = nidText,
            onValueChange = {
                // Ignore input longer than the number of pin cells
                if (it.length <= otpCount) onPinTextChange(it)
            },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
            modifier = Modifier
                .wrapContentSize()
                .focusRequester(boxFocusRequester),
            decorationBox = {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(10.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Four cells regardless of otpCount, each reading its character from nidText
                    // by position.
                    repeat(4) { index ->
                        PinView(index, nidText, isFilled)

                    }
                }
            }
        )
    }
}

/**
 * A fixed 52 dp white cell, so an empty string still keeps the cell's width.
 */
@Composable
fun PinCell(text: String) {
    Text(
        modifier = Modifier
            .width(52.dp)
            .wrapContentHeight()
            .background(Color.White, shape = RectangleShape),
        text = text,
        color = rowColor(),
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.textXlLight
    )
}


/**
 * The flag is passed straight to PinUnderline and only picks the underline colour.
 */
@Composable
fun PinView(index: Int, nidText: String, isNotFilled: Boolean) {
    Column(
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // Each cell keeps its own cursor state. The loop toggles it every 500 ms until the cell
        // leaves composition and the effect is cancelled.
        var cursor by remember { mutableStateOf("") }
        LaunchedEffect(Unit) {
            while (true) {
                cursor = "|"
                delay(500)
                cursor = ""
                delay(500)
            }
        }

        PinCell(
            text = when {
                // For "12": cell 0 shows "1", cell 1 shows "2", cell 2 shows the blinking cursor
                // and cell 3 is blank. With four characters no index matches, so no cursor shows.
                index == nidText.length -> cursor
                // Equality is handled above, so this branch only sees index < length, and the
                // clamping keeps the lookup within 0..length-1.
                index <= nidText.length && nidText.isNotEmpty() -> nidText[index.coerceAtMost(nidText.length - 1).coerceAtLeast(0)]
                    .toString()

                else -> ""
            }
        )
        Spacer(Modifier.height(5.dp))
        PinUnderline(isNotFilled)
    }

}

@Composable
fun PinUnderline(isNotFilled: Boolean) {
    // A 52 dp by 1 dp bar matching the cell width. True selects the pin_box_empty colour and false
    // selects rowColor().
    Box(
        modifier = Modifier
            .background(
                if (isNotFilled) colorResource(R.color.pin_box_empty) else rowColor(),
                RectangleShape
            )
            .width(52.dp)
            .height(1.dp)
    )
}
