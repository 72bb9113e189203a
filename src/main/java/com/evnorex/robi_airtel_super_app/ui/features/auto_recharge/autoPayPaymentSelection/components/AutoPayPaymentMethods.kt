/*
 * Draws the payment-method picker for auto-pay. A stateful entry point collects the view model's
 * flows and passes plain values and callbacks to a stateless content composable. That content
 * lists saved methods, then the other methods in rows of up to three. When the selected method has
 * a saved option, it adds a card with a switch and a list of conditions. Each selection and switch
 * change goes back to the view model through remembered method references, so the UI keeps no
 * selection of its own. A separate skeleton composable gives a shimmering placeholder: a title bar
 * and two rows.
 */
package com.evnorex.robi_airtel_super_app.ui.features.auto_recharge.autoPayPaymentSelection.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.*
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner

import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.hintColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.outlineColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.primaryColor
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Images
import com.evnorex.robi_airtel_super_app.data.api.dto.response.recharge.recharge_info.Method
import com.evnorex.robi_airtel_super_app.data.api.dto.response.recharge.recharge_info.SavedMethod
import com.evnorex.robi_airtel_super_app.ui.components.CustomSwitch
import com.evnorex.robi_airtel_super_app.ui.features.auto_recharge.autoPayPaymentSelection.AutoPaymentViewModel
import com.evnorex.robi_airtel_super_app.ui.features.recharge.recharge_landing.tabs.amount_recharge_tab.components.payment_methods.components.MethodTile
import com.evnorex.robi_airtel_super_app.ui.features.recharge.recharge_landing.tabs.amount_recharge_tab.components.payment_methods.components.SavedPaymentMethodCardContent
import com.evnorex.robi_airtel_super_app.ui.ui_utils.isInspectionMode
import com.evnorex.robi_airtel_super_app.ui.ui_utils.rasaShimmer

import unnamed.GradientBox

/**
 * Stateful entry point. It reads selection, recharge info, method list and switch state from
 * AutoPaymentViewModel and forwards them unchanged to AutoPayPaymentMethodsContent, which does all
 * the drawing.
 */
@Composable
fun AutoPayPaymentMethods(
    modifier: Modifier = Modifier,
    state: LazyListState = rememberLazyListState()
) {
    // Under inspection mode, such as layout previews, no Hilt graph is available, so the sample
    // preview is drawn instead and the view model is never requested.
    if (isInspectionMode()) {
        AutoPayPaymentMethodsPreview()
        return
    }

    // checkNotNull throws IllegalStateException with the given message when no owner is present.
    // The view model is scoped to that owner, so composables under the same owner get the same
    // instance and see the same selection.
    val viewModel = hiltViewModel<AutoPaymentViewModel>(checkNotNull(LocalViewModelStoreOwner.current) {
        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
    })

    val selectedMethod by viewModel.selectedMethod.collectAsStateWithLifecycle()
    val rechargeData by viewModel.rechargeInfo.collectAsStateWithLifecycle()
    // Null whenever rechargeInfo has not produced a value yet; a null here hides the saved-methods
    // section below.
    val savedMethods = rechargeData?.savedMethods
    val selectedLastMethod by viewModel.selectedPaymentId.collectAsStateWithLifecycle()
    // The initial empty list means no method rows are drawn until the flow's first emission.
    val methods by viewModel.methods.collectAsStateWithLifecycle(initialValue = emptyList())

    val checked by viewModel.saveSelected.collectAsStateWithLifecycle(initialValue = false)

    // Keyed on viewModel so each bound reference keeps the same identity across recompositions,
    // rather than a fresh function object reaching the children every time.
    val onMethodSelected = remember(viewModel) { viewModel::onMethodSelected }
    val onSavedMethodSelected = remember(viewModel) { viewModel::onSavedMethodSelected }
    val onCheckedChange = remember(viewModel) { viewModel::onCheckedChange }

    AutoPayPaymentMethodsContent(
        modifier = modifier,
        state = state,
        method = selectedMethod,
        savedMethods = savedMethods,
        selectedSavedMethod = selectedLastMethod,
        otherMethods = methods,
        checked = checked,
        onMethodSelected = onMethodSelected,
        onSavedMethodSelected = onSavedMethodSelected,
        onCheckedChange = onCheckedChange
    )
}

