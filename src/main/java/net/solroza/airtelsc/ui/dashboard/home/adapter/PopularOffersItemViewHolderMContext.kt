/*
 * A zero-argument function typed to return a Context, whose invoke throws NullPointerException on
 * every call.
 */
package net.solroza.airtelsc.ui.dashboard.home.adapter

import android.content.Context

internal class PopularOffersItemViewHolderMContext(
    holder: PopularOffersBannerAdapter.PopularOffersItemViewHolder,
) : () -> Context {
    override fun invoke(): Context {
        throw NullPointerException()
    }
}
