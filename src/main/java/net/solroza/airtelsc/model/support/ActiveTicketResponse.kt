/*
 * Holds the ticket list that Gson reads from a support response, with data.tickets holding one
 * Ticket per complaint.
 */
package net.solroza.airtelsc.model.support

import com.google.gson.annotations.SerializedName

/** The user's customer-service tickets (complaints) and where each stands. */
class ActiveTicketResponse(
    @SerializedName("data")
    val data: Data? = null
) {
    class Data(
        @SerializedName("tickets")
        val tickets: List<Ticket>? = null
    )

    /**
     * Every field is a nullable String. Because each parameter has a default, Gson builds the
     * object through the no-arg constructor, and keys missing from the JSON stay null. Dates stay
     * unparsed text.
     */
    class Ticket(
        @SerializedName("ticket_id")
        val ticketId: String? = null,
        @SerializedName("status")
        val status: String? = null,
        @SerializedName("status_detail")
        val statusDetail: String? = null,
        @SerializedName("created_at")
        val createdAt: String? = null,
        @SerializedName("closed_at")
        val closedAt: String? = null,
        @SerializedName("in_progress_remarks")
        val inProgressRemarks: String? = null,
        @SerializedName("resolution_remarks")
        val resolutionRemarks: String? = null,
        @SerializedName("problem")
        val problem: String? = null,
        @SerializedName("category")
        val category: String? = null,
        @SerializedName("sub_category")
        val subCategory: String? = null
    )
}
