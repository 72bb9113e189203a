package net.solroza.airtelsc.ui.confirm_purchase

import net.solroza.airtelsc.core.e0_2
import net.solroza.airtelsc.model.bundle_model.BundleItem
import net.solroza.airtelsc.model.network_response.Resource

/**
 * Each invoke builds a new e0_2 for nullable BundleItem resources.
 */
internal object VoicePackWithIdLiveDataInitializer : () -> e0_2<Resource<BundleItem?>> {

    override fun invoke(): e0_2<Resource<BundleItem?>> = e0_2()

}
