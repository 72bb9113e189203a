/*
 * Shows a modal bottom sheet that asks for a passport number, with Skip and Submit actions.
 * PassportNumberBottomSheet wraps PassportNumberContent in the sheet and adds sheet hiding to both
 * callbacks. PassportNumberContent keeps the typed text in local state and derives one validity
 * check from it: the text must be non-empty. That check drives the green border in InputTextField
 * and whether the Submit button gets a click handler. Skip, swipe-down, scrim tap and back press
 * all end in onNext.
 */
package com.evnorex.robi_airtel_super_app.ui.features.roaming.passport

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.ModalBottomSheetProperties
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.PrimaryColorPalette
import com.evnorex.robi_airtel_super_app.brand_ui.theme.primaryColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.rowColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.surfaceColor
import com.evnorex.robi_airtel_super_app.gen_utils.buildHighlightedText
import com.evnorex.robi_airtel_super_app.ui.components.HtmlText
import com.evnorex.robi_airtel_super_app.ui.components.PrimaryCta
import com.evnorex.robi_airtel_super_app.ui.components.textFieldColors
import com.evnorex.robi_airtel_super_app.ui.components.cta.TextCta
import com.evnorex.robi_airtel_super_app.ui.theme.textMdBold
import com.evnorex.robi_airtel_super_app.ui.theme.textSm
import com.evnorex.robi_airtel_super_app.ui.theme.textSmMedium
import com.evnorex.robi_airtel_super_app.ui.theme.textXs
import kotlinx.coroutines.launch

/**
 * Stateless text field with a label above it. The caller owns the text and must pass each edit
 * back through typedValue, or the field will not show what was typed.
 */
@Composable
fun InputTextField(
    modifier: Modifier,
    label: AnnotatedString,
    typedValue: String,
    options: KeyboardOptions,
    showSuccess: Boolean,
    onValueChange: (String) -> Unit
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        Text(
            text = label,
            style = MaterialTheme.typography.labelLarge,
            color = PrimaryColorPalette.rowColor
        )
        // Using the same cursor color twice in the gradient gives a solid cursor in the text
        // field's own cursor color.
        BasicTextField(
            modifier = Modifier.fillMaxWidth(),
            value = typedValue,
            onValueChange = onValueChange,
            singleLine = true,
            textStyle = MaterialTheme.typography.textMdBold.copy(
                color = PrimaryColorPalette.primaryColor
            ),
            cursorBrush = Brush.horizontalGradient(
                listOf(textFieldColors().cursorColor, textFieldColors().cursorColor)
            ),
            decorationBox = { innerTextField ->
                val borderColor = if (showSuccess) {
                    // The border uses the success color once the caller reports valid input.
                    // Otherwise it uses the row color at 30% opacity.
                    colorResource(R.color.colorSuccess)
                } else PrimaryColorPalette.rowColor.copy(alpha = 0.3f)

                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(44.dp)
                        .border(
                            1.dp,
                            borderColor,
                            RoundedCornerShape(12.dp)
                        )
                        .padding(horizontal = 12.dp, vertical = 4.dp),
                    contentAlignment = Alignment.Center
                ) {
                    // Compose expects the decoration box to call innerTextField exactly once; that
                    // is where the editable text is drawn.
                    innerTextField()
                }
            },
            keyboardOptions = options
        )
    }


}


