/*
 * Draws the rounded-top surface at the bottom of the VAS details screen, holding an optional "get
 * notified" switch row and a primary call-to-action button. The switch reads and writes the
 * caller-owned switchChecked state. The button's click passes the selected package, that same
 * switch state, the view model, the navigation controller and the dialog and CTA states to
 * VasCtaClickHandler. The button gets a click action only while selectedPackage holds a value, so
 * picking a package elsewhere recomposes this content with a live action.
 */
package com.evnorex.robi_airtel_super_app.ui.features.vas.details

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController

import com.google.common.base.ThemeTextRoles
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.primaryTextColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.surfaceBackgroundColor
import com.evnorex.robi_airtel_super_app.data.api.dto.response.vas.VasItemPackage
import com.evnorex.robi_airtel_super_app.ui.components.PrimaryCta
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.AutoUserActionConsumer
import com.evnorex.robi_airtel_super_app.ui.theme.isDarkTheme

@Composable
internal fun VasDetailsSurfaceContent(
    showSwitch: Boolean,
    switchChecked: MutableState<Boolean>,
    selectedPackage: MutableState<VasItemPackage?>,
    autoUserActionConsumer: AutoUserActionConsumer<Any?>,
    viewModel: VasDetailsViewModel,
    ctaActionState: MutableState<Boolean>,
    navController: NavHostController,
    itemId: String,
    dialogState: MutableState<VasCtaFailureDialogState?>,
) {
    Surface(
        modifier = Modifier.padding(
            bottom = with(WindowInsets.navigationBars.asPaddingValues()) {
                // calculateBottomPadding returns a Dp; taking .value and wrapping it again with
                // .dp keeps the same number, so the surface is lifted by exactly the navigation
                // bar inset, e.g. a 48.dp bar gives 48.dp of bottom padding.
                calculateBottomPadding().value
            }.dp,
        ),
        shape = RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp),
        color = surfaceBackgroundColor(),
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 20.dp, top = 16.dp, end = 20.dp, bottom = 36.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // When showSwitch is false, the column holds only the CTA button, still with its 20 dp
            // top padding.
            if (showSwitch) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                        text = stringResource(R.string.get_notified_about_updates),
                        color = primaryTextColor(),
                        style = ThemeTextRoles.bodyLabelStyle(MaterialTheme),
                    )

                    // The density from the current composition is the object passed to the
                    // reflective field writes below.
                    val densityValue = LocalDensity.current
                    // Overrides the Material3 switch's internal width and height through reflection
                    run {
                        // Any failure, such as the class or field being absent from the Material3
                        // build on the classpath or access being refused, is caught and printed,
                        // so composition goes on and the switch still gets the size set by the
                        // modifier below; this block runs again on every recomposition.
                        try {
                            val switchClass = Class.forName("androidx.compose.material3.SwitchKt")
                            val widthField = switchClass.getDeclaredField("SwitchWidth")
                            widthField.isAccessible = true
                            widthField.set(densityValue, 52.56f)

                            val heightField = switchClass.getDeclaredField("SwitchHeight")
                            heightField.isAccessible = true
                            heightField.set(densityValue, 28.67f)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    // Uses the same 52.56 by 28.67 numbers as the reflective writes, here as dp
                    // passed to Modifier.size, which fixes the switch's layout slot.
                    val switchSize = DpSize(
                        width = 52.56.dp,
                        height = 28.67.dp,
                    )

                    // Each pair below picks a dark-theme resource when isDarkTheme() is true and a
                    // light-theme one otherwise; for example, the unchecked border is
                    // colorSwitchUnchecked in light theme and Color.Transparent in dark theme.
                    val parentColor = colorResource(id = R.color.parentColor)
                    val resolvedParentColor = if (isDarkTheme()) {
                        colorResource(R.color.colorParent)
                    } else parentColor
                    val colorSecondary = colorResource(R.color.colorSecondary)
                    val resolvedColorSecondary = if (isDarkTheme()) {
                        colorResource(R.color.colorSecondary)
                    } else colorSecondary
                    val containerColor = colorResource(id = R.color.parentColor)
                    val resolvedContainerColor = if (isDarkTheme()) {
                        colorResource(R.color.colorParent)
                    } else containerColor
                    val colorOnSurfaceVariant = colorResource(R.color.colorWhite)
                    val resolvedColorOnSurfaceVariant = if (isDarkTheme()) {
                        colorResource(R.color.colorGray)
                    } else colorOnSurfaceVariant
                    val uncheckedIconColor = colorResource(R.color.colorSwitchUnchecked)
                    val resolvedUncheckedIconColor = if (isDarkTheme()) {
                        colorResource(R.color.colorSecondary)
                    } else uncheckedIconColor
                    val colorSecondaryBorder = colorResource(R.color.colorSwitchUnchecked)
                    val resolvedColorSecondaryBorder = if (isDarkTheme()) {
                        Color.Transparent
                    } else colorSecondaryBorder
                    // In checked state the track and border use the parent colors with a
                    // colorSecondary thumb; in unchecked state the track is colorWhite or
                    // colorGray and the thumb is colorSwitchUnchecked or colorSecondary, by theme.
                    val defaultColors = SwitchDefaults.colors(
                        checkedThumbColor = resolvedColorSecondary,
                        checkedTrackColor = resolvedParentColor,
                        checkedBorderColor = resolvedContainerColor,
                        uncheckedThumbColor = resolvedUncheckedIconColor,
                        uncheckedTrackColor = resolvedColorOnSurfaceVariant,
                        uncheckedBorderColor = resolvedColorSecondaryBorder,
                    )

                    // Toggling writes straight into the caller's switchChecked, the same state
                    // handed to VasCtaClickHandler, so a click sees whatever the user last chose.
                    Switch(
                        checked = switchChecked.value,
                        onCheckedChange = { switchChecked.value = it },
                        modifier = Modifier
                            .size(switchSize)
                            .scale(1.01f),
                        thumbContent = null,
                        colors = defaultColors,
                        interactionSource = null,
                    )
                }
            }
            // onClick is built only when selectedPackage.value is non-null; with no package
            // selected, null is passed as the button's action.
            PrimaryCta(
                modifier = Modifier
                    .padding(top = 20.dp)
                    .fillMaxWidth()
                    .height(52.dp),
                onClick = selectedPackage.value?.let { selectedPkg ->
                    {
                        // The non-null package captured when the lambda was built goes in as
                        // selectedPackage, while the MutableState itself goes in as selectedItem,
                        // so the handler gets both that snapshot and the live selection state.
                        VasCtaClickHandler(
                            autoUserActionConsumer = autoUserActionConsumer,
                            navController = navController,
                            selectedPackage = selectedPkg,
                            selectedItem = selectedPackage,
                            viewModel = viewModel,
                            itemId = itemId,
                            switchChecked = switchChecked,
                            ctaActionState = ctaActionState,
                            dialogState = dialogState,
                        )
                    }
                },
                content = {
                    Text(text = stringResource(R.string.vas_cta_label))
                },
            )
        }
    }
}
