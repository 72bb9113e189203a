/*
 * Renders TermsAndConditionScreen in the IDE preview pane with a background, fed the first entry
 * of FakeRepository.items.
 */
package com.evnorex.robi_airtel_super_app.ui.features.pack_details.terms_and_conditions

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.evnorex.robi_airtel_super_app.data.repository.FakeRepository

@Preview(showBackground = true)
@Composable
private fun TermsAndConditionScreenPreview() {
    TermsAndConditionScreen(FakeRepository.items[0])
}
