/*
 * Adds the family manage screen's list content to a LazyListScope as a function value. The
 * constructor captures all state and callbacks, and invoke only forwards them. Each invocation
 * appends two items in fixed order: the member-management block from ManageContentItem, then the
 * pack list from ManageContentPacks. The member fields and their callbacks go only to the first
 * item, while items, onItemSelected and onItemDelete go only to the second.
 */
package com.evnorex.robi_airtel_super_app.ui.features.my_family.landing.parant.manage

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable

import com.evnorex.robi_airtel_super_app.ui.features.my_family.landing.child.uimodel.RateCutterUiModel

/**
 * Because it implements (LazyListScope) -> Unit, an instance can be passed anywhere a lazy list
 * content lambda is expected.
 */
class ManageContentLazyListBuilder(
    private val isParentView: Boolean,
    private val index: Int,
    private val isLoading: Boolean,
    private val onAddClick: () -> Unit,
    private val onRefresh: () -> Unit,
    private val rateCutter: RateCutterUiModel?,
    private val members: List<Any>,
    private val canEdit: Boolean,
    private val isEnabled: Boolean,
    private val onDeleteClick: (String) -> Unit,
    private val onCloseClick: (String) -> Unit,
    private val onBackClick: () -> Unit,
    private val onDismiss: () -> Unit,
    private val items: List<Any>,
    private val onItemSelected: (Any) -> Unit,
    private val onItemDelete: (Any) -> Unit,
) : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {
        val content = @Composable {
            ManageContentItem(
                index = index,
                rateCutter = rateCutter,
                members = members,
                onAddClick = onAddClick,
                onRefresh = onRefresh,
                onDismiss = onDismiss,
                onCloseClick = onCloseClick,
                onDeleteClick = onDeleteClick,
                onBackClick = onBackClick,
                isParentView = isParentView,
                isLoading = isLoading,
                canEdit = canEdit,
                isEnabled = isEnabled,
            )
        }

        // This item is added first, so the member block always sits above the packs in the list.
        scope.item { content() }

        val packs = @Composable {
            ManageContentPacks(
                items = items,
                onItemSelected = onItemSelected,
                onItemDelete = onItemDelete
            )
        }

        // Each call to scope.item appends, so invoking this builder twice on one scope would add
        // both items twice.
        scope.item { packs() }
    }

}
