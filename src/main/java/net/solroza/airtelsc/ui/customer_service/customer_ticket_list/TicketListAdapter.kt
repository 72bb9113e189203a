/*
 * Lists support tickets in a RecyclerView, one row per ticket showing its id, status and creation
 * time. setTickets replaces the held list, and rows are bound on demand from that copy. A tap
 * starts the details screen through the adapter's context.
 */
package net.solroza.airtelsc.ui.customer_service.customer_ticket_list

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import net.solroza.airtelsc.databinding.ItemTicketBinding
import net.solroza.airtelsc.model.support.ActiveTicketResponse
import net.solroza.airtelsc.ui.customer_service.CustomerTicketDetailsActivity

/** The user's complaint tickets; a tap opens the ticket's details (the ticket goes as JSON under "ticket"). */
class TicketListAdapter(private val context: Context) : RecyclerView.Adapter<TicketListAdapter.TicketViewHolder>() {

    /**
     * This is the adapter's own list. setTickets copies the items in, so later changes to the
     * caller's list show only after another setTickets call.
     */
    private val tickets = ArrayList<ActiveTicketResponse.Ticket>()

    fun setTickets(list: List<ActiveTicketResponse.Ticket>) {
        tickets.clear()
        tickets.addAll(list)
        // This redraws every row, since no per-item difference is computed. An empty list clears
        // the view.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        TicketViewHolder(ItemTicketBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount() = tickets.size

    override fun onBindViewHolder(holder: TicketViewHolder, position: Int) {
        val ticket = tickets[position]
        holder.binding.tvTicketTitle.text = ticket.ticketId
        holder.binding.tvStatus.text = ticket.status
        holder.binding.tvCreatedAt.text = ticket.createdAt
        // The listener is set again on each bind, so a recycled row opens the ticket it now shows,
        // not the one it showed before.
        holder.binding.root.setOnClickListener {
            context.startActivity(Intent(context, CustomerTicketDetailsActivity::class.java).putExtra("ticket", Gson().toJson(ticket)))
        }
    }

    class TicketViewHolder(val binding: ItemTicketBinding) : RecyclerView.ViewHolder(binding.root)
}
