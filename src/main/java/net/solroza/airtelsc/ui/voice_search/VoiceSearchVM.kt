/*
 * Turns a voice or typed query into either matching app pages or a quick action, and loads the
 * quick links to show. searchForPages matches the query against every SearchPages entry and wraps
 * the matched text in a font tag. Only when no page matches does it pass the query to
 * searchForActions, which picks the recharge, data-pack or service-activation parser by keyword.
 * Each parser posts to its own LiveData, and posts nothing when it cannot pull out the value it
 * needs. getQuickLinks fetches links through ApiManager and keeps only those whose key is in
 * AppStartupHelper's feature map.
 */
package net.solroza.airtelsc.ui.voice_search

import net.solroza.airtelsc.core.setOrPostValue
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import java.util.Locale
import java.util.regex.Pattern
import kotlin.Pair
import net.solroza.airtelsc.extension.logDebug
import net.solroza.airtelsc.extension.logVerbose
import net.solroza.airtelsc.model.VoiceSearchModel
import net.solroza.airtelsc.model.data_pack.DataPackage
import net.solroza.airtelsc.model.quick_link_model.QuickLink
import net.solroza.airtelsc.model.quick_link_model.QuickLinkModel
import net.solroza.airtelsc.networking.utils.ApiManager
import net.solroza.airtelsc.utils.AppStartupHelper

class VoiceSearchVM : ViewModel() {

    companion object {
        const val TAG = "VoiceSearchVM"

        const val KEY_ALL = "all"

        const val PAYMENT_OPTION_CARD = "PAYMENT_OPTION_CARD"
        const val PAYMENT_OPTION_BKASH = "PAYMENT_OPTION_BKASH"

        const val ACTION_RECHARGE = "recharge"
        const val ACTION_PAY = "pay"
        const val ACTION_BUY = "buy"
        const val ACTION_PURCHASE = "purchase"
        const val ACTION_ACTIVATE = "activate"
    }

    /**
     * Holds the found pages and the caller's needToPublishIfFound flag; it is set on every search,
     * even when the list is empty.
     */
    val searchResultsLiveData by lazy { MutableLiveData<Pair<List<VoiceSearchModel>, Boolean>>() }
    val quickLinksLiveData by lazy { MutableLiveData<List<QuickLink>?>() }
    /**
     * Holds the amount digits and a payment option; the option is an empty string when the query
     * names no payment method.
     */
    val quickRechargeActionLiveData by lazy { MutableLiveData<Pair<String, String?>>() }
    val quickDataPurchaseActionLiveData by lazy { MutableLiveData<DataPackage?>() }
    val quickVasActivateActionLiveData by lazy { MutableLiveData<String?>() }

    private fun rechargeOrPayBill(query: String) {
        // Takes the first run of one to four digits: "recharge 50 with bkash" gives "50", and
        // "recharge 12345" gives "1234".
        val pattern = Pattern.compile("([0-9]{1,4})")
        val matcher = pattern.matcher(query)

        val paymentPattern =
            Pattern.compile("((card\\b)|(bikas\\b)|(bikash\\b)|(Bikas\\b)|(Bikash\\b)|(bkash\\b)|(vikas\\b)|(vikash\\b))|(Vikas\\b)|(Vikash\\b)")
        val paymentOptionMatcher = paymentPattern.matcher(query)

        var amount = ""
        var selectedOption: String? = ""

        if (matcher.find()) {
            logDebug("amount match found: " + matcher.group(), TAG)
            amount = matcher.group()
        }

        // Only an exact lowercase "card" maps to the card option; every other matched word, such
        // as "Vikash", maps to bKash.
        if (paymentOptionMatcher.find()) {
            logDebug("option match found: " + paymentOptionMatcher.group(), TAG)
            selectedOption = if (paymentOptionMatcher.group() == "card") PAYMENT_OPTION_CARD
            else PAYMENT_OPTION_BKASH
        }

        // Without an amount nothing is posted, even if a payment option was found.
        if (amount.isNotBlank()) {
            quickRechargeActionLiveData.setOrPostValue(Pair(amount, selectedOption))
        }
    }

