/*
 * Retrofit callbacks for the pack-list screen's purchase steps: sending an OTP, buying from
 * balance, and buying with a checked OTP. Each first dismisses the waiting dialog. It then counts
 * as success only a 2xx reply with a body whose is_success() is true. The OTP callback then opens
 * the verify dialog, and the purchase callbacks show the success dialog.
 */
package com.elvotec.bingemini.screen.subscription

import android.widget.Toast
import com.elvotec.bingemini.model.ActiveSubscription
import com.elvotec.bingemini.model.C_Model
import com.elvotec.bingemini.screen.movie_details.FetchingDialog
import com.elvotec.bingemini.uitility.Constant
import com.elvotec.bingemini.uitility.UiUtils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Shows the server's message, or the general error when it is null.
 */
private fun failed(activity: SubscriptionPackListActivity, message: String?) {
    UiUtils.showMessageDialog(activity, Constant.ERROR_HEADER, message ?: Constant.ERROR_DESCRIPTION)
}

/** The OTP was sent: ask the customer for it. */
class SendBDOnNetUserOtpCallback(
    private val progressDialog: FetchingDialog,
    private val activity: SubscriptionPackListActivity,
    private val activeSubscription: ActiveSubscription,
    private val customerMSISDN: String,
    private val countryNameCode: String
) : Callback<C_Model> {
    override fun onResponse(call: Call<C_Model>, response: Response<C_Model>) {
        progressDialog.dismiss()
        val body = response.body()
        if (response.isSuccessful && body != null && body.is_success()) {
            // Passes the same pack, number and country code on, so the verify step buys the pack
            // this OTP was sent for.
            activity.verifyBDOnNetUserOtpDialog(activeSubscription, customerMSISDN, countryNameCode)
        } else {
            // An error reply with no body gives a null message, so the general error shows.
            failed(activity, body?.message)
        }
    }

    override fun onFailure(call: Call<C_Model>, t: Throwable) {
        progressDialog.dismiss()
        // A network failure shows only the general error; the throwable is not shown.
        failed(activity, null)
    }
}

/** A pack bought from the mobile balance. */
class BuyFromBalanceCallback(
    private val progressDialog: FetchingDialog,
    private val activity: SubscriptionPackListActivity
) : Callback<C_Model> {
    override fun onResponse(call: Call<C_Model>, response: Response<C_Model>) {
        progressDialog.dismiss()
        val body = response.body()
        if (response.isSuccessful && body != null && body.is_success()) {
            UiUtils.showSubscriptionSuccessDialog(activity)
        } else {
            failed(activity, body?.message)
        }
    }

    override fun onFailure(call: Call<C_Model>, t: Throwable) {
        progressDialog.dismiss()
        failed(activity, null)
    }
}

/** The OTP was checked and the pack bought with it. */
class PerformPackPurchaseWithOtpVerifyCallback(
    private val progressDialog: FetchingDialog,
    private val activeSubscription: ActiveSubscription,
    private val activity: SubscriptionPackListActivity,
    private val customerMSISDN: String,
    private val countryNameCode: String
) : Callback<C_Model> {
    override fun onResponse(call: Call<C_Model>, response: Response<C_Model>) {
        progressDialog.dismiss()
        val body = response.body()
        if (response.isSuccessful && body != null && body.is_success()) {
            UiUtils.showSubscriptionSuccessDialog(activity)
        } else {
            // Unlike the other callbacks, a refused purchase here shows a long toast rather than a
            // dialog.
            Toast.makeText(activity, body?.message ?: Constant.ERROR_DESCRIPTION, Toast.LENGTH_LONG).show()
        }
    }

    override fun onFailure(call: Call<C_Model>, t: Throwable) {
        progressDialog.dismiss()
        failed(activity, null)
    }
}
