/*
 * Lists the user's active support tickets in a RecyclerView. initViews subscribes to the view
 * model's ticket LiveData. setupUI builds the adapter and list, shows a loader and asks the view
 * model to fetch. Each emitted LiveDataModel goes to handleTicketList, which hides the loader and
 * then shows the tickets, a no-tickets message or an error dialog.
 */
package net.solroza.airtelsc.ui.customer_service.customer_ticket_list

import net.solroza.airtelsc.extension.showToast
import net.solroza.airtelsc.analytics.AnalyticsTracker
import android.annotation.SuppressLint
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import net.solroza.airtelsc.databinding.ActivityCustomerTicketListBinding
import net.solroza.airtelsc.R
import net.solroza.airtelsc.core.CoreBaseWithBackActivity
import net.solroza.airtelsc.core.showPopUpDialog
import net.solroza.airtelsc.extension.getColorCompat
import net.solroza.airtelsc.model.LiveDataModel
import net.solroza.airtelsc.utils.events_logger.ViewEvent
import net.solroza.airtelsc.model.support.ActiveTicketResponse

class CustomerTicketListActivity :
    CoreBaseWithBackActivity<CustomerTicketListViewModel, ActivityCustomerTicketListBinding>() {

    /**
     * Assigned in setupUI, and handleTicketList fills it with the fetched tickets.
     */
    private lateinit var ticketListAdapter: TicketListAdapter
    private lateinit var linearLayoutManager: LinearLayoutManager

    override fun getPageBackgroundColor(): Int =
        getColorCompat(this, R.color.page_bg_purple_light)

    @SuppressLint("SetTextI18n")
    override fun initTitleView(titleView: TextView) {
        titleView.text = getString(R.string.title_complaints)
    }

    override fun inflateBinding(): ActivityCustomerTicketListBinding {
        return ActivityCustomerTicketListBinding.inflate(layoutInflater)
    }

    /**
     * Kept as a field so that the same Observer instance is registered.
     */
    private val observer: Observer<LiveDataModel> = Observer {
        handleTicketList(it)
    }

    override fun initViews() {
        super.initViews()
        // With this activity as lifecycle owner, results are delivered only while it is started,
        // and the subscription ends when it is destroyed.
        viewModel.ticketListLiveData.observe(this, observer)
    }

    override fun setupUI() {
        window.decorView.setBackgroundColor(
            ContextCompat.getColor(this, R.color.page_bg_purple_light)
        )
        ticketListAdapter = TicketListAdapter(this)
        linearLayoutManager = LinearLayoutManager(this)
        binding.recyclerView.apply {
            layoutManager = linearLayoutManager
            itemAnimator = DefaultItemAnimator()
            // Disabling nested scrolling lets the list scroll along with an enclosing scroll
            // container instead of on its own.
            isNestedScrollingEnabled = false
            adapter = ticketListAdapter
        }
        // The loader stays up until the first LiveData emission reaches handleTicketList.
        showLoader()
        viewModel.fetchActiveTickets()
        AnalyticsTracker.logViewEvent(ViewEvent.CUSTOMER_TICKET_LIST)
    }

    private fun handleTicketList(liveDataModel: LiveDataModel) {
        // The loader is dismissed before any checks, so it also goes away on failure or when
        // shouldProceedToSuccess stops processing.
        dismissLoader()
        if (!shouldProceedToSuccess(liveDataModel))
            return
        if (liveDataModel.success) {
            // A null response, data or ticket list all end in the toast branch, while an empty but
            // present list gets the dialog.
            val response = liveDataModel.response as ActiveTicketResponse?
            val tickets = response?.data?.tickets
            if (tickets != null) {
                if (tickets.isEmpty()) {
                    showPopUpDialog(
                        getString(R.string.no_ticket_found),
                        null,
                        buttonText = getString(R.string.ok)
                    )
                } else {
                    ticketListAdapter.setTickets(tickets)
                }
            } else {
                showToast("Not Tickets Found !")
            }
        } else if (liveDataModel.responseCode != null) {
            // The server error message is preferred, and the generic text is used only when it is
            // null.
            showPopUpDialog(
                liveDataModel.errorMessage
                    ?: getString(R.string.something_went_wrong),
                null,
                buttonText = getString(R.string.ok)
            )
        }
    }
}
