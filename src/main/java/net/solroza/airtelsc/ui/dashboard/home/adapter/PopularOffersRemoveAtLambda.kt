/*
 * A position callback that uses getOrNull, so negative or out-of-range positions do nothing, then
 * calls removeAt on the adapter's items.
 */
package net.solroza.airtelsc.ui.dashboard.home.adapter

internal class PopularOffersRemoveAtLambda(
    private val adapter: PopularOffersBannerAdapter,
) :
    (Int) -> Unit {
    override fun invoke(position: Int) {
        adapter.items.getOrNull(position)?.let {
            adapter.items.toMutableList().removeAt(position)
        }
    }
}
