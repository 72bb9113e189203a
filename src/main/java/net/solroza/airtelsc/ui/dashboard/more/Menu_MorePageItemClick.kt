/*
 * Turns a tap on a More page menu item into navigation. handleMorePageMenuItemClick gates the tap,
 * reports it through the background sendUserInteractions wrapper at the end of the file, and then
 * maps the MorePageMenuKey to a screen launch, an in-app web page, a dialog or a dashboard tab.
 * The gate looks up each key through the serviceKey property, which maps keys to AppFeature
 * feature keys or falls back to the lowercased enum name. Offer-related keys reopen
 * DashboardActivity on its offers page, naming the inner tab in a bundle after setting the shared
 * OffersFragment.offersTag. Sign-out from MoreActivity goes through the rating dialog:
 * showIceScoreDialog builds it, and only a submitted SIGN_OUT rating reaches the view model's
 * sign-out call.
 */
package net.solroza.airtelsc.ui.dashboard.more

import android.os.Bundle
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.solroza.airtelsc.networking.utils.sendUserInteractions
import net.solroza.airtelsc.R
import net.solroza.airtelsc.core.CoreBaseActivity
import net.solroza.airtelsc.extension.debugLog
import net.solroza.airtelsc.extension.launchActivity
import net.solroza.airtelsc.extension.showToast
import net.solroza.airtelsc.extension.openBinge
import net.solroza.airtelsc.model.bus_model.MorePageMenuItemClickBusModel
import net.solroza.airtelsc.networking.utils.ApiManager
import net.solroza.airtelsc.ui.account.AccountActivity
import net.solroza.airtelsc.ui.airtel_sheba_locator.AirtelShebaLocatorActivity
import net.solroza.airtelsc.ui.airtel_treat.AirtelTreatActivity
import net.solroza.airtelsc.ui.airtel_webview.WebViewActivity
import net.solroza.airtelsc.ui.app_customization.AppCustomizationActivity
import net.solroza.airtelsc.ui.app_settings.AppSettingsActivity
import net.solroza.airtelsc.ui.app_guide.AppGuideActivity
import net.solroza.airtelsc.ui.bd_tickets.BdTicketsActivity
import net.solroza.airtelsc.ui.biometric_sim.BioMetricSimListActivity
import net.solroza.airtelsc.ui.customer_service.CustomerServiceActivity
import net.solroza.airtelsc.ui.dashboard.DashboardActivity
import net.solroza.airtelsc.ui.dashboard.extensions.navigateToNoor
import net.solroza.airtelsc.ui.dashboard.extensions.showDataChargesAlertForGoonGoon
import net.solroza.airtelsc.ui.dashboard.offer.OffersFragment
import net.solroza.airtelsc.ui.dialogs.IceScoreDialog
import net.solroza.airtelsc.ui.fnf.ManageFnfActivity
import net.solroza.airtelsc.ui.instant_payments.dashboard.InstantPaymentsActivity
import net.solroza.airtelsc.ui.jhotpot_loan.EmergencyLoanActivity
import net.solroza.airtelsc.ui.migrate_to_yolo.MigrateToYoloActivity
import net.solroza.airtelsc.ui.pay_bill.bill_history.BillHistoryActivity
import net.solroza.airtelsc.ui.pin_puk.PinPukActivity
import net.solroza.airtelsc.ui.pre_to_post.home_page.PreToPostActivity
import net.solroza.airtelsc.ui.profile.ProfileActivity
import net.solroza.airtelsc.ui.rabbithole.showRabbitholeConsentDialog
import net.solroza.airtelsc.ui.recharge_payment.RechargePaymentActivity
import net.solroza.airtelsc.ui.referral.ReferralActivity
import net.solroza.airtelsc.ui.roaming.roaming_status.RoamingStatusActivity
import net.solroza.airtelsc.ui.secondary_account_mgmt.parent_number_mgmt.ParentManagementActivity
import net.solroza.airtelsc.ui.secondary_account_mgmt.secondary_number_mgmt.SecondaryNumberActivity
import net.solroza.airtelsc.ui.smart_plan_new.SmartPlanNewActivity
import net.solroza.airtelsc.ui.t_sports.showTSportsConsentDialog
import net.solroza.airtelsc.ui.transfer_balance.TransferBalanceActivity
import net.solroza.airtelsc.ui.usage_history.UsageHistoryActivity
import net.solroza.airtelsc.ui.utility_bill.UtilityBillActivity
import net.solroza.airtelsc.ui.vas.revamp.VasHomeActivity
import net.solroza.airtelsc.ui.volte.VoLTEActivity
import net.solroza.airtelsc.utils.AppFeature
import net.solroza.airtelsc.utils.GlobalVariable
import net.solroza.airtelsc.utils.Language
import net.solroza.airtelsc.utils.Utils

