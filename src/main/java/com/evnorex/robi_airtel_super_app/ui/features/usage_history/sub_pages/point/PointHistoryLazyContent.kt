/*
 * Adds four identical PointHistoryItem_ rows to a lazy list, and because it is a (LazyListScope)
 * -> Unit it can be passed wherever lazy list content is expected.
 */
package com.evnorex.robi_airtel_super_app.ui.features.usage_history.sub_pages.point

import androidx.compose.foundation.lazy.LazyListScope

class PointHistoryLazyContent : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {

        scope.item {
            PointHistoryItem_()
        }
        scope.item {
            PointHistoryItem_()
        }
        scope.item {
            PointHistoryItem_()
        }
        scope.item {
            PointHistoryItem_()
        }
    }
    
}
