/*
 * Hands the text straight to the composable slot, adding no layout.
 */
package com.evnorex.robi_airtel_super_app.ui.features.my_family.sharepacks.select_member_screen

import androidx.compose.runtime.Composable

@Composable
fun TextSlotWrapperB(content: @Composable ((String) -> Unit), text: String) {
    content(text)
}
