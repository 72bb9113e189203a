/*
 * Collector helpers for the pack-list flow. The collector turns loading into the waiting dialog
 * and success into the list. The error handler fits a flow's catch block for thrown errors. On
 * both error paths the dialog is hidden and the general error is shown, and its OK finishes the
 * activity.
 */
package com.elvotec.bingemini.screen.subscription

import com.elvotec.bingemini.model.subscription.PackageRelevant
import com.elvotec.bingemini.network.Result
import com.elvotec.bingemini.uitility.Constant
import com.elvotec.bingemini.uitility.UiUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

/** A failed pack load shows the general error; OK closes the screen. */
fun packageSubscriptionErrorHandler(activity: PackageSubscriptionActivity): suspend FlowCollector<Result<PackageRelevant>>.(Throwable) -> Unit = {
    activity.hideFetchingDialog()
    UiUtils.showMessageDialog(activity, Constant.ERROR_HEADER, Constant.ERROR_DESCRIPTION) { activity.finish() }
}

/** Shows the packs on offer once loaded. */
fun packageSubscriptionCollector(activity: PackageSubscriptionActivity, scope: CoroutineScope): FlowCollector<Result<PackageRelevant>> =
    FlowCollector { result ->
        when (result.status) {
            Result.Status.LOADING -> activity.showFetchingDialog()
            Result.Status.SUCCESS -> {
                activity.hideFetchingDialog()
                // Null data or null packages give an empty list, copied into a new ArrayList.
                activity.subscribeUiToRecycleView(ArrayList(result.data?.packages.orEmpty()))
            }
            Result.Status.ERROR -> {
                activity.hideFetchingDialog()
                UiUtils.showMessageDialog(activity, Constant.ERROR_HEADER, Constant.ERROR_DESCRIPTION) { activity.finish() }
            }
        }
    }
