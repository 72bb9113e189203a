/*
 * Builds the app's primary call-to-action button in Jetpack Compose. PrimaryCta arranges an
 * optional leading icon, one line of text and an optional trailing icon, then passes that row to
 * PrimaryCtaButton. PrimaryCtaButton runs the click handler through rememberClickDebouncer. It
 * enables the Material Button and paints a red-to-purple pill gradient only when the debouncer
 * returns a handler. The disabled container colour depends on isDarkTheme. PrimaryCtaShimmer
 * supplies a small round placeholder for loading states.
 */
package com.evnorex.robi_airtel_super_app.ui.components

import com.evnorex.robi_airtel_super_app.R
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.Button
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.evnorex.robi_airtel_super_app.brand_ui.components.PrimaryCta as BrandPrimaryCta
import com.evnorex.robi_airtel_super_app.ui.theme.isDarkTheme
import com.evnorex.robi_airtel_super_app.ui.ui_utils.rememberClickDebouncer

/**
 * Passes a null handler, so the preview shows the disabled styling.
 */
@Composable
private fun PrimaryCtaPreviewContent() {
    PrimaryCta(onClick = null, trailingIcon = null, leadingIcon = null, text = "Primary CTA")
}

/**
 * Rounded primary button. When clickable it is drawn over the brand gradient;
 * without a click handler it is shown disabled.
 */
@Composable
fun PrimaryCtaButton(
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)?,
    contentPadding: PaddingValues = PaddingValues(horizontal = 14.dp, vertical = 10.dp),
    containerColor: Color? = null,
    content: @Composable RowScope.() -> Unit,
) {
    // This result decides both the gradient background and the enabled flag below, so the two
    // always agree.
    val debouncedClick = rememberClickDebouncer(onClick)
    // RoundedCornerShape(50) means 50 percent corners, so the gradient is clipped to the same pill
    // as the button shape.
    val buttonModifier = if (debouncedClick != null) {
        modifier.then(
            Modifier.background(
                Brush.linearGradient(listOf(Color(0xFFE93939), Color(0xFF8036E7))),
                RoundedCornerShape(50),
            )
        )
    } else {
        modifier
    }
    // Button needs a non-null onClick even when it is disabled, and the remembered empty lambda
    // keeps one instance across recompositions.
    val clickHandler = debouncedClick ?: remember<() -> Unit> { {} }
    val shape = RoundedCornerShape(50)
    val paddedModifier = buttonModifier.padding(vertical = 0.dp)
    val elevation = ButtonDefaults.buttonElevation(defaultElevation = 0.dp)
    // A null containerColor falls back to the brand component's colour.
    val resolvedContainerColor = containerColor ?: BrandPrimaryCta.containerColor
    val contentColor = colorResource(R.color.white)
    val disabledContentColor = colorResource(R.color.disabledCtaContentColor)
    // The light-theme disabled colour is used unless the dark-theme check swaps it out.
    var disabledContainerColor = colorResource(R.color.cta_disabled_container)
    if (isDarkTheme()) {
        disabledContainerColor = colorResource(R.color.cta_disabled_container_dark)
    }
    // Passing a null interactionSource leaves the Button to create and hold its own.
    Button(
        onClick = clickHandler,
        modifier = paddedModifier,
        enabled = debouncedClick != null,
        shape = shape,
        colors = ButtonDefaults.buttonColors(
            containerColor = resolvedContainerColor,
            contentColor = contentColor,
            disabledContainerColor = disabledContainerColor,
            disabledContentColor = disabledContentColor,
        ),
        elevation = elevation,
        border = null,
        contentPadding = contentPadding,
        interactionSource = null,
        content = content,
    )
}

@Composable
fun PrimaryCta(
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)?,
    trailingIcon: (@Composable () -> Unit)? = null,
    leadingIcon: (@Composable () -> Unit)? = null,
    iconModifier: Modifier = Modifier.padding(end = 12.dp),
    text: String,
    color: Color? = null,
    contentPadding: PaddingValues = PaddingValues(horizontal = 14.dp, vertical = 10.dp),
    style: TextStyle = MaterialTheme.typography.labelLarge
) {
    // The color argument becomes the container colour, not the text colour, and the text takes the
    // white content colour set above.
    PrimaryCtaButton(
        modifier = modifier,
        onClick = rememberClickDebouncer(onClick),
        contentPadding = contentPadding,
        containerColor = color
    )
    {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The leading icon is wrapped in iconModifier, which by default adds 12dp after it. A
            // caller's modifier replaces that spacing.
            if (leadingIcon != null) {
                Box(modifier = iconModifier) {
                    leadingIcon()
                }
            }
            // The label is held to one line and ellipsised, so long text never makes the pill
            // taller.
            Text(
                text = text,
                style = style,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            if (trailingIcon != null) {
                // The trailing icon always gets a fixed 12dp start gap, unlike the leading icon's
                // spacing, which the caller can change.
                Box(modifier = Modifier.padding(start = 12.dp)) {
                    trailingIcon()
                }
            }
        }
    }
}

/**
 * Gives a 40dp circle, clipped to the same pill shape as the button.
 */
@Composable
fun PrimaryCtaShimmer(modifier: Modifier) {
    ShimmerPlaceholder(modifier
        .size(40.dp)
        .clip(RoundedCornerShape(50))
    )
}
