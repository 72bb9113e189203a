/*
 * Drives pack purchase from the subscription screens. A confirmation dialog shows the pack's
 * title, price, currency sign, validity and auto-renewal. On Yes, bKash mode requests a payment
 * URL with Retrofit and opens it in a web view host, while every other mode opens the pack list
 * for that mode. Direct operator billing waits on a view model flow for a redirect URL and opens
 * it in the PortWallet web view. Each failure path ends in the shared error dialog, with the
 * server's message when one came back.
 */
package com.elvotec.bingemini.screen.subscription.subcription_extensions

import android.app.Dialog
import android.content.Intent
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.elvotec.bingemini.R
import com.elvotec.bingemini.model.ActiveSubscription
import com.elvotec.bingemini.model.PortWalletInvoice
import com.elvotec.bingemini.network.APIInterface
import com.elvotec.bingemini.network.Result
import com.elvotec.bingemini.screen.movie_details.FetchingDialog
import com.elvotec.bingemini.screen.subscription.PackageSubscriptionActivity
import com.elvotec.bingemini.screen.subscription.PortWalletWebViewActivity
import com.elvotec.bingemini.screen.subscription.SubscriptionPackListActivity
import com.elvotec.bingemini.screen.subscription.bkash_payment.BkashWebViewHostActivity
import com.elvotec.bingemini.uitility.AppUtils
import com.elvotec.bingemini.uitility.Constant
import com.elvotec.bingemini.uitility.PaymentMode
import com.elvotec.bingemini.uitility.UiUtils
import com.elvotec.bingemini.uitility.Utility
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Asks the customer to confirm buying [pack] in [paymentMode]. bKash opens its payment page;
 * the other modes open the pack list of that mode.
 */
fun showConfirmPurchaseDialog(activity: PackageSubscriptionActivity, pack: ActiveSubscription, paymentMode: String) {
    val dialog = Dialog(activity)
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
    dialog.setContentView(R.layout.dialog_confirm_purchase)
    // Because the dialog cannot be cancelled, the back button and outside taps do nothing; No and
    // Yes are the only ways out.
    dialog.setCancelable(false)
    dialog.findViewById<TextView>(R.id.package_title)!!.text = pack.title
    // Only display_amount is shown as the price; the second price field stays hidden.
    dialog.findViewById<TextView>(R.id.bdtPriceTv)!!.visibility = View.GONE
    dialog.findViewById<TextView>(R.id.tvprice)!!.text = pack.display_amount.toString()
    // The sign depends on the mode and the saved country: mobile balance outside BD gives "$", and
    // everything else gives "৳".
    dialog.findViewById<TextView>(R.id.tvTk)!!.text = AppUtils.getCountryCurrencySign(activity, paymentMode)
    // The unit follows the count: 30 gives "30" plus R.string.days, while 1 or 0 gives
    // R.string.day.
    dialog.findViewById<TextView>(R.id.validityTv)!!.text = pack.no_of_validity_days.toString() + " " +
        activity.getString(if (pack.no_of_validity_days > 1) R.string.days else R.string.day)
    // The switch only reflects the pack's setting: an auto_renewal of 1 checks it, and any other
    // value leaves it off.
    dialog.findViewById<SwitchCompat>(R.id.autoRenewSwitch)!!.isChecked = pack.auto_renewal == 1
    dialog.findViewById<Button>(R.id.btn_no)!!.setOnClickListener { dialog.dismiss() }
    dialog.findViewById<Button>(R.id.btn_yes)!!.setOnClickListener {
        // The dialog is dismissed before the next screen or the network call starts, so it cannot
        // be tapped twice.
        dialog.dismiss()
        if (paymentMode == PaymentMode.BKASH.mode) {
            startBkashPayment(activity, pack)
        } else {
            activity.startActivity(
                Intent(activity, SubscriptionPackListActivity::class.java)
                    .putExtra("PAYMENT_MODE", paymentMode)
                    .putExtra("IS_MY_PAYMENT_MODE_ONLINE", paymentMode == PaymentMode.ONLINE.mode)
            )
        }
    }
    dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
    dialog.show()
}

private fun startBkashPayment(activity: PackageSubscriptionActivity, pack: ActiveSubscription) {
    // The waiting dialog covers the network call and is dismissed in both callbacks, on success
    // and on failure alike.
    val progress = FetchingDialog(activity).setTransparentBackGroundResource()
    progress.show()
    // enqueue returns at once, and Retrofit delivers the callbacks on the Android main thread, so
    // they can touch views and start activities.
    APIInterface.create().fetchBkashPaymentUrl(
        Utility.getCustomerTokenFromPrefer(activity), Utility.getCustomerIdFromPrefer(activity), pack.id
    ).enqueue(object : Callback<PortWalletInvoice> {
        override fun onResponse(call: Call<PortWalletInvoice>, response: Response<PortWalletInvoice>) {
            progress.dismiss()
            val url = response.body()?.invoice?.paymentUrl
            // A 2xx status alone is not enough; a missing or empty invoice paymentUrl also counts
            // as a failure.
            if (response.isSuccessful && !url.isNullOrEmpty()) {
                activity.startActivity(
                    Intent(activity, BkashWebViewHostActivity::class.java)
                        .putExtra("bkash_url", url)
                        .putExtra("max_api_call", 3)
                )
            } else {
                // Retrofit gives no body for a non-2xx response, so that case falls back to the
                // general error text.
                UiUtils.showMessageDialog(activity, Constant.ERROR_HEADER, response.body()?.message ?: Constant.ERROR_DESCRIPTION)
            }
        }

        // Runs when no response arrived at all, for example when the network is down or the body
        // could not be parsed.
        override fun onFailure(call: Call<PortWalletInvoice>, t: Throwable) {
            progress.dismiss()
            UiUtils.showMessageDialog(activity, Constant.ERROR_HEADER, Constant.ERROR_DESCRIPTION)
        }
    })
}

/** Direct operator billing: opens the pack's payment page once the server names it. */
fun fetchDobRedirectionUrl(activity: SubscriptionPackListActivity, owner: LifecycleOwner, packageId: Int) {
    // The coroutine belongs to the owner's lifecycleScope, so the wait is cancelled if the owner
    // is destroyed.
    owner.lifecycleScope.launch {
        // first with a predicate suspends until a state other than LOADING arrives and then stops
        // collecting; that single state decides the outcome.
        val result = activity.subscriptionPackListVM.fetchDobRedirectionUrl(packageId)
            .first { it.status != Result.Status.LOADING }
        val url = result.data?.redirect_url
        // As with bKash, success also needs a non-empty redirect_url.
        if (result.status == Result.Status.SUCCESS && !url.isNullOrEmpty()) {
            activity.startActivity(
                Intent(activity, PortWalletWebViewActivity::class.java).putExtra(Constant.PORTWALLET_URL, url)
            )
        } else {
            // Uses the server's message from the result data when it has one.
            UiUtils.showMessageDialog(activity, Constant.ERROR_HEADER, result.data?.message ?: Constant.ERROR_DESCRIPTION)
        }
    }
}
