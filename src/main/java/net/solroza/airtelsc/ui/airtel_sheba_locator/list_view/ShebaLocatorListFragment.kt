/*
 * Lists every shop. setupUI requests the shop fetch and installs a StoreListAdapter whose item
 * click opens that shop's coordinates in a maps app, and setupObserver passes each
 * ShopLocatorSearchModel response from allShopsLiveData into that adapter.
 */
package net.solroza.airtelsc.ui.airtel_sheba_locator.list_view

import net.solroza.airtelsc.model.shop_locator.ShopLocatorSearchModel
import net.solroza.airtelsc.databinding.ShebaLocatorListBinding
import net.solroza.airtelsc.core.CoreBaseFragment
import net.solroza.airtelsc.ui.airtel_sheba_locator.AirtelShebaLocatorViewModel
import net.solroza.airtelsc.utils.Utils
import net.solroza.airtelsc.ui.airtel_sheba_locator.widget.StoreListAdapter

class ShebaLocatorListFragment : CoreBaseFragment<AirtelShebaLocatorViewModel, ShebaLocatorListBinding>() {
    override fun setupObserver() {
        super.setupObserver()
        viewModel.allShopsLiveData.observe(viewLifecycleOwner) { modelResource ->
            val data = modelResource.response
            // Responses that are null or of another type are ignored, so the list keeps its
            // previous contents.
            if (data != null && data is ShopLocatorSearchModel) {
                (binding.recyclerView.adapter as? StoreListAdapter)?.updateList(
                    data.embedded?.allShops
                )

            }
        }
    }

    override fun setupUI() {
        viewModel.fetchAllShops()
        binding.recyclerView.adapter = StoreListAdapter({
            Utils.openLocationInMaps(this.requireActivity(), it.latitude, it.longitude)
        })
    }

    override fun createBinding(): ShebaLocatorListBinding {
        return ShebaLocatorListBinding.inflate(layoutInflater)
    }
}
