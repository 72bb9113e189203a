/*
 * Lays out the customer service page as one centred lazy column and hands its items to
 * CustomerServiceLazyListContent, which gets the two model lists and their click callbacks
 * unchanged.
 */
package com.evnorex.robi_airtel_super_app.ui.features.customer_service

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.evnorex.robi_airtel_super_app.ui.features.customer_service.component.service.CustomerServiceUiModel
import com.evnorex.robi_airtel_super_app.ui.features.customer_service.component.social.SocialUiModel

@Composable
fun CustomerServiceContent(
    modifier: Modifier,
    customerServiceUiModels: List<CustomerServiceUiModel>,
    onServiceClick: (CustomerServiceUiModel) -> Unit,
    socialUiModels: List<SocialUiModel>,
    onSocialClick: (SocialUiModel) -> Unit
) {
    LazyColumn(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
        content = remember(customerServiceUiModels, onServiceClick, socialUiModels, onSocialClick) {
            // The builder is remembered against all four inputs, so a new
            // CustomerServiceLazyListContent is made only when a list or callback is unequal to
            // the last one. A callback lambda recreated on every recomposition therefore rebuilds
            // it each time.
            CustomerServiceLazyListContent(
                socialUiModels = socialUiModels,
                customerServiceUiModels = customerServiceUiModels,
                onServiceClick = onServiceClick,
                onSocialClick = onSocialClick
            )
        }
    )
}
