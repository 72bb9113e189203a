/*
 * Renders a centered summary block from a VasOtpSectionUiModel: an optional rounded image, a title
 * and subtitle, a combined plan and price line, and an auto-renewable label. Each piece appears
 * only when its model field passes a null or emptiness check, so missing data removes the row
 * instead of leaving a blank gap. The composable holds no state and reads only the model, and
 * three previews render a full model, a sparse one and one without an image.
 */
package com.evnorex.robi_airtel_super_app.ui.features.vas.otp

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Images
import com.evnorex.robi_airtel_super_app.ui.theme.bodyRegular
import com.evnorex.robi_airtel_super_app.brand_ui.theme.primaryTextColor
import com.evnorex.robi_airtel_super_app.ui.ui_utils.NetworkImage

@Composable
fun VasOtpSection(
    modifier: Modifier = Modifier,
    uiModel: VasOtpSectionUiModel,
) {
    // The caller's modifier is applied first, then full width and 32 dp side padding, and the
    // outer groups are spaced 12 dp apart.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 32.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Image and text share a tighter 10 dp gap so they read as one heading.
        Column(
            verticalArrangement = Arrangement.spacedBy(10.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The safe call yields null for a missing image, and null == false is false, so the
            // image shows only when image is non-null and its isNull() returns false.
            if (uiModel.image?.isNull() == false) {
                NetworkImage(
                    image = uiModel.image,
                    modifier = Modifier
                        .size(60.dp)
                        .clip(RoundedCornerShape(12.dp)),
                    contentScale = ContentScale.Crop,
                )
            }

            // Title and subtitle stack with no spacing between them, unlike the surrounding
            // columns.
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                if (!uiModel.title.isNullOrEmpty()) {
                    Text(
                        text = uiModel.title,
                        style = MaterialTheme.typography.bodyLarge,
                        color = primaryTextColor(),
                        textAlign = TextAlign.Center,
                    )
                }

                if (!uiModel.subtitle.isNullOrEmpty()) {
                    Text(
                        text = uiModel.subtitle,
                        style = MaterialTheme.typography.bodyRegular,
                        color = primaryTextColor(),
                        textAlign = TextAlign.Center,
                    )
                }
            }
        }

        // Both parts are required: with planName "Daily" and a price set, this prints "Daily - "
        // followed by the price, but if either is null or empty the whole line is dropped rather
        // than shown half empty.
        if (!uiModel.planName.isNullOrEmpty() && !uiModel.priceText.isNullOrEmpty()) {
            Text(
                text = "${uiModel.planName} - ${uiModel.priceText}",
                style = MaterialTheme.typography.bodyLarge,
                color = primaryTextColor(),
                textAlign = TextAlign.Center,
            )
        }

        // The label comes from a string resource, so its text follows the app's resources rather
        // than the model.
        if (uiModel.isAutoRenewable) {
            Text(
                text = stringResource(R.string.auto_renewable),
                style = MaterialTheme.typography.bodyRegular,
                color = primaryTextColor(),
                textAlign = TextAlign.Center,
            )
        }
    }
}

@Preview
@Composable
private fun VasOtpSectionPreview() {
    VasOtpSection(
        uiModel = VasOtpSectionUiModel(
            image = Images("https://via.placeholder.com/60", "https://via.placeholder.com/60"),
            title = "Noor",
            subtitle = "Islamic Lifestyle Services",
            planName = "Monthly (3 days trial)",
            priceText = "\u09f3100",
            isAutoRenewable = true,
        ),
    )
}

/**
 * Only title and priceText are passed, so every other field takes the model's default.
 */
@Preview
@Composable
private fun VasOtpSectionMinimalPreview() {
    VasOtpSection(
        uiModel = VasOtpSectionUiModel(
            title = "Chorki",
            priceText = "\u09f350 BDT/month",
        ),
    )
}

@Preview
@Composable
private fun VasOtpSectionNoImagePreview() {
    VasOtpSection(
        uiModel = VasOtpSectionUiModel(
            title = "Premium Service",
            subtitle = "Enjoy unlimited access",
            planName = "Daily",
            priceText = "\u09f35",
            isAutoRenewable = true,
        ),
    )
}
