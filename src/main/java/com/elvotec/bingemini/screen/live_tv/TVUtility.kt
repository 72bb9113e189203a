package com.elvotec.bingemini.screen.live_tv

import android.content.Context
import com.elvotec.bingemini.uitility.Constant
import com.elvotec.bingemini.uitility.Utility

/**
 * A channel is open to everyone when free (free_or_premium other than 2), else only to a prime
 * user.
 */
object TVUtility {
    fun canOpenTv(context: Context, product: com.elvotec.bingemini.model.movielist_category.Product, shouldFinish: Boolean): Boolean =
        canOpen(context, product.free_or_premium)

    fun canOpenTv(context: Context, product: com.elvotec.bingemini.model.banner_product.Product, shouldFinish: Boolean): Boolean =
        canOpen(context, product.free_or_premium)

    private fun canOpen(context: Context, freeOrPremium: Int): Boolean =
        freeOrPremium != 2 || Utility.getPaidOrUnpaidUser(context).contains(Constant.prime)
}
