package com.elvotec.bingemini.screen.live_tv

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.elvotec.bingemini.screen.subscription.PackageSubscriptionActivity
import com.elvotec.bingemini.screen.tv_details.ActivityTvPlayerClearKeyDrm
import com.elvotec.bingemini.uitility.Constant
import com.elvotec.bingemini.uitility.Utility
import com.google.gson.Gson

/**
 * Opens a channel as a tile tap does (the sports feed and banners call it for that): its player when
 * the channel is free (free_or_premium other than 2) or the user is prime, else the subscription
 * packs; answers whether the player opened. shouldFinish closes the calling screen after.
 */
object TVUtility {
    fun canOpenTv(context: Context, product: com.elvotec.bingemini.model.movielist_category.Product, shouldFinish: Boolean): Boolean =
        open(context, product.free_or_premium, Gson().toJson(product), shouldFinish)

    fun canOpenTv(context: Context, product: com.elvotec.bingemini.model.banner_product.Product, shouldFinish: Boolean): Boolean =
        open(context, product.free_or_premium, Gson().toJson(product), shouldFinish)

    private fun open(context: Context, freeOrPremium: Int, product: String, shouldFinish: Boolean): Boolean {
        val canOpen = freeOrPremium != 2 || Utility.getPaidOrUnpaidUser(context).contains(Constant.prime)
        context.startActivity(
            if (canOpen) Intent(context, ActivityTvPlayerClearKeyDrm::class.java).putExtra("product", product)
            else Intent(context, PackageSubscriptionActivity::class.java)
        )
        if (shouldFinish) (context as? Activity)?.finish()
        return canOpen
    }
}
