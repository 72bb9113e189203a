/*
 * Routes one callback type to three behaviours, picked by the case index fixed at construction.
 * Cases 0 and 1 turn a chosen TabResponse into an Entity through the owner's findEntity and write
 * it into the MutableState held in mSource2. Any other index fills a LazyListScope with tab-row
 * items. What owner, mSourceComposable and mSource2 must be depends on the index, and a mismatch
 * throws ClassCastException.
 */
package com.evnorex.robi_airtel_super_app.ui.features.usage_history.component

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.ComposableLambdaImpl
import com.evnorex.robi_airtel_super_app.data.api.dto.response.usage_history.TabResponse
import com.evnorex.robi_airtel_super_app.ui.features.usage_history.model.TabMenuUiModel

// Case 0: a top tab was picked, case 1: a sub-tab was picked, otherwise: content of the tab row.
class TabSelectionHandler(
    private val owner: Any?,
    private val mCaseIndex: Int,
    private val mSourceComposable: Any?,
    private val mSource2: Any?,
) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        when (mCaseIndex) {
            // Only a change of top tab replaces the entity; picking the tab already held in
            // mSourceComposable does nothing.
            0 -> {
                (it as TabResponse).let { it1 ->
                    if (((mSourceComposable as State<*>).value as TabResponse?) != it1) {
                        // A tab with sub-tabs [A, B] is looked up as (tab, A); a missing or empty
                        // sub-tab list gives a null sub-tab.
                        val tabName = it1.tab ?: ""
                        val subTabName = it1.subTab?.firstOrNull()?.tab
                        (mSource2 as MutableState<Entity?>).value =
                            (owner as TabPagerManager).findEntity(
                                tabName,
                                subTabName,
                                ""
                            )
                    }
                    return Unit
                }
            }

            // The top tab is read from the current selection state and paired with the picked
            // sub-tab. There is no equality check here, so picking the same sub-tab again repeats
            // the lookup.
            1 -> {
                (it as TabResponse).let { it2 ->
                    (mSource2 as MutableState<Entity?>).value =
                        (owner as TabPagerManager).findEntity(
                            ((mSourceComposable as State<*>).value as TabResponse?)?.tab ?: "",
                            it2.tab,
                            ""
                        )
                    return Unit
                }
            }

            else -> {
                (it as LazyListScope).let { it3 ->
                    if ((owner as TabMenuUiModel?) == null) {
                        // Without a model, the row shows three items from one shared item lambda,
                        // with no keys.
                        it3.items(
                            3,
                            null,
                            itemContent = `ComposableSingletons$TabMenuKt`.tabItemLambda
                        )
                        return Unit
                    } else {
                        // There is one item per model entry, with null keys and the item list as
                        // the content-type source. Each item's content receives the list, the
                        // selected tab and the selection callback.
                        it3.items(
                            (owner as TabMenuUiModel).items.size,
                            null,
                            TabMenuItemsWrapper(
                                key = TabMenuItemsKey,
                                items = (owner as TabMenuUiModel).items
                            ),
                            ComposableLambdaImpl(
                                TabMenuItemContent(
                                    items = (owner as TabMenuUiModel).items,
                                    selectedTab = mSourceComposable as TabResponse?,
                                    onItemSelected = mSource2 as Function1<in TabResponse, Unit>
                                ),
                                -632812321,
                                true
                            )
                        )
                        return Unit
                    }
                }
            }
        }
    }
}
