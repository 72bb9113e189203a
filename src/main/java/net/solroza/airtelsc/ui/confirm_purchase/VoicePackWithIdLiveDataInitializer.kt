package net.solroza.airtelsc.ui.confirm_purchase

import androidx.lifecycle.MutableLiveData
import net.solroza.airtelsc.model.bundle_model.BundleItem
import net.solroza.airtelsc.model.network_response.Resource

/**
 * Each invoke builds a new MutableLiveData for nullable BundleItem resources.
 */
internal object VoicePackWithIdLiveDataInitializer : () -> MutableLiveData<Resource<BundleItem?>> {

    override fun invoke(): MutableLiveData<Resource<BundleItem?>> = MutableLiveData()

}
