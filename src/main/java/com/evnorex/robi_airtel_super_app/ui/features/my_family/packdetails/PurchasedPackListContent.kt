/*
 * Builds the lazy list for the purchased pack screen from the value offerState holds when invoked.
 * A header row always comes first. A title and one row per child package follow only when the
 * pack's usage has non-null children. A footer is added when the applicable person count differs
 * from the active member count. The view model, navigation controller and family data go to the
 * rows unchanged.
 */
package com.evnorex.robi_airtel_super_app.ui.features.my_family.packdetails

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.State
import androidx.navigation.NavHostController
import com.evnorex.robi_airtel_super_app.data.api.dto.response.my_family.family.FamilyResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.AutoUserActionConsumer

class PurchasedPackListContent(
    private val offerState: State<Offer?>,
    private val autoRenewState: State<Boolean?>,
    private val navController: NavHostController,
    private val familyResponse: FamilyResponse,
    private val consumer: AutoUserActionConsumer<Any?>,
    private val viewModel: PurchasedPackDetailsViewModel
): (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {

        scope.item {
            PurchasedPackHeaderContent(
                offerState = offerState,
                consumer = consumer,
                viewModel = viewModel,
                autoRenewState = autoRenewState
            )
        }


        // filterNotNull drops null entries, so a list holding only nulls also hides the title.
        val interComDataPackages = offerState.value?.usage?.childs?.filterNotNull()

        if (!interComDataPackages.isNullOrEmpty()) {

            scope.item {
                ItemTitleContent()
            }

            scope.items(interComDataPackages) { child ->
                PurchasedPackChildContent(
                    child = child,
                    viewModel = viewModel,
                    navController = navController,
                    offerState = offerState,
                    familyResponse = familyResponse
                )
            }
        }

        val applicableContacts = offerState.value?.applicablePersons
        val activeMemberCount = offerState.value?.usage?.activeMemberCount
        // Example: 4 applicable persons and 2 active members shows the footer. With no pack, both
        // sides are null, so the footer stays hidden.
        if (applicableContacts != activeMemberCount) {

            scope.item {
                PurchasedPackFooterContent(
                    navController = navController,
                    offerState = offerState,
                    familyResponse = familyResponse,
                )
            }
        }
    }
}
