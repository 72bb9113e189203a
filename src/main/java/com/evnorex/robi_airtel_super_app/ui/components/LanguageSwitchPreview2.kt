/*
 * Previews LanguageItem for Bangla while selectedLang stays "en", the counterpart of the English
 * preview; both Color.White arguments bind by position.
 */
package com.evnorex.robi_airtel_super_app.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import com.evnorex.robi_airtel_super_app.data.model.SupportedLocals

@Preview(showBackground = true)
@Composable
fun LanguageSwitchPreview2() = LanguageItem(
    locals = SupportedLocals.Bangla,
    selectedLang = "en",
    Color.White,
    Color.White,
)
