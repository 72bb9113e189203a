/*
 * Turns a nullable list of shop items, a search query and its change callback into lazy-list
 * content: a search bar item, one row per item, then a trailing spacer. The variant picks between
 * brand rows and priced shop cards, and the object is itself the list-building function, so it can
 * be handed over wherever a LazyListScope function is expected.
 */
package com.evnorex.robi_airtel_super_app.ui.features.shop

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.ui.text.input.TextFieldValue
import com.evnorex.robi_airtel_super_app.ui.ui_model.ImmutableList

// Variant 0 builds the brand screen list, any other value the shop screen list.
internal class ShopLazyContent(
    private val items: ImmutableList<ShopItem>?,
    private val query: TextFieldValue,
    private val onValueChange: (TextFieldValue) -> Unit,
    private val variant: Int,
) : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {
        when (variant) {
            0 -> scope.apply {
                item { ShopBrandSearchBar(query = query, onQueryChange = onValueChange) }
                // Variant 0 needs a non-null list, because the !! throws when items is null.
                items(items!!.items) { item ->
                    ShopBrandItem(item)
                }
                item { ShopBrandScreenSpacer() }
            }

            else -> scope.apply {
                item { ShopSearchBar(query = query, onQueryChange = onValueChange) }
                itemsIndexed(items?.items.orEmpty()) { _, item ->
                    val p = item.price.toDoubleOrNull() ?: 0.0
                    val dp = item.discountedPrice?.toDoubleOrNull()
                    ShopItemCard(
                        item = item,
                        priceTaka = formatShopTaka(p),
                        discountedPriceTaka = dp?.let(::formatShopTaka),
                        discountPct = shopDiscountPercent(p, dp),
                    )
                }
                item { ShopScreenSpacer() }
            }
        }
    }
}
