/*
 * Lays out a centered prompt column with an animation, a title, a description, and a full-width
 * call-to-action button ending in an arrow. All text and the click handler come from the caller.
 * The composable keeps no state and only reports taps through onButtonClick.
 */
package com.evnorex.robi_airtel_super_app.ui.features.roaming.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.hintColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.rowColor
import com.evnorex.robi_airtel_super_app.ui.components.LottieAnimationOrImage
import com.evnorex.robi_airtel_super_app.ui.components.PrimaryCtaButton
import com.evnorex.robi_airtel_super_app.ui.theme.textMdMedium
import com.evnorex.robi_airtel_super_app.ui.theme.textXlBold

/**
 * modifier has no default, so every caller must pass one. It is applied before fillMaxWidth, so
 * the caller's padding or alignment wraps the whole prompt.
 */
@Composable
fun RoamingInitialPrompt(
    title: String,
    description: String,
    buttonText: String,
    onButtonClick: () -> Unit,
    modifier: Modifier,
    painter: Painter = painterResource(R.drawable.ic_swap)
) {
    // The column puts 8 dp between every child, Spacers included, so this spacing adds to any
    // Spacer height.
    Column(
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = modifier.fillMaxWidth()
    ) {
        // Icon
        LottieAnimationOrImage(
            modifier = Modifier.size(108.dp),
            resourceId = R.raw.roaming_sim_swap
        )

        // This Spacer has zero size but still counts as a child. It adds one more 8 dp gap,
        // putting 16 dp between the animation and the title.
        Spacer(
            Modifier
        )

        // Title
        Text(
            text = title,
            color = hintColor(),
            style = MaterialTheme.typography.textXlBold,
            textAlign = TextAlign.Center,
            modifier = Modifier.fillMaxWidth()
        )
        // The description uses rowColor and the medium style to sit visually below the bold
        // hintColor title. Both are centered across the full width.
        Text(
            text = description,
            color = rowColor(),
            style = MaterialTheme.typography.textMdMedium,
            textAlign = TextAlign.Center,
            modifier = Modifier.fillMaxWidth()
        )

        // The 16 dp Spacer plus its two 8 dp column gaps leaves 32 dp between the description and
        // the button.
        Spacer(Modifier.size(16.dp))
        // Button
        PrimaryCtaButton(
            onClick = onButtonClick,
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp)
        ) {
            // The label, an 8 dp Spacer and a 20 dp arrow make up the button content. The arrow
            // has no content description, so the label is the button's only text.
            Text(
                text = buttonText,
                style = MaterialTheme.typography.labelLarge
            )
            Spacer(modifier = Modifier.size(8.dp))
            Icon(
                painter = painterResource(id = R.drawable.ic_arrow_forward),
                contentDescription = null,
                modifier = Modifier.size(20.dp)
            )
        }
    }
}