/**
 * Stateless body. Everything it shows comes from its parameters and every user action leaves
 * through the three callbacks, which makes it drivable from the preview with fixed data.
 */
@Composable
fun AutoPayPaymentMethodsContent(
    modifier: Modifier,
    state: LazyListState = rememberLazyListState(),
    method: Method?,
    savedMethods: List<SavedMethod?>?,
    selectedSavedMethod: SavedMethod?,
    otherMethods: List<Method?>,
    checked: Boolean,
    onMethodSelected: (Method?) -> Unit,
    onSavedMethodSelected: (SavedMethod?) -> Unit,
    onCheckedChange: (Boolean) -> Unit
) {

    val scope = rememberCoroutineScope()

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        Card(
            modifier = Modifier
                .fillMaxWidth(),
            shape = RoundedCornerShape(16.dp),
            colors = CardDefaults.cardColors(
                containerColor = outlineColor()
            ),
            elevation = CardDefaults.cardElevation(defaultElevation = 0.2.dp)
        ) {
            GradientBox(modifier = Modifier.fillMaxWidth()) {
                Column(
                    modifier = Modifier
                        .padding(16.dp)
                        .fillMaxWidth(),

                    verticalArrangement = Arrangement.Top
                ) {
                    // Saved and other payment methods section

                    if (savedMethods != null || !otherMethods.isEmpty()) {

                        // The heading shows when savedMethods is non-null, even if that list is
                        // empty, or when at least one other method exists; with neither, the card
                        // holds only the empty rows section.
                        Text(
                            text = stringResource(R.string.wallet_other_accounts),
                            style = MaterialTheme.typography.bodyMedium.copy(
                                color = hintColor(),
                            )
                        )
                    }

                    // A null savedMethods omits this block entirely. Null entries inside the list
                    // are not filtered and reach SavedPaymentMethodCardContent as they are.
                    savedMethods?.let {
                        Column(
                            modifier = Modifier
                                .padding(top = 16.dp),
                            verticalArrangement = Arrangement.spacedBy(16.dp)
                        ) {
                            savedMethods.forEach {
                                // Every saved card receives the same selectedSavedMethod alongside
                                // its own entry, plus the shared callback that reports a tap.
                                SavedPaymentMethodCardContent(
                                    Modifier,
                                    it,
                                    selectedSavedMethod,
                                    onSavedMethodSelected
                                )
                            }
                        }
                    }

                    // Nulls are dropped before layout, and the wrapper lambda adapts the
                    // nullable-parameter callback to the non-null Method type PaymentMethodRows
                    // expects.
                    PaymentMethodRows(
                        modifier = Modifier.padding(
                            top = 16.dp
                        ),
                        list = otherMethods.filterNotNull(),
                        method = method,
                        onMethodSelected = { onMethodSelected(it) }
                    )
                }
            }
        }


        // Onetime Auto-Pay Section
        AnimatedVisibility(method?.hasSavedOption == true) {
            // Shown only when the selected method's hasSavedOption is true; a null selection or a
            // false or null flag hides the card with the default enter and exit animation.
            Card(
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(16.dp),
                colors = CardDefaults.cardColors(
                    containerColor = outlineColor()
                ),
                elevation = CardDefaults.cardElevation(defaultElevation = 0.2.dp)
            ) {
                GradientBox {
                    // The switch state is hoisted: checked comes from the caller and changes go
                    // out through onCheckedChange, so the stored value lives outside this card.
                    AutoPaySwitchSection(
                        modifier = Modifier.padding(16.dp),
                        checked = checked,
                        onCheckedChange = onCheckedChange
                    )
                }
            }
        }
    }
}


/**
 * Preview for AutoPayPaymentMethodsContent - demonstrates the actual composable structure
 */
@Preview(
    name = "AutoPayPaymentMethods - Complete",
    showBackground = true,
    widthDp = 400,
    heightDp = 900,
    backgroundColor = 0xFFF8F9FA
)
/**
 * Sample data selects the single other method, whose hasSavedOption is true, so the switch card
 * appears. The single saved method is also passed as selected, so both sections render with a
 * selection at once. The image addresses are placeholders only.
 */
