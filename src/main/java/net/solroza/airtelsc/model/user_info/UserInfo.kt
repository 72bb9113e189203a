/*
 * Gson maps the user profile JSON object onto UserInfo. Each property is matched to the JSON key
 * in its @SerializedName, not to its Kotlin name. Nested objects such as product details, event
 * banners, token URL info, win info and app version are read into their own model types in the
 * same pass. The only behavior is toString.
 */
package net.solroza.airtelsc.model.user_info

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class UserInfo {
    @SerializedName("address")
    var address: String? = null

    @SerializedName("avatar")
    var image: String? = null

    @SerializedName("dob")
    var dateOfBirth: String? = null

    @SerializedName("email")
    var email: String? = null

    @SerializedName("gender")
    var gender: String? = null

    @SerializedName("last_name")
    var lastName: String? = null

    @SerializedName("msisdn")
    var msisdn: String? = null

    @SerializedName("name")
    var name: String? = null

    @SerializedName("msisdn_type")
    var msisdnType: String? = null

    /**
     * Kept as a String, so a numeric count in the JSON arrives as its text. Callers must parse it
     * before doing arithmetic.
     */
    @SerializedName("number_of_unread_notification")
    var number_of_unread_notification: String? = null

    @SerializedName("loayality_status")
    var loyalityStatus: String? = null

    @SerializedName("nickname")
    var nickname: String? = null

    @SerializedName("points")
    var points: Double? = null

    @SerializedName("maximum_balance_to_avail_loan")
    var maximumBalanceToAvailLoan: Double? = null

    @SerializedName("max_number_of_secondary_account")
    var maxSecondaryAccountNumber: Int? = null

    /**
     * Non-null with a false default, so a response without the new_user key reads as an existing
     * user.
     */
    @SerializedName("new_user")
    var isNewUser: Boolean = false

    @SerializedName("_embedded")
    var embedded: Embedded? = null

    @SerializedName("hash")
    var hash: String? = null

    @SerializedName("timestamp")
    var timestamp: String? = null

    /**
     * Each inner list is one group of string values. A missing key leaves the empty list rather
     * than null.
     */
    @SerializedName("custom_search_values")
    var customSearchValues: List<List<String>> = emptyList()

    @SerializedName("binge_url")
    var bingeUrl: String? = null

    @SerializedName("binge_token")
    var bingeToken: String? = null

    @SerializedName("binge_unauthorized_url")
    var bingeUnauthorizedUrl: String? = null

    /**
     * Declared val, but Gson sets these fields by reflection, so they are read-only only from
     * Kotlin code.
     */
    @SerializedName("last_wheel_spin_at")
    val lastWheelSpinAt: String? = null

    @SerializedName("product_details")
    val productDetails: CurrentPlan? = null

    @SerializedName("product_display_name")
    val productDisplayName: String? = null

    @Expose
    @SerializedName("profile_completed_bonus_message")
    var completeProfileBonusMsg: String? = null

    @Expose
    @SerializedName("profile_complete_percent")
    var profileCompletePercent: Double? = null

    @Expose
    @SerializedName("profile_picture_complete_percent")
    var profilePictureCompletePercent: Double? = null

    @SerializedName("event_banner")
    val eventBanner: ArrayList<EventSpecificBanner>? = null

    @Expose
    @SerializedName("rabbithole_info")
    var rabbitholeInfo: TokenUrlInfo? = null

    @Expose
    @SerializedName("bdtickets_info")
    var bdTicketsInfo: TokenUrlInfo? = null

    @Expose
    @SerializedName("win_info")
    var winfo: WinInfo? = null

    @Expose
    @SerializedName("analytics")
    var analytics: Boolean? = null

    @Expose
    @SerializedName("tsports_url")
    var tSportsUrl: String? = null

    @SerializedName("version")
    val appVersion: AppVersion? = null

    @Expose
    @SerializedName("unavailable_services")
    var unAvailableServices: List<String>? = null

    /**
     * Builds name=value pairs inside UserInfo{...} and puts single quotes around most string
     * fields. For example, name Ali gives name='Ali', and a null gives name='null'. Fields such as
     * hash, timestamp and the nested info objects are not printed.
     */
    override fun toString(): String {
        // The labels loayalityStatus and dob differ from the property names.
        return "UserInfo{" +
                "image='" + image + '\''.toString() +
                ", msisdn='" + msisdn + '\''.toString() +
                ", name='" + name + '\''.toString() +
                ", lastName='" + lastName + '\''.toString() +
                ", gender='" + gender + '\''.toString() +
                ", points=" + points +
                ", msisdnType='" + msisdnType + '\''.toString() +
                ", email='" + email + '\''.toString() +
                ", address='" + address + '\''.toString() +
                ", loayalityStatus='" + loyalityStatus + '\''.toString() +
                ", isNewUser=" + isNewUser +
                ", nickname='" + nickname + '\''.toString() +
                ", maxSecondaryAccountNumber=" + maxSecondaryAccountNumber +
                ", number_of_unread_notification='" + number_of_unread_notification + '\''.toString() +
                ", embedded=" + embedded +
                ", dob=" + dateOfBirth +
                ", bingeUrl=" + bingeUrl +
                ", bingeToken=" + bingeToken +
                ", bingeUnauthorizedUrl=" + bingeUnauthorizedUrl +
                ", maximumBalanceToAvailLoan=" + maximumBalanceToAvailLoan +
                '}'.toString()
    }
}
