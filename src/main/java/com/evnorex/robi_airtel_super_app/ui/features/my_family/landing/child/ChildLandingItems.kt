/*
 * Builds the lazy-list content for a child's family landing screen: when invoked on a
 * LazyListScope, it appends four items in fixed order, the header, the rate cutter and then two
 * pack views. Both pack views get the same packs, onRefresh and isActive.
 */
package com.evnorex.robi_airtel_super_app.ui.features.my_family.landing.child

import androidx.compose.foundation.lazy.LazyListScope
import com.evnorex.robi_airtel_super_app.data.api.dto.response.my_family.pack.purchased_pack.RateCutter
import com.evnorex.robi_airtel_super_app.data.model.Contact

/**
 * As a (LazyListScope) -> Unit, an instance can be passed as the content of a lazy list.
 */
class ChildLandingItems(
    private val contact: Contact?,
    private val contactId: Long?,
    private val childContact: Contact?,
    private val showDetails: Boolean,
    private val onEdit: () -> Unit,
    private val onRemove: () -> Unit,
    private val rateCutter: RateCutter?,
    private val packs: List<*>?,
    private val isActive: Boolean,
    private val onRefresh: () -> Unit
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {

        scope.item {
            ChildLandingHeader(
                contact,
                contactId,
                childContact,
                showDetails,
                onEdit,
                onRemove
            )
        }

        scope.item {
            ChildRateCutter(rateCutter)
        }

        scope.item {
            ChildLandingPacks(packs, onRefresh, isActive)
        }

        // This takes the same arguments, in the same order, as the item above.
        scope.item {
            ChildLandingPackList(packs, onRefresh, isActive)
        }
    }
}
