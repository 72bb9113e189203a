/*
 * Describes one community as nullable text fields plus an integer priority, each bound to its JSON
 * key through Gson's SerializedName and marked with Expose.
 */
package net.solroza.airtelsc.model.community

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class Community : Serializable {
    @SerializedName("title")
    @Expose
    var title: String? = null

    @SerializedName("group_id")
    @Expose
    var groupId: String? = null

    @SerializedName("page_id")
    @Expose
    var pageId: String? = null

    @SerializedName("description")
    @Expose
    var description: String? = null

    @SerializedName("url")
    @Expose
    var url: String? = null

    /**
     * Not nullable, so it stays 0 when the JSON has no priority key.
     */
    @SerializedName("priority")
    @Expose
    var priority: Int = 0

    @SerializedName("image_path")
    @Expose
    var imagePath: String? = null

    companion object {
        /**
         * Fixed so Java deserialization keeps accepting stored instances after the class changes.
         */
        private const val serialVersionUID = -7014050543152775565L
    }
}
