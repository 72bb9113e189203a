/*
 * Draws one payment-method option for the amount recharge tab and a small icon-and-label chip.
 * MethodItem reads the selected method from the shared AmountRechargeViewModel, passes it with its
 * own method to MethodTile, and reports clicks both to the caller and to the view model. When the
 * method is named "gpay", it also composes a GooglePayController for that method's merchant info.
 * IconChip needs no view model.
 */
package com.evnorex.robi_airtel_super_app.ui.features.recharge.recharge_landing.tabs.amount_recharge_tab.components.payment_methods.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.google.common.base.largeBodyStyle
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.hintColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.outlineColor
import com.evnorex.robi_airtel_super_app.data.api.dto.response.recharge.recharge_info.Method
import com.evnorex.robi_airtel_super_app.ui.components.googlePay.GooglePayController
import com.evnorex.robi_airtel_super_app.ui.features.recharge.recharge_landing.tabs.amount_recharge_tab.AmountRechargeViewModel
import com.evnorex.robi_airtel_super_app.ui.theme.ChipColor
import com.evnorex.robi_airtel_super_app.ui.ui_utils.ToComposable
import com.evnorex.robi_airtel_super_app.ui.ui_utils.debouncedClickable

@Composable
fun MethodItem(
    modifier: Modifier,
    onClick: () -> Unit,
    enabled: Boolean = false,
    method: Method?
) {
    // hiltViewModel returns the instance scoped to the nearest ViewModelStoreOwner, so every
    // MethodItem under that owner shares one selection state.
    val viewModel: AmountRechargeViewModel = hiltViewModel()
    // The tile recomposes whenever the view model emits a new selection, and collection pauses
    // while the lifecycle is below STARTED.
    val selectedMethod by viewModel.selectedMethod.collectAsStateWithLifecycle()

    MethodTile(
        modifier = modifier,
        method,
        selectedMethod,
        enabled = enabled,
        onClick = {
            onClick()
            viewModel.selectMethod(method)
        }
    )

    // A null method, or any name other than exactly "gpay", skips the Google Pay controller. Its
    // callback is an empty lambda, so nothing here reacts to its result.
    method?.let {
        if (it.name == "gpay") {
            GooglePayController(method.merchantInfo) {
            }
        }
    }
}


/**
 * Default painter and text are read from resources during composition, giving a generic bank chip
 * when the caller passes neither.
 */
@Composable
fun IconChip(
    modifier: Modifier,
    painter: Painter = painterResource(R.drawable.bank_icon),
    text: String = stringResource(R.string.bank)
) {
    // Modifier order matters here: the shadow covers the outer bounds, the 1dp padding keeps the
    // background inside it, and the 16dp padding sets the inner spacing around the icon and text.
    Row(
        modifier = modifier
            .shadow(
                elevation = 2.dp,
                ambientColor = ChipColor.chipBackgroundColor(),
                spotColor = ChipColor.chipBackgroundColor()
            )
            .padding(1.dp)
            .background(
                color = outlineColor(),
                shape = RoundedCornerShape(8.dp)
            )
            .padding(16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ){
        Image(
            painter = painter,
            contentDescription = null,
            modifier = Modifier
                .width(21.dp)
                .height(22.dp)
        )
        // Long labels stay on one line and end in an ellipsis instead of wrapping.
        Text(
            text,
            color = hintColor(),
            style = MaterialTheme.largeBodyStyle(),
            overflow = TextOverflow.Ellipsis,
            softWrap = false,
            maxLines = 1
        )
    }
}
