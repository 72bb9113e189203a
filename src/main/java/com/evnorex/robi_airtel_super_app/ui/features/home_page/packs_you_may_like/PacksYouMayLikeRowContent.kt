/*
 * Fills a LazyListScope for the packs section: three placeholder items while loading, nothing when
 * loading is done and the list is empty, otherwise one item per pack or one item per row of packs.
 * itemsPerRow picks between these two layouts. Both layouts pass the same display flags, view
 * models, click callback and shared selected-pack state to their item builders. packsState is read
 * when the scope is built, so the items reflect the list at that moment.
 */
package com.evnorex.robi_airtel_super_app.ui.features.home_page.packs_you_may_like

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Density
import com.evnorex.robi_airtel_super_app.ui.features.home_page.packs_you_may_like.ui_model.PackData
import com.evnorex.robi_airtel_super_app.ui.features.offers.OffersViewModel
import com.evnorex.robi_airtel_super_app.ui.features.roaming.RoamingViewModel

class PacksYouMayLikeRowContent(
    private val isLoading: Boolean,
    private val itemsPerRow: Int,
    private val packsState: MutableState<List<PackData>>,
    private val modifier: Modifier,
    private val density: Density,
    private val offersViewModel: OffersViewModel,
    private val roamingViewModel: RoamingViewModel,
    private val showPriceTags: Boolean,
    private val showTimer: Boolean,
    private val onPackClick: (PackData) -> Unit,
    private val selectedPack: MutableState<PackData?>,
    private val showDivider: Boolean
) : Function1<LazyListScope, Unit> {
    override fun invoke(lazyListScope: LazyListScope) {
        // Loading wins over data, so placeholders show even if packsState already holds packs.
        if (isLoading) {
            // Three placeholder items while the packs are loading
            lazyListScope.items(
                count = 3,
                itemContent = `ComposableSingletons$PacksYouMayLikeHomeSectionKt`.`lambda$272453974`
            )
        } else if (packsState.value.isNotEmpty()) {
            // One pack per item (list view)
            if (itemsPerRow <= 1) {
                // The list is read once so the item count and the content builder work on the same
                // list instance.
                val packsCopy = packsState.value
                lazyListScope.items(
                    count = packsCopy.size,
                    key = null,
                    contentType = ItemsDefault3(ItemsDefault, packsCopy),
                    itemContent = ItemsDefault4(
                        packsCopy, modifier, density, offersViewModel, roamingViewModel, showPriceTags, showTimer, onPackClick, selectedPack
                    )
                )
            } else {
                // Group the packs into rows of itemsPerRow
                val packsRow = if (itemsPerRow >= packsState.value.size) {
                    // With itemsPerRow 4 and 3 packs, this gives a single row of all three, the
                    // same result chunked would give.
                    listOf(packsState.value) // If itemsPerRow is greater than or equal to packs list size, put all in one row
                } else {
                    // With 5 packs and itemsPerRow 2 this gives rows of 2, 2 and 1, so the last
                    // row may be shorter than itemsPerRow.
                    packsState.value.chunked(itemsPerRow)
                }

                // The count is the number of rows, not packs, because each lazy item draws a whole
                // row.
                lazyListScope.items(
                    count = packsRow.size,
                    itemContent = PacksYouMayLikeRowItems(
                        packsRow, showDivider, modifier, density, offersViewModel, roamingViewModel, showPriceTags, showTimer, onPackClick, selectedPack
                    )
                )
            }
        }
    }
}
