/*
 * A kept model holding the single url string taken from a response.
 */
package com.zenvotor.noorlibrary.model

import androidx.annotation.Keep

@Keep
data class QuranClassSecureUrlResponse(
    val url: String
)
