package com.zenvotor.noorlibrary.model.auth

import androidx.annotation.Keep

/** Sign-in request: the customer's number. */
@Keep
data class AuthPayload(val msisdn: String)
