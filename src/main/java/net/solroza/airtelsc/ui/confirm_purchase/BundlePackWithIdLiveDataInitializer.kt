/*
 * Factory object producing a new, empty live data holder for a single bundle item looked up by id.
 */
package net.solroza.airtelsc.ui.confirm_purchase

import androidx.lifecycle.MutableLiveData
import net.solroza.airtelsc.model.bundle_model.BundleItem
import net.solroza.airtelsc.model.network_response.Resource

internal object BundlePackWithIdLiveDataInitializer :
    () -> MutableLiveData<Resource<BundleItem>> {
    /**
     * Returns a distinct holder on every call.
     */
    override fun invoke(): MutableLiveData<Resource<BundleItem>> {
        return MutableLiveData<Resource<BundleItem>>()
    }
}
