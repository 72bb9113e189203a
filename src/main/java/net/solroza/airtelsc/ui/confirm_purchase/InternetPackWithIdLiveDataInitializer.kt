/*
 * Factory object producing a new, empty live data holder for a single data package looked up by
 * id.
 */
package net.solroza.airtelsc.ui.confirm_purchase

import androidx.lifecycle.MutableLiveData
import net.solroza.airtelsc.model.data_pack.DataPackage
import net.solroza.airtelsc.model.network_response.Resource

internal object InternetPackWithIdLiveDataInitializer :
    () -> MutableLiveData<Resource<DataPackage>> {
    /**
     * Returns a distinct holder on every call.
     */
    override fun invoke(): MutableLiveData<Resource<DataPackage>> {
        return MutableLiveData<Resource<DataPackage>>()
    }
}
