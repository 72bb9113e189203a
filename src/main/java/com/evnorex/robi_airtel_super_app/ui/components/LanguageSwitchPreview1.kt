/*
 * Previews LanguageItem for English with selectedLang "en"; the two unnamed Color.White arguments
 * fill the third and fourth parameters by position.
 */
package com.evnorex.robi_airtel_super_app.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import com.evnorex.robi_airtel_super_app.data.model.SupportedLocals

@Preview(showBackground = true)
@Composable
fun LanguageSwitchPreview1() = LanguageItem(
    locals = SupportedLocals.ENGLISH,
    selectedLang = "en",
    Color.White,
    Color.White,
)
