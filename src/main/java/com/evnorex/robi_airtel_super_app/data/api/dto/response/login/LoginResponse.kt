/*
 * Models a login reply that Gson parses and Android passes between components as a Parcelable. A
 * companion Parceler writes the six properties with writeValue and reads them back in the same
 * order into a new instance, so the two sequences must stay aligned. Equality, hashing and the
 * string form each use only some of the properties.
 */
package com.evnorex.robi_airtel_super_app.data.api.dto.response.login

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.evnorex.robi_airtel_super_app.data.model.AuthCredentials
import com.evnorex.robi_airtel_super_app.data.model.UserType
import kotlinx.parcelize.Parceler
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
open class LoginResponse : Parcelable {
    @SerializedName("message")
    var message: String? = null

    @SerializedName("token")
    var token: AuthCredentials? = null

    @SerializedName("isFirstLogin")
    var isFirstLogin: Boolean? = null

    @SerializedName("isChildAccount")
    var isChildAccount: Boolean? = null

    /**
     * Gson builds the object through the no-argument constructor, so this stays Guest when the
     * JSON has no userType key.
     */
    @SerializedName("userType")
    var userType: UserType? = UserType.Guest

    @SerializedName("firstLoginConfig")
    var firstLoginConfig: FirstTimeLoginData? = null

    companion object : Parceler<LoginResponse> {
        override fun LoginResponse.write(parcel: Parcel, flags: Int) {
            parcel.writeValue(message)
            parcel.writeValue(token)
            parcel.writeValue(isFirstLogin)
            parcel.writeValue(isChildAccount)
            parcel.writeValue(userType)
            parcel.writeValue(firstLoginConfig)
        }

        /**
         * Reads values in exactly the order write stored them; the class loader lets readValue
         * rebuild Parcelable values such as FirstTimeLoginData.
         */
        override fun create(parcel: Parcel): LoginResponse {
            val loader = LoginResponse::class.java.classLoader
            // Every property is overwritten, so a null written for userType replaces the Guest
            // default here.
            return LoginResponse().apply {
                message = parcel.readValue(loader) as String?
                token = parcel.readValue(loader) as AuthCredentials?
                isFirstLogin = parcel.readValue(loader) as Boolean?
                isChildAccount = parcel.readValue(loader) as Boolean?
                userType = parcel.readValue(loader) as UserType?
                firstLoginConfig = parcel.readValue(loader) as FirstTimeLoginData?
            }
        }
    }


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as LoginResponse

        // Only message and token decide equality, so responses that differ in flags, userType or
        // firstLoginConfig compare equal.
        if (message != other.message) return false
        if (token != other.token) return false

        return true
    }

    override fun hashCode(): Int {
        // Uses the same two fields as equals, counting null as 0; with both null the result is 31
        // * 0 + 0 = 0.
        var result = message?.hashCode() ?: 0
        result = 31 * result + (token?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // Lists only message, token and isFirstLogin.
        return "LoginResponse(message=$message, token=$token, isFirstLogin=$isFirstLogin)"
    }
}
