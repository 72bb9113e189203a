/*
 * Puts the family and purchased-pack data passed in into the pack-share viewmodel and binds retry
 * actions that refetch them. A caller-held flag makes it run only once. The purchased-pack refetch
 * is always bound, but the family refetch is bound only when no family response was passed in.
 */
package com.evnorex.robi_airtel_super_app.ui.features.my_family.sharepacks.select_member_screen

import androidx.compose.runtime.MutableState

import com.evnorex.robi_airtel_super_app.data.api.dto.response.my_family.family.FamilyResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.AutoUserActionConsumer
import com.evnorex.robi_airtel_super_app.ui.features.my_family.sharepacks.PackShareViewmodel

suspend fun selectMemberEffect(
    viewmodel: PackShareViewmodel,
    familyResponse: FamilyResponse?,
    purchasedPack: Offer?,
    purchasedPackConsumer: AutoUserActionConsumer<Unit>,
    familyResponseConsumer: AutoUserActionConsumer<Unit>,
    onceConsumed: MutableState<Boolean>,
    id: String?,
    purchaseSeq: String?
) {
    // Returning early keeps later calls from overwriting viewmodel state or binding the actions
    // again.
    if (onceConsumed.value) return

    viewmodel.familyResponse.value = familyResponse
    viewmodel.setPurchasedPack(purchasedPack)

    purchasedPackConsumer.bindAction {
        viewmodel.fetchPurchasedPack(id, purchaseSeq)
    }

    if (familyResponse == null)
        familyResponseConsumer.bindAction {
            viewmodel.fetchFamilyResponse()
        }

    // The flag is set last, so if an earlier step throws, it stays false and the next call runs
    // again.
    onceConsumed.value = true
}
