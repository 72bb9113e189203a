/*
 * Gson serializes this request body to start a ticket session, carrying the service name, the
 * calling application and key, an optional reference and callback URL, and the user's details.
 */
package net.solroza.airtelsc.model.bd_tickets

import com.google.gson.annotations.SerializedName

data class BdTicketInitSubmitModel(
    @SerializedName("service")
    var service: String,
    @SerializedName("refNumber")
    val refNumber: String = "",
    @SerializedName("callBackUrl")
    val callBackUrl: String = "",
    @SerializedName("userInfo")
    var userInfo: UserInfo,
    @SerializedName("application")
    val application: String,
    @SerializedName("appKey")
    var appKey: String
) {
    /**
     * Only phoneNumber is required, while the name and email fields default to null; refNumber and
     * callBackUrl above default to empty strings instead.
     */
    data class UserInfo(
        @SerializedName("phoneNumber")
        val phoneNumber: String,
        @SerializedName("firstName")
        val firstName: String? = null,
        @SerializedName("lastName")
        val lastName: String? = null,
        @SerializedName("email")
        val email: String? = null
    )
}
