/*
 * Adapts the member detail screen's values and callbacks into a function over LazyListScope, so a
 * lazy list can take it as its content. Invoking it adds exactly one item, which hands every
 * stored value, in constructor order, to MemberDetailContentItem.
 */
package com.evnorex.robi_airtel_super_app.ui.features.my_family.member_detail

import android.net.Uri

import androidx.compose.foundation.lazy.LazyListScope

class MemberDetailLazyListContent(
    private val memberName: String?,
    private val profilePicUri: Uri?,
    private val onProfileUriChange: (Uri) -> Unit,
    private val phoneNumber: String?,
    private val memberTitle: String?,
    private val onEditClick: () -> Unit,
    private val onRemoveClick: () -> Unit,
    private val onRechargeClick: () -> Unit,
    private val memberId: Long,
    private val onShareClick: () -> Unit,
) : (LazyListScope) -> Unit {

    /**
     * scope.run makes item resolve against the passed scope, so each invocation adds one more item
     * to that list.
     */
    override fun invoke(scope: LazyListScope) = scope.run {
        item {
            MemberDetailContentItem(
                memberName,
                profilePicUri,
                onProfileUriChange,
                phoneNumber,
                memberTitle,
                onEditClick,
                onRemoveClick,
                onRechargeClick,
                memberId,
                onShareClick
            )
        }
    }
}
