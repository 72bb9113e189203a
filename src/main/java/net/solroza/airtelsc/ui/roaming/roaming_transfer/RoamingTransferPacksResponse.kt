package net.solroza.airtelsc.ui.roaming.roaming_transfer

import com.google.gson.annotations.SerializedName

/** The roaming packs that can be moved to another number. */
class RoamingTransferPacksResponse(
    @SerializedName("packs_list") val packsList: PacksList? = null
) {
    class PacksList(@SerializedName("items") val items: List<RoamingTransferPack>? = null)
}

/** One transferable pack: taka [amount] moved for a dollar [charge]. */
data class RoamingTransferPack(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("amount") val amount: String? = null,
    @SerializedName("charge") val charge: String? = null
)

/** The result of moving a roaming pack: the server's message and who sent it to whom. */
class RoamingTransferPackResponse(
    @SerializedName("message") val message: String? = null,
    @SerializedName("data") val data: Data? = null
) {
    class Data(
        @SerializedName("sender") val sender: Party? = null,
        @SerializedName("receiver") val receiver: Party? = null
    )

    class Party(
        @SerializedName("name") val name: String? = null,
        @SerializedName("number") val number: String? = null
    )
}
