/*
 * Adapts the view model's popular-offer loading into a () -> Unit callback.
 */
package net.solroza.airtelsc.ui.dashboard.home

internal class LoadPopularOffersAction(
    private val viewModel: HomeFragmentViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.loadPopularOffers()
    }
}
