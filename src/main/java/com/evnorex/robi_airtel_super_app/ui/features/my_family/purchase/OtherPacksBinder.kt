/*
 * Registers with the consumer a block that fetches other packs for the chosen pack.
 */
package com.evnorex.robi_airtel_super_app.ui.features.my_family.purchase

import androidx.compose.runtime.State
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.AutoUserActionConsumer

class OtherPacksBinder (
    private val otherPacksConsumer: AutoUserActionConsumer<Unit>,
    private val model: FamilyPackPurchaseViewModel,
    private val chosenPack: State<FamilyPackUiState>
) {
    suspend operator fun invoke() {
        otherPacksConsumer.bindAction {
            // The chosen pack is read when the block runs, not when it is bound, and an empty list
            // passes a null id.
            val pack = chosenPack.value.data.firstOrNull()
            model.fetchOtherPacks(pack?.id)
        }
    }
}
