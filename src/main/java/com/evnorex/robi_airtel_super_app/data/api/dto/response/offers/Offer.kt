/*
 * Offer holds one pack or offer as the server returns it: Gson fills it through the
 * @SerializedName keys, it is also marked for kotlinx serialization, and Parcelable lets it travel
 * between Android components. Every field is nullable, so a missing key simply leaves a null. The
 * computed properties at the end turn raw fields into yes/no answers: provider, packType,
 * currencyType, price, purchaseOptions, addons, subscriptions and the Boolean flags each feed one
 * or more of them. The id is exposed to the shared DataItem type.
 */
package com.evnorex.robi_airtel_super_app.data.api.dto.response.offers

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.DataItem
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Images
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.NonSubTabTypes
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Price
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Validity
import com.evnorex.robi_airtel_super_app.data.api.dto.response.my_family.pack.family_pack.Benefit
import com.evnorex.robi_airtel_super_app.data.api.dto.response.my_family.pack.family_pack.FamilyPackType
import com.evnorex.robi_airtel_super_app.data.api.dto.response.my_family.pack.purchased_pack.Usage
import com.evnorex.robi_airtel_super_app.data.api.dto.response.my_family.pack.share_pack.SharedWith
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class Offer(
    @SerializedName("auto_renewable") val autoRenewable: Boolean? = null,
    @SerializedName("data") val data: Int? = null,
    @SerializedName("giftable") val giftable: Boolean? = null,
    @SerializedName("discounted_price") val discountedPrice: Int? = null,
    @SerializedName("earn_points") val earnPoints: Int? = null,
    @SerializedName("filter") val filter: List<NonSubTabTypes.Filter?>? = null,
    @SerializedName("id") val id: Int? = null,
    @SerializedName("advancePackParentId") val advancePackParentId: Int? = null,
    @SerializedName("last_purchase") val lastPurchase: Boolean? = null,
    @SerializedName("offer_id") val offerId: Long? = null,
    @SerializedName("offer_text") val offerText: String? = null,
    @SerializedName("pack_activation") val packActivation: PackActivation? = null,
    @SerializedName("pack_details") val packDetails: List<String?>? = null,
    @SerializedName("pack_id") val packId: String? = null,
    @SerializedName("searchable") val searchable: String? = null,
    @SerializedName("price") val price: Price? = null,
    @SerializedName("provider") val provider: String? = null,
    @SerializedName("sms") val sms: Int? = null,
    @SerializedName("tag") val tag: String? = null,
    @SerializedName("terms_conditions") val termsConditions: List<String?>? = null,
    @SerializedName("timer_expired") val timerExpired: Long? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("validity") val validity: Validity? = null,
    @SerializedName("voice") val voice: Int? = null,
    @SerializedName("purchaseOptions") val purchaseOptions: List<PurchaseOptions?>? = null,
    @SerializedName("type") val type: FamilyPackType? = null,
    @SerializedName("applicablePersons") val applicablePersons: Int? = null,
    @SerializedName("benefits") val benefits: List<Benefit?>? = null,
    @SerializedName("button_type") val buttonType: String? = null,
    @SerializedName("pack_type") val packType: String? = null,
    @SerializedName("renewActive") val renewActive: Boolean? = null,
    @SerializedName("autoRenewed") val autoRenewed: Boolean? = null,
    @SerializedName("is_active") val isActive: Boolean? = null,
    @SerializedName("usage") val usage: Usage? = null,
    @SerializedName("purchaseSeq") val purchaseSeq: String? = null,
    @SerializedName("sharedWith") val sharedWith: List<SharedWith?>? = null,
    @SerializedName("countries") val countries: List<String?>? = null,
    @SerializedName("dailyInternet") val dailyInternet: Int? = null,
    @SerializedName("isAdvancePack") val isAdvancePack: Boolean? = null,
    @SerializedName("oneTimePack") val oneTimePack: Boolean? = null,
    @SerializedName("advancePackBenefits") val advancedPackBenefits: AdvancedPackBenefits? = null,
    @SerializedName("advancePackHeading") val advancePackHeading: String? = null,
    @SerializedName("rechargeBonus") val rechargeBonus: RechargeBonus? = null,
    @SerializedName("subscriptions") val freeSubscriptions: OfferFreeSubscriptions? = null,
    @SerializedName("addons") val addons: List<AddOn>? = null,
    @SerializedName("need_to_upgrade") val needToUpgrade: Boolean? = null,
    val scrollableCountryCount: Int? = null,
    val targetLoyaltyCategory: String? = null,
    @SerializedName("currency_type") val currencyType : String? = null,
    val pointLabel : String? = null,
    val validityForEvent : String? = null,
    val titleForEvent : String? = null,

    @SerializedName("topTag") val topTag : String? = null,
    @SerializedName("searchableTitle") val searchableTitle : SearchableTitle? = null,
    @SerializedName("heading") val heading : String? = null,
    @SerializedName("sub_heading") val subHeading : String? = null,
    @SerializedName("earn_point") val earnPoint : Int? = null,
    @SerializedName("special") val special : Int? = null,
    @SerializedName("name") val name : String? = null,
    /** The offer's cost in loyalty points (the redeem-points tab), as the server writes it. */
    @SerializedName("point") val point: String? = null,
    @SerializedName("first_time_login_offer") val firstTimeLoginOffer : Int? = null,
    @SerializedName("daily_login_offer") val dailyLoginOffer : Int? = null,
    @SerializedName("images") val images : Images? = null,
    @SerializedName("viewType") val viewType : String? = null,
    @SerializedName("priority_rule") val priorityRule : String? = null,
) : DataItem, Parcelable
{
    // This is true only when addons is non-null and holds at least one element. Both a null list
    // and an empty list give false.
    val hasAddOn: Boolean
        get() = !addons.isNullOrEmpty()
    // This needs exactly one add-on and a null subscriptions object. Two add-ons, or one add-on
    // alongside free subscriptions, give false, and null addons makes the size check null == 1,
    // which is false.
    val haSingleAddOnBanner: Boolean
        get() = addons?.size == 1 && freeSubscriptions == null
    // This is an exact, case-sensitive match on provider, so a value such as "EasyPlan" gives
    // false.
    val isEasyPlan: Boolean
        get() = provider == "easyplan"
    // The cashback test rests only on packType being "rechargeoffers". No price or bonus field is
    // consulted.
    val isCashbackOffer : Boolean
        get() = this.packType == "rechargeoffers"
    // This property compares the packType string. packHasAdvancedPacks reads the separate
    // isAdvancePack flag instead.
    val isAdvancedPackType: Boolean
        get() = packType == "advanced_packs"
    // The elite test is a plain packType string comparison, with the same case-sensitivity as the
    // other tests.
    val isElitePack: Boolean
        get() = packType == "elite_offer"
    // The roaming test compares provider, not packType.
    val isRoamingOffer: Boolean
        get() = provider == "roaming"
    // Any non-null subscriptions object counts, whatever it contains.
    val isSelectSubscriptionPack: Boolean
        get() = freeSubscriptions != null
    // A null isAdvancePack is treated as false.
    val packHasAdvancedPacks: Boolean
        get() = isAdvancePack == true
    // Either source is enough. For example, packType "advanced_packs" with isAdvancePack null
    // gives true.
    val isSomeSortOfAdvancePack: Boolean
        get() = isAdvancedPackType || packHasAdvancedPacks
    // currencyType, when the server sends it, decides the answer outright; price is only a
    // fallback.
    val isUsdCategoryPack : Boolean
        get()  {

            // With currencyType "USD" in upper case, the result is false, because the comparison
            // below is case-sensitive and price is never looked at.
            return if(this.currencyType == null){
                // When both currencyType and price are null, the elvis operator yields false.
                this.price?.isUsd ?: false
            }else{
                // Any non-null currencyType other than exactly "usd" gives false.
                this.currencyType == "usd"
            }
        }


    // The result has three states. It is null when purchaseOptions is null, false when the list is
    // empty or holds none of the three point options, and true as soon as one of them appears.
    // Null elements never equal any option, so they are passed over.
    val isPurchasableUsingPoint: Boolean?
        get() = purchaseOptions?.any { purchaseOptions ->
            purchaseOptions == PurchaseOptions.point2tk ||
                    purchaseOptions == PurchaseOptions.balance_point2tk ||
                    purchaseOptions == PurchaseOptions.recharge_point2tk
        }


    // A null oneTimePack is reported as false.
    val isOneTimePack: Boolean
        get() = oneTimePack == true

    // The DataItem identity comes from id. It does not come from offerId or packId, and it is null
    // when the server omits id.
    override val dataItemId: Int?
        get() = id
}
