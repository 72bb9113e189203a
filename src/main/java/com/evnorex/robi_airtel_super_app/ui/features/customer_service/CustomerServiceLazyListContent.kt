/*
 * Builds the customer service list body in a fixed order: a 160 dp animation, the service list,
 * the social section when present, and spacers between and after them. Each section is a single
 * lazy item, so the whole service list sits in one item and not one item per entry. With no social
 * entries the scope gets five items, otherwise six. The class is the LazyListScope builder that
 * CustomerServiceContent remembers and passes to its LazyColumn.
 */
package com.evnorex.robi_airtel_super_app.ui.features.customer_service

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.ui.components.LottieAnimationOrImage
import com.evnorex.robi_airtel_super_app.ui.features.customer_service.component.service.CustomerServiceList
import com.evnorex.robi_airtel_super_app.ui.features.customer_service.component.service.CustomerServiceUiModel
import com.evnorex.robi_airtel_super_app.ui.features.customer_service.component.social.SocialItemsColumn
import com.evnorex.robi_airtel_super_app.ui.features.customer_service.component.social.SocialUiModel

class CustomerServiceLazyListContent(
    val socialUiModels: List<SocialUiModel>,
    val customerServiceUiModels: List<CustomerServiceUiModel>,
    val onServiceClick: (CustomerServiceUiModel) -> Unit,
    val onSocialClick: (SocialUiModel) -> Unit
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.item {
            LottieAnimationOrImage(modifier = Modifier.height(160.dp).width(160.dp), R.raw.customer_service)
        }
        scope.item {
            Spacer(modifier = Modifier.height(8.dp))
        }
        scope.item {
            CustomerServiceList(
                customerServiceUiModels = customerServiceUiModels,
                onItemClick = onServiceClick
            )
        }
        scope.item {
            Spacer(modifier = Modifier.height(32.dp))
        }
        // The social section is only shown when there are social entries
        if (socialUiModels.isNotEmpty()) {
            scope.item {
                SocialItemsColumn(
                    socialUiModels = socialUiModels,
                    onSelect = onSocialClick
                )
            }
        }
        // The 100 dp trailing spacer is added whether or not the social section is shown, leaving
        // room below the last section.
        scope.item {
            Spacer(modifier = Modifier.height(100.dp))
        }
    }
}
