/*
 * Declares the attribution payload KochovaDataModel, which is Parcelable so it can travel in
 * intents, and a facade of tracking functions. Every function goes through the private record().
 * record() turns its name/value pairs into one comma-separated "key=value" string and passes it to
 * AnalyticsTracker.track under the category "kochova". Many functions share an event name and key
 * layout and differ only in their parameter names. The functions that take a model put the whole
 * model into the string through its data-class toString. setDataModel keeps one model in memory.
 */
package net.solroza.airtelsc.analytics

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

/**
 * What an attribution event is about. The screens fill it under different names (screen/offer
 * type/tab, category/page, name/validity, id/plan id, …); four values given in order are
 * screen, category, name and id. It travels to the purchase screens in intents as a Parcelable.
 */
@Parcelize
data class KochovaDataModel(
    val screenName: @RawValue Any? = null,
    val category: @RawValue Any? = null,
    val name: @RawValue Any? = null,
    val id: @RawValue Any? = null,
    val offerType: @RawValue Any? = null,
    val location: @RawValue Any? = null,
    val status: @RawValue Any? = null,
    val tabName: @RawValue Any? = null,
    val bannerName: @RawValue Any? = null,
    val buttonName: @RawValue Any? = null,
    val destinationURL: @RawValue Any? = null,
    val offerEndPoint: @RawValue Any? = null,
    val itemCategoryName: @RawValue Any? = null,
    val dataAmount: @RawValue Any? = null,
    val price: @RawValue Any? = null,
    val source: String? = null,
    val campaignId: String? = null,
    val channel: String? = null,
    val eventId: String? = null,
    val offerPrice: @RawValue Any? = null,
    val offerID: @RawValue Any? = null,
    val offerName: @RawValue Any? = null,
    val rechargeAmount: @RawValue Any? = null,
    val product: @RawValue Any? = null,
    val quantity: @RawValue Any? = null,
    val currency: @RawValue Any? = null,
    val transactionId: @RawValue Any? = null,
    val productName: @RawValue Any? = null
) : Parcelable

/**
 * The offer pages' attribution events. Each call is recorded in AnalyticsTracker under its own
 * name with the values given.
 */
object AnalyticsHelper {

    /**
     * Holds the last model given to setDataModel; it is null until then or after
     * setDataModel(null).
     */
    private var current: KochovaDataModel? = null

    /**
     * For example, record("filter", "screen" to "Offers", "page" to "Data", "filter" to null)
     * tracks action "filter" with the value "screen=Offers,page=Data,filter=null". Nulls become
     * the text null, and commas or equals signs inside a value are written as they are.
     */
    private fun record(event: String, vararg values: Pair<String, Any?>) =
        AnalyticsTracker.track("kochova", event, values.joinToString(",") { "${it.first}=${it.second}" })

    fun setDataModel(model: KochovaDataModel?) { current = model }

