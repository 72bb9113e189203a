/*
 * Gson model of a customer feedback reply, nested as response, ticket list, ticket, address list
 * and address, each level holding one object. Every field is nullable with a null default, so a
 * key missing from the JSON leaves its property null.
 */
package net.solroza.robisc.model.customer_service

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class CustomerFeedbackResponse(
    @SerializedName("error_spc_code")
    @Expose
    val errorSpcCode: Int? = null,

    @SerializedName("error_spc_message")
    @Expose
    val errorSpcMessage: String? = null,

    @SerializedName("list_of_swi_trouble_ticket_io")
    @Expose
    val listOfSwiTroubleTicketIo: ListOfSwiTroubleTicketIo? = null,

    @SerializedName("message")
    @Expose
    val message: String? = null,

    @SerializedName("status")
    @Expose
    val status: String? = null,

    @SerializedName("@xmlns:ns2")
    @Expose
    val xmlnsNs2: String? = null,

    @SerializedName("@xmlns:ns3")
    @Expose
    val xmlnsNs3: String? = null
) {
    /**
     * Wraps one trouble_ticket object, which stays null when that key is absent.
     */
    @Keep
    data class ListOfSwiTroubleTicketIo(
        @SerializedName("trouble_ticket")
        @Expose
        val troubleTicket: TroubleTicket? = null
    ) {
        /**
         * Every ticket identifier, sr_number included, is read as a nullable string.
         */
        @Keep
        data class TroubleTicket(
            @SerializedName("account_id")
            @Expose
            val accountId: String? = null,

            @SerializedName("id")
            @Expose
            val id: String? = null,

            @SerializedName("list_of_cut_address")
            @Expose
            val listOfCutAddress: ListOfCutAddress? = null,

            @SerializedName("sr_number")
            @Expose
            val srNumber: String? = null
        ) {
            /**
             * Holds a single cut_address object, not an array, despite the list_of key.
             */
            @Keep
            data class ListOfCutAddress(
                @SerializedName("cut_address")
                @Expose
                val cutAddress: CutAddress? = null
            ) {
                /**
                 * This id is separate from the ticket's own id field.
                 */
                @Keep
                data class CutAddress(
                    @SerializedName("id")
                    @Expose
                    val id: String? = null,

                    @SerializedName("integration_id")
                    @Expose
                    val integrationId: String? = null
                )
            }
        }
    }
}
