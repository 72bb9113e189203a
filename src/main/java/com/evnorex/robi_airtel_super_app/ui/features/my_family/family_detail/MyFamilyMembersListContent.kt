/*
 * Turns stored member data into a LazyListScope builder: invoking it adds exactly one list item,
 * which renders MyFamilyDetailItem with the header flag, title, add callback, members, count and
 * limit.
 */
package com.evnorex.robi_airtel_super_app.ui.features.my_family.family_detail

import androidx.compose.foundation.lazy.LazyListScope

class MyFamilyMembersListContent(
    private val showHeader: Boolean,
    private val title: String,
    private val onAddMember: () -> Unit,
    private val members: List<FamilyMemberDto>,
    private val memberCount: Int,
    private val memberLimit: Int,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.item {
            MyFamilyDetailItem(
                showHeader,
                title,
                onAddMember,
                members,
                memberCount,
                memberLimit
            )
        }
    }
}