/**
 * The sheet opens fully expanded. Its dismiss request is treated the same as skipping.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PassportNumberBottomSheet(
    onSubmit: (passport: String) -> Unit,
    onNext: () -> Unit
) {
    // sheetState.hide() is a suspend function, so it needs a scope tied to this composition.
    val scope = rememberCoroutineScope()
    // With skipPartiallyExpanded set, the sheet has no half-open stop and opens straight to full
    // height.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    // Dismissing by swipe, scrim tap or back press calls onNext directly, without the extra hide()
    // launched by the wrapped callbacks below.
    ModalBottomSheet(
        onDismissRequest = onNext,
        sheetState = sheetState,
        shape = RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp),
        containerColor = PrimaryColorPalette.surfaceColor,
        properties = ModalBottomSheetProperties(
            shouldDismissOnBackPress = true
        ),
        content = {
            PassportNumberContent(
                onSubmit = { passport ->
                    scope.launch {
                        // hide() is only launched here, and onSubmit runs right away instead of
                        // waiting for the animation to end. A parent that removes the sheet on
                        // submit may therefore cut the animation short.
                        sheetState.hide()
                    }
                    onSubmit(passport)
                },
                onNext = {
                    scope.launch {
                        // The same order applies to Skip: hiding starts, then onNext is called at
                        // once.
                        sheetState.hide()
                    }
                    onNext()
                }
            )
        }
    )
}

/**
 * Both callbacks default to no-ops, so the content can also be placed without a sheet.
 */
@Composable
fun PassportNumberContent(
    onSubmit: (passport: String) -> Unit = {},
    onNext: () -> Unit = {}
) {
    // Null until the first edit. It is held with remember, not rememberSaveable, so the text lasts
    // across recompositions but not across a configuration change.
    val passport = remember { mutableStateOf<String?>(null) }
    // isNullOrEmpty does not trim, so text made only of spaces, such as " ", counts as valid.
    val isValid = remember { derivedStateOf { !passport.value.isNullOrEmpty() } }
    // This repeats the check in isValid, so it is always equal to isValid. It is read by
    // delegation and only feeds the field's success border.
    val isValidTyped by remember {
        derivedStateOf {
            isValid.value && !passport.value.isNullOrEmpty()
        }
    }

    Column(
        modifier = Modifier
            .padding(
                horizontal = 16.dp,
                vertical = 8.dp
            )
            .fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        Text(
            text = stringResource(R.string.passport_number),
            modifier = Modifier.fillMaxWidth(),
            style = MaterialTheme.typography.titleMedium,
            color = PrimaryColorPalette.primaryColor,
            textAlign = TextAlign.Center
        )

        Spacer(modifier = Modifier.size(18.dp))

        // The label's "*" is styled with the success color through buildHighlightedText.
        InputTextField(
            modifier = Modifier,
            label = stringResource(R.string.enter_passport_number_label).buildHighlightedText(
                "*" to MaterialTheme.typography.textSmMedium
                    .copy(color = colorResource(R.color.colorSuccess))
                    .toSpanStyle()
            ),
            typedValue = passport.value ?: "",
            onValueChange = { passport.value = it  },
            options = KeyboardOptions(keyboardType = KeyboardType.Text, imeAction = ImeAction.Next),
            showSuccess = isValidTyped
        )

        HtmlText(
            text = stringResource(R.string.enter_passport_number_hint),
            style = MaterialTheme.typography.textXs,
            color = PrimaryColorPalette.rowColor,
            textAlign = TextAlign.Start
        )
        Spacer(modifier = Modifier.size(8.dp))
        Text(
            text = stringResource(R.string.data_will_be_deleted_info),
            color = PrimaryColorPalette.rowColor,
            style = MaterialTheme.typography.textSm
        )

        Spacer(modifier = Modifier.size(16.dp))

        // Both buttons get weight 1f, so they split the row width equally.
        Row(verticalAlignment = Alignment.CenterVertically) {
            // Skip calls onNext. Inside the sheet, that also starts hiding the sheet.
            TextCta(
                text = stringResource(R.string.skip),
                onClick = { onNext() },
                modifier = Modifier.weight(1f)
            )

            // PrimaryCta gets null instead of a handler while the text is empty. The ?: ""
            // fallback only satisfies the type, since the condition already proved the value is
            // non-null.
            PrimaryCta(
                modifier = Modifier.weight(1f),
                onClick = if(isValid.value && !passport.value.isNullOrEmpty()) {
                    { onSubmit(passport.value ?: "") }
                } else null,
                text = stringResource(R.string.submit)
            )
        }
    }


}
