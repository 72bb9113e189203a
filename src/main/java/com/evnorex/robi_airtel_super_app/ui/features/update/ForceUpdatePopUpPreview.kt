/*
 * Renders ForceUpdatePopUp in an IDE preview, filling every title and description field with long
 * strings so that text wrapping can be checked.
 */
package com.evnorex.robi_airtel_super_app.ui.features.update

import android.annotation.SuppressLint
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.evnorex.robi_airtel_super_app.data.api.dto.response.CommonSettings

@SuppressLint("ImplicitSamInstance")
@Preview
@Composable
fun ForceUpdatePopUpPreview() {
    // The dismiss callback is empty here, so tapping dismiss in the preview has no effect.
    ForceUpdatePopUp(
        CommonSettings.ForceUpdatePopup(
            title = "kjsdnaskjdnaskjdnaskjdnaskdjnaskjdnasdkjnasdkjasndjk",
            titleBn = "hjsdbaskjdhaksjdhaskjdhaskjdhasjkdhaskjdashkdjasdhasdasdasdasdasd",
            description = "asjdnaskjdnaskjdnaskjdnaskjdjnaskdjnasdkjasndkjasndkasjdnjkaskjansdkjasndkjasndaskjdn",
            descriptionBn = "jiashdajkshdkjashdkjashdkasjdhasjkdhakjdhaskjdhaskdjashdkjasdh"
        ),
        onDismiss = {}
    )
}
