/*
 * Shows the user's main balance as a pill-shaped chip and decides whether to show it at all.
 * BalanceChip only draws: a resource label, the given text, and an optional shimmer.
 * BalanceSection feeds it by collecting the balance from a Hilt-provided BalanceViewModel. For
 * brand users it shows a shimmering chip until a value arrives, then the balance label.
 */
package com.evnorex.robi_airtel_super_app.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.disabledColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.outlineColor
import com.evnorex.robi_airtel_super_app.data.model.UserType
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.autoUserActionConsumer
import com.evnorex.robi_airtel_super_app.ui.features.roaming.rememberRoamingViewModel
import com.evnorex.robi_airtel_super_app.ui.navigation.LocalGlobalUiDependencies
import com.evnorex.robi_airtel_super_app.ui.theme.isDarkTheme
import com.evnorex.robi_airtel_super_app.ui.theme.pickByTheme
import com.evnorex.robi_airtel_super_app.ui.theme.textMdBold
import com.evnorex.robi_airtel_super_app.ui.ui_utils.isInspectionMode
import com.evnorex.robi_airtel_super_app.ui.ui_utils.rasaShimmer
import com.evnorex.robi_airtel_super_app.ui.ui_utils.shadow
import com.evnorex.robi_airtel_super_app.ui.viewmodels.BalanceViewModel

/**
 * The defaults ("--", no shimmer) give the placeholder chip that previews use.
 */
@Composable
fun BalanceChip(
    modifier: Modifier = Modifier,
    text: String = "--",
    shimmer: Boolean = false
) {
    // Shadowing the parameter adds the shimmer after the caller's modifier, so the shadow and
    // surface below get both; when shimmer is false the empty Modifier adds nothing.
    val modifier = modifier.then(if (shimmer) Modifier.rasaShimmer() else Modifier)
    // RoundedCornerShape(50) is a percentage, so the short sides are fully rounded into a pill.
    Surface(
        modifier = modifier.shadow(
            color = pickByTheme(Color(0x1AB4B4B4), Color.Transparent),
            blurRadius = 10.dp
        ),
        shape = RoundedCornerShape(50),
        color = outlineColor()
    ) {
        Row(
            modifier = Modifier.padding(horizontal = 12.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // In dark theme the label is solid white; otherwise it uses the neutral light color.
            val lightLabelColor = colorResource(R.color.neutral_web_light_color)
            Text(
                text = stringResource(R.string.your_bal),
                style = MaterialTheme.typography.bodySmall,
                color = if (isDarkTheme()) colorResource(R.color.solid_white) else lightLabelColor
            )
            // The balance text is bold and uses disabledColor in both themes.
            Text(
                text = text,
                style = MaterialTheme.typography.textMdBold,
                color = disabledColor()
            )
        }
    }
}

@Composable
fun BalanceSection(
    modifier: Modifier = Modifier
) {
    // Returning here means hiltViewModel is never called in inspection mode, so a preview draws
    // the default chip with no ViewModel.
    if (isInspectionMode()) {
        BalanceChip()
        return
    }

    val balanceViewModel: BalanceViewModel = hiltViewModel()
    // The value is null until the flow first emits, and it is collected only while the lifecycle
    // is active.
    val myBalance by balanceViewModel.mainBalanceData.collectAsStateWithLifecycle(initialValue = null)
    // Counts as a brand user only when global dependencies are present, a login
    // response holds a non-null token, and userType is Brand; otherwise it is false and nothing
    // renders.
    val isBrandUser = LocalGlobalUiDependencies.current?.let { dependencies ->
        val selectedUser = dependencies.preferenceStorage.getLoginResponse()
        selectedUser?.token != null && selectedUser.userType == UserType.Brand
    } ?: false


    // For non-brand users nothing is drawn, though the balance flow is still collected above.
    if (isBrandUser) {
        val balance = myBalance
        // A null balance means it has not loaded yet, so a shimmering chip is shown.
        if (balance == null) {
            BalanceChip(modifier = modifier, shimmer = true)
        } else {
            // The chip shows whatever text getLabel returns for the loaded balance.
            BalanceChip(modifier = modifier, text = balance.getLabel())
        }
    }
}
