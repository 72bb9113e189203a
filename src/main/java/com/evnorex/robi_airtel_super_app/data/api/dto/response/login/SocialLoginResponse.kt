package com.evnorex.robi_airtel_super_app.data.api.dto.response.login

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parceler
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Social login response with provider-specific fields
 * Extends base LoginResponse with social auth specific data
 */
@Parcelize
@Serializable
data class SocialLoginResponse(
    // Social specific
    @SerializedName("provider")
    val provider: String?,
    @SerializedName("providerId")
    val providerId: String?,
    val name: String?

) : LoginResponse(), Parcelable {
    // Parcelize writes only the constructor's fields, so the inherited LoginResponse fields follow
    // them, written and read by LoginResponse's own Parceler.
    companion object : Parceler<SocialLoginResponse> {
        override fun SocialLoginResponse.write(parcel: Parcel, flags: Int) {
            parcel.writeValue(provider)
            parcel.writeValue(providerId)
            parcel.writeValue(name)
            with(LoginResponse) { this@write.write(parcel, flags) }
        }

        override fun create(parcel: Parcel): SocialLoginResponse {
            val loader = SocialLoginResponse::class.java.classLoader
            val social = SocialLoginResponse(
                provider = parcel.readValue(loader) as String?,
                providerId = parcel.readValue(loader) as String?,
                name = parcel.readValue(loader) as String?
            )
            val base = LoginResponse.create(parcel)
            return social.apply {
                message = base.message
                token = base.token
                isFirstLogin = base.isFirstLogin
                isChildAccount = base.isChildAccount
                userType = base.userType
                firstLoginConfig = base.firstLoginConfig
            }
        }
    }
}
