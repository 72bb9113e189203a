/*
 * Nullable token and expiry strings; @Keep protects the class from shrinking.
 */
package net.solroza.airtelsc.model.t_sports

import androidx.annotation.Keep

@Keep
data class TSportsToken(
    val app_token: String? = null,
    val expires_in: String? = null
)
