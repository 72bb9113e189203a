/*
 * Posts the first bundle whose bundleId equals packId as success on bundlePackWithIdLiveData. No
 * match posts success with null, and a null list posts an error.
 */
package net.solroza.airtelsc.ui.confirm_purchase

import net.solroza.airtelsc.extension.logDebug
import net.solroza.airtelsc.model.bundle_model.BundleItem
import net.solroza.airtelsc.model.network_response.Resource

internal fun ConfirmPurchaseViewModel.searchBundlePackRequest(
    bundlePackages: List<BundleItem>?,
    packId: String
) {
    if (bundlePackages == null) {
        bundlePackWithIdLiveData.postValue(Resource.error(null, ""))
        return
    }

    var selectedItem: BundleItem? = null
    for (item in bundlePackages) {

        logDebug("searchBundlePack() itemId: ${item.bundleId ?: ""}", TAG)

        // A null bundleId counts as an empty string, so an empty packId matches it.
        if ((item.bundleId ?: "") == packId) {
            selectedItem = item
            break
        }

    }

    bundlePackWithIdLiveData.postValue(
        Resource.success(selectedItem)
    )
}
