/*
 * Renders GiftPopUp in an IDE preview with a fixed title and two buttons, one of each ButtonType.
 * This lets both button styles be seen side by side.
 */
package com.evnorex.robi_airtel_super_app.ui.features.update

import android.annotation.SuppressLint
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Button
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.ButtonType
import com.evnorex.robi_airtel_super_app.ui.features.popup.PopUpUiModel

@SuppressLint("ImplicitSamInstance")
@Preview
@Composable
fun GiftPopUpPreview() {
    // timestamp is null and both buttons pass null styles, which shows the popup with no timestamp
    // and with default button styling.
    GiftPopUp(
        PopUpUiModel(
            title = "Hurray!",
            timestamp = null,
            buttons = listOf(
                Button(
                    name = "Say Thanks",
                    styles = null,
                    type = ButtonType.Primary
                ),
                Button(
                    name = "Share",
                    styles = null,
                    type = ButtonType.Secondary
                )
            )
        ),
    )
}
