/*
 * Serves as one callback for two jobs, chosen by mode: selecting a pager page from an index, or
 * adding family member rows to a lazy list. The three constructor slots are untyped and are cast
 * on every call, so what each slot must hold depends on mode.
 */
package com.evnorex.robi_airtel_super_app.ui.features.my_family.landing.parant

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableIntState
import androidx.navigation.NavHostController
import com.evnorex.robi_airtel_super_app.domain.AnalyticsManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Mode 0 selects a page and scrolls the pager to it; any other mode fills the member list.
class ParentUserLandingLambda(
    private val source: Any?,
    private val mode: Int,
    private val primary: Any?,
    private val secondary: Any?,
) : (Any?) -> Unit {
    override operator fun invoke(arg: Any?) {
        when (mode) {
            0 -> {
                // The index is stored in the int state at once, and the launched coroutine then
                // animates the pager, so the selection changes before the scroll finishes.
                val index = arg as Int
                (primary as MutableIntState).intValue = index
                (source as CoroutineScope).launch {
                    (secondary as PagerState).animateScrollToPage(index)
                }
            }
            else -> {
                val scope = arg as LazyListScope
                val members = source as List<*>
                val analyticsManager = primary as AnalyticsManager
                val navController = secondary as NavHostController
                scope.items(members) { member ->
                    FamilyMemberItem(member, analyticsManager, navController)
                }
            }
        }
    }
}
