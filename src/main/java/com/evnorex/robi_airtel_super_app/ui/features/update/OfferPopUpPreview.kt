/*
 * Renders OfferPopUp in an IDE preview with an unblurred image, a priced title and a timestamp set
 * shortly in the future. It also shows two buttons, one Primary and one Secondary.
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
fun OfferPopUpPreview() {
    // Despite its name, this value is an absolute epoch time in milliseconds, 100,000 ms (100
    // seconds) after the moment the preview composes, so it changes on every render.
    val minutesDiff = System.currentTimeMillis() + (100_000)
    // blurImage is passed as false, so the preview shows the image without blur.
    OfferPopUp(
        blurImage = false,
        PopUpUiModel(
            title = "5.2 GB only at ৳52!",
            timestamp = minutesDiff,
            buttons = listOf(
                Button(
                    name = "Update Now",
                    styles = null,
                    type = ButtonType.Primary
                ), Button(
                    name = "Maybe later",
                    styles = null,
                    type = ButtonType.Secondary
                )

            )
        ),
    )
}
