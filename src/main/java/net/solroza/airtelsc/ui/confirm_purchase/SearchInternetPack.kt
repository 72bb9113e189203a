/*
 * Posts the first data package whose planId equals packId as success on
 * internetPackWithIdLiveData. No match posts success with null, and a null list posts an error.
 */
package net.solroza.airtelsc.ui.confirm_purchase

import net.solroza.airtelsc.extension.logDebug
import net.solroza.airtelsc.model.data_pack.DataPackage
import net.solroza.airtelsc.model.network_response.Resource

internal fun ConfirmPurchaseViewModel.searchInternetPackRequest(
    dataPackages: List<DataPackage>?,
    packId: String
) {
    if (dataPackages == null) {
        internetPackWithIdLiveData.postValue(Resource.error(null, ""))
        return
    }

    var selectedItem: DataPackage? = null
    for (item in dataPackages) {

        logDebug("searchInternetPack() itemId: ${item.planId ?: ""}", TAG)

        // A null planId counts as an empty string, so an empty packId matches it.
        if ((item.planId ?: "") == packId) {
            selectedItem = item
            break
        }

    }

    internetPackWithIdLiveData.postValue(
        Resource.success(selectedItem)
    )
}
