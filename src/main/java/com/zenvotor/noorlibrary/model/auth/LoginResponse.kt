package com.zenvotor.noorlibrary.model.auth

import androidx.annotation.Keep

/** Sign-in answer: the session token and the user's id. */
@Keep
data class LoginResponse(
    val `data`: Data?,
    val message: String?,
    val status: Int?
) {
    @Keep
    data class Data(val token: String?, val userId: String?)
}