    /**
     * value defaults to null and is still recorded, as value=null.
     */
    fun logEvent(screen: Any?, page: Any?, value: Any? = null) = record("event", "screen" to screen, "page" to page, "value" to value)
    fun trackEvent(screen: Any?, page: Any?, category: Any?) = record("event", "screen" to screen, "page" to page, "category" to category)
    fun logDetailedEvent(screenName: Any?, bannerName: Any?, buttonName: Any?, deepLinkURL: Any?, trackingType: Any?) =
        record("detailed", "screen" to screenName, "banner" to bannerName, "button" to buttonName, "link" to deepLinkURL, "type" to trackingType)
    fun logScreenEvent(screenName: Any?, bannerName: Any?, buttonName: Any?, deepLinkURL: Any?) =
        record("screen", "screen" to screenName, "banner" to bannerName, "button" to buttonName, "link" to deepLinkURL)
    /**
     * These five functions record the same filter event with screen, page and filter keys.
     * trackFilterEvent puts fragmentName under screen and screenName under page.
     */
    fun logFilterSelected(screen: Any?, page: Any?, filter: Any?) = record("filter", "screen" to screen, "page" to page, "filter" to filter)
    fun logFilterSelection(screen: Any?, page: Any?, filter: Any?) = record("filter", "screen" to screen, "page" to page, "filter" to filter)
    fun logOfferFilter(screen: Any?, page: Any?, filter: Any?) = record("filter", "screen" to screen, "page" to page, "filter" to filter)
    fun trackFilterEvent(fragmentName: Any?, screenName: Any?, text: Any?) = record("filter", "screen" to fragmentName, "page" to screenName, "filter" to text)
    fun triggerOffersAsusEvent(screen: Any?, page: Any?, filter: Any?) = record("filter", "screen" to screen, "page" to page, "filter" to filter)
    fun logNavigation(from: Any?, to: Any?) = record("navigation", "from" to from, "to" to to)
    fun logOfferView(screen: Any?, page: Any?, validity: Any?) = record("offer_view", "screen" to screen, "page" to page, "validity" to validity)
    /**
     * This function and logOfferPurchased both record offer_purchase, but with different keys:
     * screen/page/validity/id here, type/screen/location/status there.
     */
    fun logOfferPurchase(screen: Any?, page: Any?, validity: Any?, id: Any?) =
        record("offer_purchase", "screen" to screen, "page" to page, "validity" to validity, "id" to id)
    fun logOfferPurchased(offerType: Any?, screenName: Any?, location: Any?, status: Any?) =
        record("offer_purchase", "type" to offerType, "screen" to screenName, "location" to location, "status" to status)
    /**
     * The model becomes text through its data-class toString, which lists every field, e.g.
     * "model=KochovaDataModel(screenName=Home, category=null, …)". That text has its own commas
     * inside the recorded value.
     */
    fun logPurchaseStarted(model: KochovaDataModel) = record("purchase_start", "model" to model)
    fun logRechargeStarted(model: KochovaDataModel?) = record("recharge_start", "model" to model)
    /**
     * The event name is "kochova", the same word as the category; step defaults to null and is
     * still recorded.
     */
    fun trackKochovaEvent(source: String?, campaignID: String?, channel: String?, eventID: String?, eventAction: String?, step: String? = null) =
        record("kochova", "source" to source, "campaign" to campaignID, "channel" to channel, "event" to eventID, "action" to eventAction, "step" to step)
    fun trackKochovaRecharge(model: KochovaDataModel?) = record("recharge", "model" to model)
    fun trackKochovaSubscribe(model: KochovaDataModel) = record("subscribe", "model" to model)
    fun trackPaymentMethod(model: KochovaDataModel?, method: String) = record("payment_method", "model" to model, "method" to method)
    fun trackPurchase(model: KochovaDataModel?) = record("purchase", "model" to model)
    /**
     * All four trackPurchase overloads record the purchase event. A call with four arguments picks
     * this overload, because Kotlin prefers the candidate that needs no default. The next two are
     * chosen only when their fifth argument (a Unit or an Int) is written out, and that argument
     * is not recorded.
     */
    fun trackPurchase(offerPrice: Any?, offerID: Any?, offerName: Any?, rechargeAmount: Any?) =
        record("purchase", "price" to offerPrice, "id" to offerID, "name" to offerName, "recharge" to rechargeAmount)
    fun trackPurchase(product: Any?, price: Any?, quantity: Any?, currency: Any?, unused: Unit = Unit) =
        record("purchase", "product" to product, "price" to price, "quantity" to quantity, "currency" to currency)
    fun trackPurchase(transactionID: Any?, productName: Any?, price: Any?, quantity: Any?, unused: Int = 0) =
        record("purchase", "transaction" to transactionID, "product" to productName, "price" to price, "quantity" to quantity)
    /**
     * trackRecharge and trackKochovaRecharge record the same "recharge" event with the same key.
     */
    fun trackRecharge(model: KochovaDataModel?) = record("recharge", "model" to model)
    fun trackScreenView(model: KochovaDataModel?) = record("screen_view", "model" to model)
}
