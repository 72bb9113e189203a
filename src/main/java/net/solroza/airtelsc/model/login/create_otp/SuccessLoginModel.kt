/*
 * Gson fills content from the JSON key content; otherwise it stays null.
 */
package net.solroza.airtelsc.model.login.create_otp

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SuccessLoginModel(
    @Expose
    @SerializedName("content")
    var content: String? = null
)
