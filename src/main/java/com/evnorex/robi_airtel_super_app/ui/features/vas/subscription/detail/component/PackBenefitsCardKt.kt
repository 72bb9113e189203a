/*
 * Renders a pack's benefits as a titled card. PackBenefitsCard turns the pack's detail strings
 * into bulleted BenefitItem rows and, when the pack has terms text, adds one TermsConditionsText
 * row after them. That row builds a single annotated sentence in which only the middle phrase is a
 * clickable link, so taps on it reach the caller through onTncClicked. Both row composables share
 * the same layout: a bullet and text, 8dp apart, vertically centred, with colours taken from theme
 * helpers during composition.
 */
package com.evnorex.robi_airtel_super_app.ui.features.vas.subscription.detail.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withLink
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.outlineColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.rowColor
import com.evnorex.robi_airtel_super_app.data.api.dto.response.vas.VasPack
import com.evnorex.robi_airtel_super_app.ui.components.TitledContainer
import com.evnorex.robi_airtel_super_app.ui.components.secondaryTextStyle
import com.evnorex.robi_airtel_super_app.ui.theme.pickByTheme
import com.evnorex.robi_airtel_super_app.ui.theme.textSm
import com.evnorex.robi_airtel_super_app.ui.theme.textSmLight
import com.evnorex.robi_airtel_super_app.ui.ui_utils.shadow

@Composable
fun PackBenefitsCard(modifier: Modifier, vasPack: VasPack, onTncClicked: () -> Unit) {
    TitledContainer(modifier, 16.dp, title = { Text(text = stringResource(R.string.pack_benefits)) }) {
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .shadow(color = pickByTheme(Color(0x1AB4B4B4), Color.Transparent), blurRadius = 20.dp),
            shape = RoundedCornerShape(16.dp),
            colors = CardDefaults.cardColors(containerColor = outlineColor())
        ) {
            Column(
                modifier = Modifier.padding(16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // A null list becomes empty and null entries are dropped, so packDetails of null
                // or [null, "5GB"] renders zero or one bullet instead of failing.
                val packDetails: List<String> = vasPack.packDetails.orEmpty().filterNotNull()

                // Pack Details
                packDetails.forEach { pack ->
                    BenefitItem(pack)
                }

                // Terms and Conditions
                if (!vasPack.termsConditions.isNullOrEmpty()) {
                    TermsConditionsText(onClick = onTncClicked)
                }

            }
        }
    }
}

@Composable
fun BenefitItem(text: String) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The bullet uses secondaryTextStyle while the label beside it uses textSm, and both are
        // tinted with rowColor.
        Text(
            text = "•",
            color = rowColor(),
            style = MaterialTheme.secondaryTextStyle()
        )
        Text(
            text = text,
            color = rowColor(),
            style = MaterialTheme.typography.textSm
        )
    }
}

@Composable
fun TermsConditionsText(onClick: () -> Unit) {
    // The text styles are converted to span styles so they can be applied to ranges inside the
    // annotated string. Their colours are overridden so the body uses rowColor and the link uses
    // the primary colour resource.
    val bodySpanStyle = MaterialTheme.secondaryTextStyle().toSpanStyle().copy(color = rowColor())
    val linkSpanStyle = MaterialTheme.typography.textSmLight.toSpanStyle().copy(color = colorResource(R.color.primary))
    val tncPrefix = stringResource(R.string.the_pack_will_not_auto_renewed_please_go_through)
    val tncText = stringResource(R.string.terms_and_conditions)
    val tncSuffix = stringResource(R.string.before_activating)

    val annotatedText = buildAnnotatedString {
        withStyle(style = bodySpanStyle) {
            append(tncPrefix)
            // The space sits inside the body style and separates the prefix from the link. No
            // space is added before the suffix, so any gap there must come from the suffix string
            // itself.
            append(" ")
        }

        withStyle(style = linkSpanStyle) {
            // Only tncText carries the Clickable annotation. Text handles the tap and calls
            // linkInteractionListener, which forwards to onClick. The tag "tnc" is not read
            // anywhere in this code.
            withLink(
                LinkAnnotation.Clickable(
                    tag = "tnc",
                    linkInteractionListener = { onClick() }
                )
            ) {
                append(tncText)
            }
        }

        withStyle(style = bodySpanStyle) {
            append(tncSuffix)
        }
    }

    Row(
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = "•",
            color = rowColor(),
            style = MaterialTheme.typography.textSm
        )
        // No colour is passed here, so the span colours inside annotatedText decide how each part
        // is coloured, and textSm supplies the base style.
        Text(
            text = annotatedText,
            style = MaterialTheme.typography.textSm
        )
    }
}