/**
 * Routes a tap on a More page menu item to its screen (on the More page, and on the dashboard for the
 * home tab's quick links). Rapid repeat taps and unavailable services stop here before anything is
 * reported or opened.
 */
internal fun CoreBaseActivity<*, *>.handleMorePageMenuItemClick(
    model: MorePageMenuItemClickBusModel
) {
    // Logged before both gates, so rapid or blocked taps still show in the debug log even though
    // they are neither reported nor acted on.
    debugLog("handleMorePageMenuItemClick() called: Menu: ${model.menuKey}", TAG)

    // Checked before the service check, so a repeat tap never reaches checkServiceAvailable or the
    // report.
    if (Utils.isRapidClick()) return
    // The key comes from serviceKey below, so an item with no AppFeature mapping is checked under
    // its lowercased enum name, for example "page_app_guide".
    if (checkServiceAvailable(model.menuKey.serviceKey).not()) return

    // This only catches exceptions thrown while starting the background send; a failure inside the
    // launched coroutine is not caught here. Either way, navigation below still runs.
    try {
        // The label is the key's toString lowercased with Locale.ROOT, so the reported text does
        // not change with the device locale; for example PAGE_FNF gives "page_fnf" when toString
        // is the enum name.
        ApiManager.sendUserInteractions(
            buttonCategory = "menu",
            buttonLabel = model.menuKey.toString().lowercase(Locale.ROOT)
        )
    } catch (e: Exception) {
        e.printStackTrace()
    }

    when (model.menuKey) {

        MorePageMenuKey.PAGE_INTERNET_PACK -> {

            // Each offers branch writes this shared static tag before launching the dashboard, and
            // the value stays set after the tap.
            OffersFragment.offersTag = "Plans_&_Offers"

            // PAGE_NAME picks the dashboard page and INNER_PAGE the tab inside it; the dashboard
            // branches share these two keys.
            val bundle = Bundle().apply {
                putString("PAGE_NAME", "PAGE_OFFERS")
                putString("INNER_PAGE", "INNER_PAGE_INTERNET")
            }
            // The dashboard launches pass shouldFinishThisActivity = true; the other launches in
            // this function leave it out.
            launchActivity(DashboardActivity::class.java, bundle, shouldFinishThisActivity = true)
        }

        // Same pattern as the internet pack branch. Only INNER_PAGE differs: INNER_PAGE_VOICE
        // here, then INNER_PAGE_BUNDLE, INNER_RECHARGE_OFFER (the one value with no PAGE_ part),
        // INNER_PAGE_SUPER_DEALS, INNER_PAGE_MY_OFFERS, INNER_PAGE_RATE_CUTTERS and
        // INNER_PAGE_ENTERTAINMENT below.
        MorePageMenuKey.PAGE_MINUTE_PACKS -> {

            OffersFragment.offersTag = "Plans_&_Offers"

            val bundle = Bundle().apply {
                putString("PAGE_NAME", "PAGE_OFFERS")
                putString("INNER_PAGE", "INNER_PAGE_VOICE")
            }

            launchActivity(DashboardActivity::class.java, bundle, shouldFinishThisActivity = true)
        }

        MorePageMenuKey.PAGE_BUNDLES -> {

            OffersFragment.offersTag = "Plans_&_Offers"

            val bundle = Bundle().apply {
                putString("PAGE_NAME", "PAGE_OFFERS")
                putString("INNER_PAGE", "INNER_PAGE_BUNDLE")
            }

            launchActivity(DashboardActivity::class.java, bundle, shouldFinishThisActivity = true)
        }

        MorePageMenuKey.PAGE_RECHARGE_OFFERS -> {

            OffersFragment.offersTag = "Plans_&_Offers"

            val bundle = Bundle().apply {
                putString("PAGE_NAME", "PAGE_OFFERS")
                putString("INNER_PAGE", "INNER_RECHARGE_OFFER")
            }

            launchActivity(DashboardActivity::class.java, bundle, shouldFinishThisActivity = true)
        }

        // Opens the smart plan screen with no bundle; PAGE_GIFT below opens the same activity with
        // KEY_SEND_AS_GIFT set to true.
        MorePageMenuKey.PAGE_SMART_PLAN -> {
            launchActivity(SmartPlanNewActivity::class.java)
        }

        MorePageMenuKey.PAGE_SUPER_DEAL -> {

            OffersFragment.offersTag = "Plans_&_Offers"

            val bundle = Bundle().apply {
                putString("PAGE_NAME", "PAGE_OFFERS")
                putString("INNER_PAGE", "INNER_PAGE_SUPER_DEALS")
            }

            launchActivity(DashboardActivity::class.java, bundle, shouldFinishThisActivity = true)
        }

        MorePageMenuKey.PAGE_GIFT -> {

            val bundle = Bundle().apply {
                putBoolean("KEY_SEND_AS_GIFT", true)
            }

            launchActivity(SmartPlanNewActivity::class.java, bundle)
        }

        MorePageMenuKey.PAGE_TONG_OFFER -> {

            OffersFragment.offersTag = "Plans_&_Offers"

            val bundle = Bundle().apply {
                putString("PAGE_NAME", "PAGE_OFFERS")
                putString("INNER_PAGE", "INNER_PAGE_MY_OFFERS")
            }

            launchActivity(DashboardActivity::class.java, bundle, shouldFinishThisActivity = true)
        }

        MorePageMenuKey.PAGE_RATE_CUTTERS -> {

            OffersFragment.offersTag = "Plans_&_Offers"

            val bundle = Bundle().apply {
                putString("PAGE_NAME", "PAGE_OFFERS")
                putString("INNER_PAGE", "INNER_PAGE_RATE_CUTTERS")
            }

            launchActivity(DashboardActivity::class.java, bundle, shouldFinishThisActivity = true)
        }

        MorePageMenuKey.PAGE_ENTERTAINMENT -> {

            OffersFragment.offersTag = "Plans_&_Offers"

            val bundle = Bundle().apply {
                putString("PAGE_NAME", "PAGE_OFFERS")
                putString("INNER_PAGE", "INNER_PAGE_ENTERTAINMENT")
            }

            launchActivity(DashboardActivity::class.java, bundle, shouldFinishThisActivity = true)
        }

        //-------------------- SIM

        MorePageMenuKey.PAGE_SIM_PURCHASE -> {

            // WebViewActivity reads the page from "WebUrl" and its title from
            // "ARG_WEB_PAGE_TITLE". The title comes from a string resource, so it follows the app
            // language.
            val bundle = Bundle().apply {
                putString(
                    "WebUrl",
                    "https://www.carrier.example/en/personal/prepaid-postpaid/sim-services/buy-a-new-connection"
                )

                putString("ARG_WEB_PAGE_TITLE", getString(R.string.sim_purchase))
            }

            launchActivity(WebViewActivity::class.java, bundle)
        }

        // The four SIM branches open the same page and differ only in the requestType query: none
        // for purchase, then SMR, MNP and OST.
        MorePageMenuKey.PAGE_SIM_REPLACEMENT -> {

            val bundle = Bundle().apply {
                putString(
                    "WebUrl",
                    "https://www.carrier.example/en/personal/prepaid-postpaid/sim-services/buy-a-new-connection?requestType=SMR"
                )

                putString("ARG_WEB_PAGE_TITLE", getString(R.string.sim_replacement))
            }

            launchActivity(WebViewActivity::class.java, bundle)
        }

        MorePageMenuKey.PAGE_MNP -> {

            val bundle = Bundle().apply {
                putString(
                    "WebUrl",
                    "https://www.carrier.example/en/personal/prepaid-postpaid/sim-services/buy-a-new-connection?requestType=MNP"
                )
                putString("ARG_WEB_PAGE_TITLE", getString(R.string.mnp))
            }

            launchActivity(WebViewActivity::class.java, bundle)
        }

        MorePageMenuKey.PAGE_OWNERSHIP_TRANSFER -> {

            val bundle = Bundle().apply {
                putString(
                    "WebUrl",
                    "https://www.carrier.example/en/personal/prepaid-postpaid/sim-services/buy-a-new-connection?requestType=OST"
                )
                putString("ARG_WEB_PAGE_TITLE", getString(R.string.ownership_transfer))

            }

            launchActivity(WebViewActivity::class.java, bundle)
        }

        MorePageMenuKey.PAGE_INTERNATIONAL_ROAMING -> {
            launchActivity(RoamingStatusActivity::class.java)
        }

        MorePageMenuKey.PAGE_AIRTEL_TUNE -> {
            // The smart casts let the same helper be called on each of the two concrete
            // activities; on any other CoreBaseActivity this item does nothing.
            when (this) {
                is MoreActivity -> showDataChargesAlertForGoonGoon()
                is DashboardActivity -> showDataChargesAlertForGoonGoon()
            }
        }

        MorePageMenuKey.PAGE_BUY_TICKETS -> {
            launchActivity(BdTicketsActivity::class.java)
        }

        MorePageMenuKey.PAGE_ROBI_SHOP -> {

            val bundle = Bundle().apply {
                putString("WebUrl", "https://www.eshop.example/")
                putString("ARG_WEB_PAGE_TITLE", getString(R.string.robi_shop))
            }

            launchActivity(WebViewActivity::class.java, bundle)
        }

        MorePageMenuKey.PAGE_GAMES -> {
            // No screen is opened for this item; it only shows the generic error toast after the
            // tap has been reported.
            val msg = getString(R.string.something_went_wrong)
            showToast(msg)
        }

        MorePageMenuKey.PAGE_UPGRADE_TREAT_CATEGORY -> {

            OffersFragment.offersTag = "Plans_&_Offers"

            val bundle = Bundle().apply {
                putString("PAGE_NAME", "PAGE_OFFERS")
                putString("INNER_PAGE", "INNER_PAGE_ELITE_OFFERS")
            }

            launchActivity(DashboardActivity::class.java, bundle, shouldFinishThisActivity = true)
        }

        // Opens the same offers tab as PAGE_INTERNET_PACK (INNER_PAGE_INTERNET), so both items
        // land on the same place.
        MorePageMenuKey.PAGE_EARN_POINTS -> {

            OffersFragment.offersTag = "Plans_&_Offers"

            val bundle = Bundle().apply {
                putString("PAGE_NAME", "PAGE_OFFERS")
                putString("INNER_PAGE", "INNER_PAGE_INTERNET")
            }
            launchActivity(DashboardActivity::class.java, bundle, shouldFinishThisActivity = true)
        }

        MorePageMenuKey.PAGE_REDEEM_POINT -> {

            OffersFragment.offersTag = "Plans_&_Offers"

            val bundle = Bundle().apply {
                putString("PAGE_NAME", "PAGE_OFFERS")
                putString("INNER_PAGE", "INNER_PAGE_REDEEM_POINTS")
            }
            launchActivity(DashboardActivity::class.java, bundle, shouldFinishThisActivity = true)
        }

        MorePageMenuKey.PAGE_REFER_A_FRIEND -> {
            launchActivity(ReferralActivity::class.java)
        }

        MorePageMenuKey.PAGE_APP_GUIDE -> {
            launchActivity(AppGuideActivity::class.java)
        }

        MorePageMenuKey.PAGE_CUSTOMER_SERVICES -> {
            launchActivity(CustomerServiceActivity::class.java)
        }

        MorePageMenuKey.PAGE_PRIVACY_POLICY -> {
            // Uses the English page only when GlobalVariable.language equals
            // Language.EN.languageString; any other value, including an unset one, gets the other
            // locale's page.
            val link =
                if (GlobalVariable.language == Language.EN.languageString) "https://www.carrier.example/en/personal/privacy-notice" else "https://www.carrier.example/bn/personal/privacy-notice"

            val bundle = Bundle().apply {
                putString("WebUrl", link)
                putString("ARG_WEB_PAGE_TITLE", getString(R.string.privacy_notice))
            }

            launchActivity(WebViewActivity::class.java, bundle)
        }

        //-------------------- ACCOUNTS

        MorePageMenuKey.PAGE_EDIT_PROFILE -> {
            launchActivity(ProfileActivity::class.java)
        }

        MorePageMenuKey.PAGE_VIEW_PIN_PUK -> {
            launchActivity(PinPukActivity::class.java)
        }

        //-------------------- TREATS

        MorePageMenuKey.PAGE_BINGE -> {
            openBinge()
        }

        MorePageMenuKey.PAGE_RABBITHOLE -> {
            showRabbitholeConsentDialog()
        }

        MorePageMenuKey.PAGE_TSPORTS -> {
            showTSportsConsentDialog()
        }

        MorePageMenuKey.PAGE_YOUR_SIMS -> {
            launchActivity(BioMetricSimListActivity::class.java)
        }

        //-------------------- E-ACCOUNTING

        MorePageMenuKey.PAGE_ACCOUNT_DETAILS -> {
            launchActivity(AccountActivity::class.java)
        }

        MorePageMenuKey.PAGE_RECHARGE_AND_BILL -> {
            launchActivity(RechargePaymentActivity::class.java)
        }

        MorePageMenuKey.PAGE_E_BILL -> {
            launchActivity(BillHistoryActivity::class.java)
        }

        MorePageMenuKey.PAGE_UTILITY_BILL -> {
            launchActivity(UtilityBillActivity::class.java)
        }

        MorePageMenuKey.PAGE_BALANCE_TRANSFER -> {
            launchActivity(TransferBalanceActivity::class.java)
        }

        MorePageMenuKey.PAGE_USAGE_HISTORY -> {
            launchActivity(UsageHistoryActivity::class.java)
        }

        MorePageMenuKey.PAGE_RECHARGE_HISTORY -> {
            // Same activity as PAGE_USAGE_HISTORY, but the bundle sets TAB_INDEX_KEY to
            // TAB_RECHARGE so it opens on the recharge tab instead of the default one.
            launchActivity(UsageHistoryActivity::class.java, Bundle().apply {
                putInt(UsageHistoryActivity.TAB_INDEX_KEY, UsageHistoryActivity.TAB_RECHARGE)
            })
        }

        MorePageMenuKey.PAGE_EMERGENCE_LOAN -> {
            launchActivity(EmergencyLoanActivity::class.java)
        }

        // ----------------- Secondary number

        MorePageMenuKey.PAGE_VAS -> {
            launchActivity(VasHomeActivity::class.java)
        }

        MorePageMenuKey.PAGE_FNF -> {
            launchActivity(ManageFnfActivity::class.java)
        }

        MorePageMenuKey.PAGE_SECONDARY_ACCOUNTS -> {
            launchActivity(SecondaryNumberActivity::class.java)
        }

        // -------------------- Parent Account

        MorePageMenuKey.PAGE_PARENT_ACCOUNTS -> {
            launchActivity(ParentManagementActivity::class.java)
        }

        //------------ Volte settings

        MorePageMenuKey.PAGE_VOLTE -> {
            launchActivity(VoLTEActivity::class.java)
        }

        //------------ Instant payments

        MorePageMenuKey.PAGE_QUICK_PAYMENTS -> {
            launchActivity(InstantPaymentsActivity::class.java)
        }

        //------------ E-Sim Conversion

        MorePageMenuKey.PAGE_ESIM_CONVERSION -> {

            val bundle = Bundle().apply {
                putString(
                    "WebUrl",
                    "https://www.telecom.example/blog/prepaid/how-to-convert-esim-card-to-physical-sim"
                )
                putString("ARG_WEB_PAGE_TITLE", getString(R.string.esim_conversion))
            }

            launchActivity(WebViewActivity::class.java, bundle)
        }

        //------------ Pre to post

        MorePageMenuKey.PAGE_PRE_TO_POST -> {
            launchActivity(PreToPostActivity::class.java)
        }

        //------------ Migrate to yolo

        MorePageMenuKey.PAGE_MIGEATE_TO_YOLO -> {
            launchActivity(MigrateToYoloActivity::class.java)
        }

        // Opens the dashboard on PAGE_LIFESTYLE. It sends no INNER_PAGE and, unlike the offers
        // branches, leaves OffersFragment.offersTag untouched.
        MorePageMenuKey.PAGE_DISCOVER -> {

            val bundle = Bundle().apply {
                putString("PAGE_NAME", "PAGE_LIFESTYLE")
            }

            launchActivity(DashboardActivity::class.java, bundle, shouldFinishThisActivity = true)
        }

        //------------ Treat

        MorePageMenuKey.PAGE_AIRTEL_TREAT -> {
            launchActivity(AirtelTreatActivity::class.java)
        }

        MorePageMenuKey.PAGE_AIRTEL_TREAT_BENEFITS -> {

            // The SECTION extra is the only difference from PAGE_AIRTEL_TREAT above, which opens
            // the same activity without a bundle.
            val bundle = Bundle().apply {
                putString("SECTION", "SECTION_BENEFITS")
            }
            launchActivity(AirtelTreatActivity::class.java, bundle)
        }

        MorePageMenuKey.PAGE_AIRTEL_CARE_LOCATOR -> {
            launchActivity(AirtelShebaLocatorActivity::class.java)
        }

        //-------------- APP CUSTOMIZATION

        MorePageMenuKey.PAGE_APP_CUSTOMIZATION -> {
            launchActivity(AppCustomizationActivity::class.java)
        }

        MorePageMenuKey.PAGE_APP_SETTINGS -> {
            launchActivity(AppSettingsActivity::class.java)
        }

        // Five keys share one helper, and the key is passed along so the helper can tell them
        // apart. In serviceKey only PAGE_NOOR has a feature of its own; the other four are gated
        // under their lowercased names.
        MorePageMenuKey.PAGE_NOOR, MorePageMenuKey.PAGE_READ_QURAN, MorePageMenuKey.PAGE_HAJJ_REGISTRATION,
        MorePageMenuKey.PAGE_ISLAMIC_PODCAST, MorePageMenuKey.PAGE_RAMADAN_TIMING -> {
            navigateToNoor(model.menuKey)
        }

        //-------------- DOORSTEP SERVICE

        MorePageMenuKey.PAGE_DOORSTEP_SERVICE -> {

            val bundle = Bundle().apply {
                putString("WebUrl", "https://www.carrier.example/en/personal/door-step-service")
                putString("ARG_WEB_PAGE_TITLE", getString(R.string.text_doorstep_service))
            }

            launchActivity(WebViewActivity::class.java, bundle)
        }

        else -> {

        }
    }
}

