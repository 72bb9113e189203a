/*
 * Builds the elite landing page inside a lazy list. When invoked with a LazyListScope, it adds one
 * keyed item for each non-null section in a fixed order: profile header, quick links, loyalty,
 * packs, then benefits. It always ends with an unkeyed spacer item. Benefit clicks from the
 * loyalty section are passed on to onClick.
 */
package com.evnorex.robi_airtel_super_app.brand_ui.features.robi_elite

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.util.fastFirstOrNull
import com.evnorex.robi_airtel_super_app.ui.features.robi_elite.model.ProfileHeaderUiModel
import com.evnorex.robi_airtel_super_app.ui.ui_model.ImmutableList

/**
 * Implements Function1 over LazyListScope, so an instance can be handed over as list content. All
 * constructor values are captured per instance.
 */
class EliteLandingContentLambda(
    val profileHeader: ProfileHeaderUiModel?,
    val quickLinks: ImmutableList<QuickLinkUiModel>?,
    val loyaltySection: ImmutableList<LoyaltySectionUiModel>?,
    val packs: ImmutableList<PackOptionUiModel>?,
    val benefitsByTab: ImmutableList<Pair<String, ImmutableList<BenefitUiModel>>>?,
    val onClick: (BenefitUiModel) -> Unit,
    val selectedTab: String,
    ) : Function1<LazyListScope, Unit> {
    override fun invoke(scope: LazyListScope) {
        val lazyListScope: LazyListScope = scope
        profileHeader?.let { header ->
            lazyListScope.item(key = "profileHeader") {
               ProfileHeaderContent(header)
            }
        }

        quickLinks?.let { links ->
            lazyListScope.item(key = "quickLinks") {
                QuickLinksContent(links)
            }
        }

        loyaltySection?.let { section ->
            lazyListScope.item(key = "loyaltySection") {
                LoyaltySectionContent(
                    section,
                    onClick = { onClick(it) }
                )
            }
        }

        packs?.let { packList ->
            lazyListScope.item(key = "packs") {
                PacksContent(
                    packList,
                )
            }
        }

        benefitsByTab?.let { list ->
            val items = list.items?.fastFirstOrNull { it.first == selectedTab }?.second
            if (items != null && !items.items.isNullOrEmpty()) {
                lazyListScope.item(key = "benefits") {
                    BenefitsContent(selectedTab, items)
                }
            }
        }

        lazyListScope.item {
            Spacer(modifier = Modifier.height(86.dp))
        }
    }
}
