/*
 * The username and password sent in the bKash login request.
 */
package com.zenvotor.noorlibrary.model.subs.bkash

import androidx.annotation.Keep

@Keep
data class UserLoginBkashPayload(val username: String, val password: String)
