/*
 * Supplies no Context: invoking it reads the holder's binding and then always throws
 * NullPointerException.
 */
package net.solroza.airtelsc.ui.dashboard.offer

import android.content.Context

internal class LowBalanceViewHolderMContextLambda(private val holder: LowBalanceViewHolder) : () -> Context {

    override fun invoke(): Context {
        holder.binding

        throw NullPointerException()
    }
}
