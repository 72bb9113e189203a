package com.evnorex.robi_airtel_super_app.domain.model

/** How the current session was signed in. */
enum class LoginTypes {
    PHONE,
    HE,
    HE_TOKEN_REFRESH,
    SAVED_LOGIN,
    SOCIAL_GOOGLE,
    SOCIAL_FACEBOOK,
}
