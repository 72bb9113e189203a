/*
 * Extension functions on HomeFragment drive the home screen's easy-plan card and its purchase
 * flow. initEasyPlan clears the stored selection, sets up the hash helper and wires the adapter's
 * two callbacks: one opens the combination screen and the other starts a purchase.
 * fetchCurrentCombinationPrice takes the price for the selected key from sectionMap when it is
 * cached and otherwise asks the view model to load it. onLoadSmartPlanMatrix and
 * onLoadSmartPlanValue handle load results by storing the hash and bundles through
 * SmartPlanHashHelper, FragmentBundleHelper and BundleSelectionStore.
 */
package net.solroza.airtelsc.ui.dashboard.home

import net.solroza.airtelsc.extension.showToast

import net.solroza.airtelsc.core.shouldProceedToSuccess

import android.content.Context
import android.os.Bundle
import net.solroza.airtelsc.analytics.KochovaDataModel
import net.solroza.airtelsc.R
import net.solroza.airtelsc.core.showDialog
import net.solroza.airtelsc.extension.formatNumber
import net.solroza.airtelsc.extension.logDebug
import net.solroza.airtelsc.extension.logInfo
import net.solroza.airtelsc.extension.openActivity
import net.solroza.airtelsc.model.ApiResponse
import net.solroza.airtelsc.model.smart_plan_new.SmartPlanNewBundleResModel
import net.solroza.airtelsc.model.smart_plan_new.SmartPlanNewValueResModel
import net.solroza.airtelsc.ui.smart_plan_new.SmartPlanDealStore
import net.solroza.airtelsc.ui.smart_plan_new.SmartPlanNewActivity
import net.solroza.airtelsc.ui.smart_plan_new.purchase.BuyPlanItem
import net.solroza.airtelsc.ui.smart_plan_new.purchase.BuyPlanModel
import net.solroza.airtelsc.ui.smart_plan_new.purchase.SmartPlanConfirmPurchaseActivity
import net.solroza.airtelsc.utils.GlobalVariable
import net.solroza.airtelsc.utils.Utils
import smartplan.BundleSelectionStore
import smartplan.FragmentBundleHelper
import smartplan.SmartPlanHashHelper

internal fun HomeFragment.initEasyPlan() {
    // The stored selection is cleared and the hash helper set up before the adapter's callbacks
    // are attached.
    BundleSelectionStore.clear(this)
    SmartPlanHashHelper.init(this)

    homePageAdapter?.apply {
        setEasyPlanFirstCallback { openSmartPlanCombination(requireContext()) }
        setEasyPlanSecondCallback { onBuyNowBtnClick() }
    }
}

internal fun HomeFragment.fetchCurrentCombinationPrice() {
    "fetchCurrentCombinationPrice() called".logDebug()

    homePageAdapter?.releaseEasyPlan()

    // A null adapter or selection gives an empty key, which is still looked up in sectionMap and,
    // on a miss, passed to loadSmartPlanValue.
    val key = homePageAdapter?.fetchEasyPlanSelection().orEmpty()
    "Selected Key: $key".logInfo()

    // Use the cached value when present, otherwise request it
    sectionMap[key]?.also { cachedValue ->
        FragmentBundleHelper.saveSelectedBundle(this, cachedValue)
        // Saves only this key and its cached value as a one-entry selection.
        BundleSelectionStore.save(hashMapOf(key to cachedValue))
        FragmentBundleHelper.dismissLoader(this)

        // The cached path ends with the same dismiss-and-stop pair that onLoadSmartPlanValue runs
        // for a loaded value.
        homePageAdapter?.stopEasyPlan()
    } ?: viewModel.loadSmartPlanValue(key)
}

/**
 * Does nothing when the adapter is null or has no selection; otherwise it passes the selected key
 * to SmartPlanNewActivity under COMBINATION_KEY_TO_SHOW.
 */
internal fun HomeFragment.openSmartPlanCombination(mContext: Context) {
    homePageAdapter?.fetchEasyPlanSelection()?.let { key ->
        Bundle().apply {
            putString("COMBINATION_KEY_TO_SHOW", key)
        }.also {
            mContext.openActivity(SmartPlanNewActivity::class.java, bundle = it)
        }
    }
}

