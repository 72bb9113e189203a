package net.solroza.airtelsc.ui.revamp2024

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The account a social sign-in returned: the login screen sends it for a token, registration prefills from it. */
@Parcelize
data class SocialAccountInfo(
    val userId: String = "",
    val accessToken: String = "",
    val provider: String = "",
    val name: String = "",
    val socialEmail: String = "",
    val profileImageUrl: String = ""
) : Parcelable {
    val socialId: String get() = userId
    val socialProvider: String get() = provider
    val socialToken: String get() = accessToken
}