/**
 * Sign-out does not happen here: it only opens the rating dialog with type SIGN_OUT, and the
 * sign-out itself waits for that dialog's submit callback.
 */
internal fun MoreActivity.handleSignOutButtonClick() {
    debugLog("handleSignOutButtonClick() called", TAG)
    showIceScoreDialog(IceScoreDialog.IceScoreType.SIGN_OUT)
}

// For event listener rating dialog
@Suppress("UNUSED_PARAMETER")
internal fun MoreActivity.onIceScorePositiveBtnClicked(
    type: IceScoreDialog.IceScoreType,
    rating: Int,
    comment: String
) {
    // Only a SIGN_OUT submission acts, passing the rating and comment to
    // viewModel.proceedToUserSignOut; a submission of any other type does nothing.
    when (type) {
        IceScoreDialog.IceScoreType.SIGN_OUT -> {
            viewModel.proceedToUserSignOut(rating, comment)
        }

        else -> {

        }
    }
}

// To show rating dialog
internal fun MoreActivity.showIceScoreDialog(
    type: IceScoreDialog.IceScoreType,
    isDialogCancelable: Boolean = true
) {
    // The type is stored as a Serializable under KEY_ICE_SCORE_TYP and cancelability under
    // KEY_IS_DIALOG_CANCELABLE. Cancelability defaults to true when the caller omits it, as
    // handleSignOutButtonClick does.
    val ratingDialog = IceScoreDialog().apply {
        arguments = Bundle().apply {
            putSerializable("KEY_ICE_SCORE_TYP", type)
            putBoolean("KEY_IS_DIALOG_CANCELABLE", isDialogCancelable)
        }

        // The listener closes over this MoreActivity, so a submit is routed back to
        // onIceScorePositiveBtnClicked with the dialog's type, rating and comment.
        setOnSubmitListener { scoreType, i, s ->
            onIceScorePositiveBtnClicked(scoreType, i, s)
        }
    }

    // DialogFragment.show can throw, for example IllegalStateException once the activity's state
    // has been saved. The exception is printed, no dialog appears and no sign-out follows.
    try {
        ratingDialog.show(supportFragmentManager, "IceScoreDialog")
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * The service key a menu item is checked against (ApiManager's user info lists the unavailable
 * ones): the matching AppFeature's key; an item with no feature of its own uses its lowercased name.
 */
internal val MorePageMenuKey.serviceKey: String
    get() = when (this) {
        // Example: PAGE_GIFT gives AppFeature.GIFT's featureKey. PAGE_GAMES has no entry, so the
        // else gives null and the key becomes "page_games". A null featureKey would fall back to
        // the name the same way.
        MorePageMenuKey.PAGE_SUPER_DEAL -> AppFeature.SUPER_DEAL
        MorePageMenuKey.PAGE_INTERNET_PACK -> AppFeature.INTERNET_PACK
        MorePageMenuKey.PAGE_MINUTE_PACKS -> AppFeature.VOICE_PACK
        MorePageMenuKey.PAGE_BUNDLES -> AppFeature.BUNDLE_PACK
        MorePageMenuKey.PAGE_RECHARGE_OFFERS -> AppFeature.RECHARGE_OFFERS
        MorePageMenuKey.PAGE_SMART_PLAN -> AppFeature.PAGE_SMART_PLAN
        MorePageMenuKey.PAGE_GIFT -> AppFeature.GIFT
        MorePageMenuKey.PAGE_TONG_OFFER -> AppFeature.PAGE_TONG_OFFER
        MorePageMenuKey.PAGE_RATE_CUTTERS -> AppFeature.PAGE_RATE_CUTTERS
        // Several mappings use a different feature name from the menu key: PAGE_ENTERTAINMENT to
        // WATCH_PACK, PAGE_MINUTE_PACKS to VOICE_PACK, PAGE_EMERGENCE_LOAN to LOAN and
        // PAGE_AIRTEL_CARE_LOCATOR to ROBI_SHEBA_LOCATOR.
        MorePageMenuKey.PAGE_ENTERTAINMENT -> AppFeature.WATCH_PACK
        MorePageMenuKey.PAGE_RECHARGE_AND_BILL -> AppFeature.RECHARGE
        MorePageMenuKey.PAGE_E_BILL -> AppFeature.E_BILL
        MorePageMenuKey.PAGE_BALANCE_TRANSFER -> AppFeature.BALANCE_TRANSFER
        MorePageMenuKey.PAGE_USAGE_HISTORY -> AppFeature.USAGE_HISTORY
        MorePageMenuKey.PAGE_RECHARGE_HISTORY -> AppFeature.RECHARGE_HISTORY
        MorePageMenuKey.PAGE_EMERGENCE_LOAN -> AppFeature.LOAN
        MorePageMenuKey.PAGE_VAS -> AppFeature.VAS
        MorePageMenuKey.PAGE_FNF -> AppFeature.FNF
        MorePageMenuKey.PAGE_VOLTE -> AppFeature.VOLTE
        MorePageMenuKey.PAGE_QUICK_PAYMENTS -> AppFeature.QUICK_PAYMENT
        MorePageMenuKey.PAGE_SIM_PURCHASE -> AppFeature.SIM_PURCHASE
        MorePageMenuKey.PAGE_SIM_REPLACEMENT -> AppFeature.SIM_REPLACEMENT
        MorePageMenuKey.PAGE_MNP -> AppFeature.MNP
        MorePageMenuKey.PAGE_INTERNATIONAL_ROAMING -> AppFeature.ROAMING
        MorePageMenuKey.PAGE_OWNERSHIP_TRANSFER -> AppFeature.OWNERSHIP_TRANSFER
        MorePageMenuKey.PAGE_PRE_TO_POST -> AppFeature.PREPAID_TO_POSTPAID
        MorePageMenuKey.PAGE_YOUR_SIMS -> AppFeature.MY_SIMS
        MorePageMenuKey.PAGE_DOORSTEP_SERVICE -> AppFeature.DOORSTEP
        MorePageMenuKey.PAGE_BINGE -> AppFeature.BINGE
        MorePageMenuKey.PAGE_RABBITHOLE -> AppFeature.RABBIT_HOLE
        MorePageMenuKey.PAGE_TSPORTS -> AppFeature.T_SPORTS
        MorePageMenuKey.PAGE_BUY_TICKETS -> AppFeature.BD_TICKETS
        MorePageMenuKey.PAGE_ROBI_SHOP -> AppFeature.ROBI_SHOP
        MorePageMenuKey.PAGE_REDEEM_POINT -> AppFeature.REDEEM_POINTS
        MorePageMenuKey.PAGE_REFER_A_FRIEND -> AppFeature.REFER_A_FRIEND
        MorePageMenuKey.PAGE_CUSTOMER_SERVICES -> AppFeature.CUSTOMER_SERVICE
        MorePageMenuKey.PAGE_AIRTEL_CARE_LOCATOR -> AppFeature.ROBI_SHEBA_LOCATOR
        MorePageMenuKey.PAGE_NOOR -> AppFeature.NOOR
        else -> null
    }?.featureKey ?: name.lowercase(Locale.ROOT)

/** Reports a More page tap in the background (section = category, event = label). */
internal fun ApiManager.sendUserInteractions(buttonCategory: String, buttonLabel: String) {
    // Each call creates a new scope on the IO dispatcher that is not tied to any activity
    // lifecycle, so the report can still finish after a dashboard branch has finished the calling
    // activity. The named arguments section and event match no parameter of this function, so the
    // call resolves to the other sendUserInteractions instead of recursing.
    CoroutineScope(Dispatchers.IO).launch { sendUserInteractions(section = buttonCategory, event = buttonLabel) }
}