internal fun HomeFragment.onBuyNowBtnClick() {
    "onBuyNowBtnClick() called".logDebug()

    // Returns early on taps that Utils.isRapidClick flags, before any other check runs.
    if (Utils.isRapidClick()) return

    // When both flags are set, a dialog shows the secondary-account message and no purchase screen
    // opens.
    if (isSmartPlanEnabled && GlobalVariable.isInitialized) {
        showDialog(
            null,
            getString(R.string.you_can_not_gift_pack_from_secondary_account)
        )
        return
    }

    homePageAdapter?.getEasyPlanItems()?.let { items ->

        if (scrollPosition > 0) {
            val easyscoreText = getString(R.string.easyscore)
            val easyscorePrice = "+" + formatNumber(scrollPosition.toString())
            items.add(
                BuyPlanItem(
                    isEasyScore = true,
                    title = easyscoreText,
                    subtitle = easyscorePrice
                )
            )
        }

        val smartPlanName = homePageAdapter?.fetchEasyPlanSelection().orEmpty()

        // The fifth argument is an empty string, and a missing deal tag also becomes an empty
        // string.
        val buyPlanModel = BuyPlanModel(
            smartPlanName,
            selectedTab,
            scrollPosition,
            items,
            "",
            SmartPlanDealStore.getDealTag().orEmpty(),
        )

        val smartPlanName1 = SmartPlanNewActivity.trackingName
        // The same flag sets this analytics category and ARG_SEND_AS_GIFT below, so "Gift" is
        // tracked exactly when the screen is opened as a gift.
        val category2 = if (isSmartPlanEnabled) "Gift" else "Easy_Plan"

        val kochova = KochovaDataModel(smartPlanName1, category2, "", "")

        Bundle().apply {
            putParcelable("ARG_BUY_PLAN_MODEL", buyPlanModel)
            putParcelable("ARG_KOCHOVA_DATA_MODEL", kochova)
            putBoolean("ARG_SEND_AS_GIFT", isSmartPlanEnabled)
        }.also {
            requireContext().openActivity(SmartPlanConfirmPurchaseActivity::class.java, bundle = it)
        }
    }
}

internal fun HomeFragment.onLoadSmartPlanMatrix(apiResponse: ApiResponse<SmartPlanNewBundleResModel>?) {
    "onLoadSmartPlanMatrix() called".logDebug()
    // The loader is dismissed before the success check, so it closes on failure too; a failed
    // response shows a toast and nothing is stored.
    dismissLoader()

    if (!shouldProceedToSuccess(apiResponse)) {
        val msg = getString(R.string.something_went_wrong)
        showToast(msg)
        return
    }

    apiResponse?.response?.let {
        // A null hash is saved as an empty string.
        SmartPlanHashHelper.saveHash(this, it.hash.orEmpty())

        FragmentBundleHelper.storeBundles(this, it)
        // Mappings are read back from the helper after storeBundles, so the adapter receives the
        // bundles that were just stored.
        homePageAdapter?.setSmartPlanMappings(FragmentBundleHelper.getSmartPlanMappings(this))

        BundleSelectionStore.save(BundleSelectionStore.load())
        FragmentBundleHelper.resetState(this)
    }
}

internal fun HomeFragment.onLoadSmartPlanValue(apiResponse: ApiResponse<SmartPlanNewValueResModel>?) {
    "onLoadSmartPlanValue() called".logDebug()

    // These run first, so every exit below leaves the loader dismissed and the easy plan stopped,
    // whether or not the load succeeded.
    FragmentBundleHelper.dismissLoader(this)
    homePageAdapter?.stopEasyPlan()

    // A failed response, empty bundles and a null body all end in resetState with nothing saved.
    if (!shouldProceedToSuccess(apiResponse)) {
        FragmentBundleHelper.resetState(this)
        return
    }

    apiResponse?.response?.let { valueResponse ->
        val bundles = valueResponse.bundles

        if (bundles.isNullOrEmpty()) {
            FragmentBundleHelper.resetState(this)
            return
        }

        BundleSelectionStore.save(bundles)
        // Only the map's first entry counts. A null value is saved as "", as in the hash save
        // below.
        FragmentBundleHelper.saveSelectedBundle(this, (bundles.values.first() ?: "").toString())

        SmartPlanHashHelper.saveHashAndBundles(
            this,
            hashMapOf(bundles.keys.first() to (bundles.values.first() ?: "")),
            valueResponse.hash.orEmpty()
        )

        // Returning here means the resetState below runs only when the response body is null.
        return
    }

    FragmentBundleHelper.resetState(this)
}