@Composable
fun AutoPayPaymentMethodsPreview() {
    // Sample saved methods
    val bkashSavedMethod = SavedMethod(
        method = "bkash",
        accountNumber = "**** 1234",
        id = "12345",
        isPrimary = true,
        images = Images(
            small = "https://example.com/bkash-logo-small.png",
            large = "https://example.com/bkash-logo-large.png"
        )
    )

    val savedMethods = listOf(bkashSavedMethod)

    // Sample other methods
    val rocketMethod = Method(
        code = "rocket",
        images = Images(
            small = "https://example.com/rocket-logo-small.png",
            large = "https://example.com/rocket-logo-large.png"
        ),
        name = "Rocket",
        hasSavedOption = true
    )

    val otherMethods = listOf(rocketMethod)

    AutoPayPaymentMethodsContent(
        modifier = Modifier,
        method = rocketMethod,
        savedMethods = savedMethods,
        selectedSavedMethod = bkashSavedMethod,
        otherMethods = otherMethods,
        checked = false,
        onMethodSelected = {},
        onSavedMethodSelected = {},
        onCheckedChange = {}
    )
}

@Composable
fun PaymentMethodsLoadingSkeleton(modifier: Modifier = Modifier) {
    // The shimmer modifier is applied to the outer column, so it covers the title bar and both
    // placeholder rows together.
    Column(modifier = modifier.rasaShimmer()) {
        Box(
            modifier = Modifier
                .width(120.dp)
                .height(16.dp)
                .background(primaryColor(), RoundedCornerShape(4.dp))
        )
        Column(
            modifier = Modifier.padding(top = 16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // Two fixed rows. Each has a 32dp square for the icon, two text bars of 80dp and
            // 100dp, and a 20dp box whose 10dp corner radius, half its size, makes it a circle.
            repeat(2) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(outlineColor(), RoundedCornerShape(8.dp))
                        .padding(12.dp),
                    horizontalArrangement = Arrangement.spacedBy(12.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Box(
                        modifier = Modifier
                            .size(32.dp)
                            .background(colorResource(R.color.shimmer_color), RoundedCornerShape(4.dp))
                    )
                    // weight(1f) lets the text bars' column take the width left over by the square
                    // and the circle, keeping the circle at the row's end.
                    Column(
                        modifier = Modifier.weight(1f),
                        verticalArrangement = Arrangement.spacedBy(4.dp)
                    ) {
                        Box(
                            modifier = Modifier
                                .width(80.dp)
                                .height(14.dp)
                                .background(colorResource(R.color.shimmer_color), RoundedCornerShape(4.dp))
                        )
                        Box(
                            modifier = Modifier
                                .width(100.dp)
                                .height(12.dp)
                                .background(colorResource(R.color.shimmer_highlight_color), RoundedCornerShape(4.dp))
                        )
                    }
                    Box(
                        modifier = Modifier
                            .size(20.dp)
                            .background(colorResource(R.color.shimmer_color), RoundedCornerShape(10.dp))
                    )
                }
            }
        }
        // Bounded: the skeleton shows inside the payment page's vertical scroll, where a lazy list of
        // unbounded height can't be measured.
        LazyColumn(
            modifier = Modifier.padding(top = 16.dp).heightIn(max = 200.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
        }
    }
}

/**
 * Lays the methods out in rows of three. A full row, or any row that is not the last, splits its
 * width equally with 12dp gaps. A shorter last row is handled separately: two tiles share its
 * width with 8dp gaps, and one tile is drawn alone. An empty list draws nothing.
 */
@Composable
fun PaymentMethodRows(
    modifier: Modifier = Modifier,
    list: List<Method>,
    method: Method?,
    onMethodSelected: (Method) -> Unit
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // Example: seven methods give chunks of 3, 3 and 1, so two full rows and a lone tile. Five
        // give 3 and 2, and the last row's two tiles each take half the width.
        val lists = list.chunked(3)
        lists.forEachIndexed { it, methods ->
            if (it == lists.lastIndex && methods.size < 3) {
                // A single leftover tile is not put in a Row and gets no weight, so its width is
                // MethodTile's own, not a third of the row.
                if (methods.size == 1) {
                    // Single method in the last row takes its own width
                    val onMethodClick = remember(onMethodSelected, methods) {
                        {
                            onMethodSelected(methods[0])
                        }
                    }
                    // Every tile receives the current selection as secondaryMethod next to its own
                    // method as primaryMethod, whichever row it sits in.
                    MethodTile(
                        modifier = Modifier,
                        primaryMethod = methods[0],
                        secondaryMethod = method,
                        enabled = true,
                        onClick = onMethodClick
                    )
                } else
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(8.dp)
                    ) {
                        // In this two-tile last row each tile weighs 1 and the gap is 8dp, unlike
                        // the 12dp gap of full rows.
                        methods.forEach { item ->
                            // Stable lambda for each method
                            val onMethodClick = remember(onMethodSelected, item) {
                                {
                                    onMethodSelected(item)
                                }
                            }
                            MethodTile(
                                modifier = Modifier.weight(1f),
                                primaryMethod = item,
                                secondaryMethod = method,
                                enabled = true,
                                onClick = onMethodClick
                            )
                        }
                    }
            } else
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(12.dp)
                ) {
                    methods.forEach { item ->
                        // Stable lambda for each method
                        val onMethodClick = remember(onMethodSelected, item) {
                            {
                                onMethodSelected(item)
                            }
                        }
                        MethodTile(
                            modifier = Modifier.weight(1f),
                            primaryMethod = item,
                            secondaryMethod = method,
                            enabled = true,
                            onClick = onMethodClick
                        )
                    }
                }
        }
    }
}

