/*
 * Renders one row of an A-to-Z country spinner inside a lazy list. Each row reads its name and
 * letter from items by index and highlights itself when the shared selection key matches its
 * letter. On click it stores the new selection and then scrolls the list to that row through
 * scrollToNextItem.
 */
package com.evnorex.robi_airtel_super_app.ui.features.roaming.country.v2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.Density
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class AtoZSpinnerItems(
    private val items: List<Pair<String, Char>>,
    private val selectedOptionState: MutableState<KeyAndIdx>,
    private val scope: CoroutineScope,
    private val listState: LazyListState,
    private val density: Density,
) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope, index: Int, modifier: Composer?, changed: Int) {
        val item = items[index]
        val name = item.first
        val initLetter = item.second
        // Every row whose letter equals the selected key is highlighted, so rows sharing a letter
        // light up together, not just the clicked index.
        val isSelected = selectedOptionState.value.key == initLetter


        val onClick: () -> Unit = remember(selectedOptionState, index, initLetter, scope, listState, density) {
            {
                selectedOptionState.value = KeyAndIdx(initLetter, index)
                scope.launch {
                    scope.launch { scrollToNextItem(listState, index, density) }
                }
            }
        }
        SpinnerItem(name, onClick, isSelected)
    }
}