    private fun buyPurchaseInternetPack(query: String) {
        // Stops silently when the general data pack list has not been loaded into ApiManager.
        val callback = ApiManager.generalDataPack ?: return

        // For example, "buy 10 GB" matches "10 GB", which becomes "10GB" once spaces are removed;
        // mixed-case units such as "Gb" do not match.
        val pattern = Pattern.compile("([0-9]{1,3}(\\s?)(GB|MB|gb|mb))")
        val matcher = pattern.matcher(query)

        if (matcher.find()) {
            val dataAmount = matcher.group()
            logDebug("dataAmount match found: " + dataAmount, TAG)
            val dataAmountReplaced = dataAmount.replace(" ", "")
            logDebug("dataAmount match found after space replace: " + dataAmountReplaced, TAG)

            val packList = callback.embedded?.dataPackages ?: arrayListOf()
            for (packModel in packList) {
                logVerbose("packModel: $packModel", TAG)

                val packDisplayName = packModel.displayName ?: ""
                // Posts the first pack whose display name equals the amount, ignoring case; if no
                // pack matches, nothing is posted.
                if (packDisplayName.equals(dataAmountReplaced, ignoreCase = true)) {
                    logDebug("packFound-NAME: " + packModel.displayName, TAG)
                    quickDataPurchaseActionLiveData.setOrPostValue(packModel)
                    break
                }
            }
        }
    }

    private fun redirectToVas(query: String) {
        // Gets the lowercased query: "activate call manager" loses "activate", leaving " call
        // manager", and then its first space, leaving "call manager".
        val vasName = query.replace(ACTION_ACTIVATE, "").replaceFirst(" ", "")

        if (vasName == "robi call manager" || vasName == "call manager") {
            quickVasActivateActionLiveData.setOrPostValue(vasName)
        }
    }

    private fun searchForActions(query: String) {
        val tempQuery = query.lowercase(Locale.getDefault())

        // The first matching branch wins and matches are substrings, so "buy recharge" goes to
        // recharge, and any word containing "pay" counts as pay.
        when {
            tempQuery.contains(ACTION_RECHARGE) -> rechargeOrPayBill(query)
            tempQuery.contains(ACTION_PAY) -> rechargeOrPayBill(query)
            tempQuery.contains(ACTION_BUY) -> buyPurchaseInternetPack(query)
            tempQuery.contains(ACTION_PURCHASE) -> buyPurchaseInternetPack(query)
            tempQuery.contains(ACTION_ACTIVATE) -> redirectToVas(tempQuery)
        }
    }

    fun searchForPages(q: String, needToPublishIfFound: Boolean = false) {
        val query = q.lowercase(Locale.ROOT)
        val foundList = arrayListOf<VoiceSearchModel>()
        if (query.isNotBlank()) {
            // The query "all" lists every page without highlighting.
            if (query == KEY_ALL) {
                for (enum in SearchPages.values()) {
                    foundList.add(VoiceSearchModel(enum.value, enum.featureKey))
                }
            } else {
                for (enum in SearchPages.values()) {
                    if (enum.value.lowercase().contains(query.lowercase())) {

                        // For page "Internet Packs" and query "pack", the start is 9 and the end
                        // is 13, so the page's own "Pack" is wrapped in the font tag.
                        // replaceFirst, ignoring case, then swaps that tag in for the first match.
                        val enumValue = enum.value.lowercase()
                        val indexOfQueryStartIndex = enumValue.indexOf(query.lowercase())
                        val indexOfQueryEndIndex = indexOfQueryStartIndex + query.length
                        // highlight the matched part of the page name
                        val addColor =
                            "<font color=#665BAD>" + enum.value.substring(
                                indexOfQueryStartIndex,
                                indexOfQueryEndIndex
                            ) + "</font>"
                        if (indexOfQueryStartIndex >= 0) {
                            foundList.add(
                                VoiceSearchModel(
                                    enum.value.replaceFirst(query, addColor, true).toString(),
                                    enum.featureKey
                                )
                            )
                        } else {
                            foundList.add(VoiceSearchModel(enum.value, enum.featureKey))
                        }
                    }
                }
            }
        }

        // Actions are tried only when no page matched, so a query that both names a page and asks
        // for a recharge shows the page.
        if (foundList.size == 0) {
            searchForActions(query)
        }

        searchResultsLiveData.setOrPostValue(Pair(foundList, needToPublishIfFound))
    }

    fun getQuickLinks() {
        ApiManager.loadQuickLinks {
            val dataModel = it.response as? QuickLinkModel

            if (dataModel != null) {
                val quickLinks = dataModel.embedded?.quickLinks ?: arrayListOf()

                val tempQuickLinks = arrayListOf<QuickLink>()

                // Initialization must run before featureMap is read; links keep the server's
                // order, and links whose key is not in the map are dropped.
                AppStartupHelper.initialize()
                val featureMap = AppStartupHelper.featureMap()
                val featureMapKeys = featureMap.keys

                for (m in quickLinks)
                    if (featureMapKeys.contains(m.key))
                        tempQuickLinks.add(m)

                quickLinksLiveData.setOrPostValue(tempQuickLinks)
            } else {
                // Null marks a response that is not a QuickLinkModel, which differs from an empty
                // list of permitted links.
                quickLinksLiveData.setOrPostValue(null)
            }
        }
    }
}