/**
 * Draws the one-time auto-pay option: a label and its conditions on the left, taking the spare
 * width, and the switch on the right.
 */
@Composable
fun AutoPaySwitchSection(
    modifier: Modifier = Modifier,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(1.dp)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the text column all the width the switch does not need, so long
            // condition lines wrap instead of pushing the switch off the row.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                Text(
                    text = stringResource(R.string.use_this_payment_for_one_time_auto_pay_only),
                    style = MaterialTheme.typography.bodyMedium.copy(
                        color = hintColor(),
                    )
                )
                AnimatedVisibility(true) {
                    // Each condition pairs an icon with its text; isRow is true, so each icon sits
                    // on the same line as its text.
                    RowItem(
                        isRow = true,
                        modifier = Modifier.padding(0.dp),
                        list = listOf(
                            Icons.Default.CheckCircle to "Mobile balance and data can’t be used",
                            Icons.Default.CheckCircle to "Available for other services",
                            Icons.Default.CheckCircle to "Maximum Auto-pay amount 500tk/month",
                            Icons.Default.Close to "Auto-pay amount limit increases with each successful transaction",
                            Icons.Default.Close to "Auto-pay amount limit will reset on each 1st of the month if failed to utilize fully",
                        )
                    )
                }
            }

            // The position shown comes from checked, and each toggle is forwarded to
            // onCheckedChange for the caller to store.
            CustomSwitch(
                checked = checked,
                onCheckedChange = onCheckedChange
            )
        }
    }
}

/**
 * The conditions list: each entry is its icon before its text, on one line (isRow) or with the
 * text under the icon.
 */
@Composable
private fun RowItem(
    isRow: Boolean,
    modifier: Modifier = Modifier,
    list: List<Pair<ImageVector, String>>
) {
    // The 6dp spacing applies between every child of this column, so it separates entries in row
    // mode and also each icon from its text in stacked mode.
    Column(modifier = modifier, verticalArrangement = Arrangement.spacedBy(6.dp)) {
        list.forEach { (icon, text) ->
            if (isRow) {
                Row(horizontalArrangement = Arrangement.spacedBy(6.dp), verticalAlignment = Alignment.CenterVertically) {
                    Icon(imageVector = icon, contentDescription = null, modifier = Modifier.size(14.dp), tint = hintColor())
                    Text(text = text, style = MaterialTheme.typography.bodySmall.copy(color = hintColor()))
                }
            } else {
                // With isRow false, icon and text are emitted directly into the column, so each
                // becomes its own child stacked vertically.
                Icon(imageVector = icon, contentDescription = null, modifier = Modifier.size(14.dp), tint = hintColor())
                Text(text = text, style = MaterialTheme.typography.bodySmall.copy(color = hintColor()))
            }
        }
    }
}
