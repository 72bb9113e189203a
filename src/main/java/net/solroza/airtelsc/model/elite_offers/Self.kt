/*
 * Holds one link from the "_links" object; Gson fills href from the JSON "href" string.
 */
package net.solroza.airtelsc.model.elite_offers

import androidx.annotation.Keep

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class Self(
    @Expose
    @field:SerializedName("href")
    val href: String? = null
)
