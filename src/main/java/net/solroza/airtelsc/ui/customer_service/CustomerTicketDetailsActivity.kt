/*
 * Shows the details of one support ticket that arrives as JSON in the intent. initData decodes the
 * "ticket" extra into the ticket field, and setupUI later reads that field to fill the title,
 * dates, status timeline, remarks, problem and category views, so initData has to run first. Each
 * optional field either fills its view or hides the view together with its label. If no ticket was
 * decoded, a dialog appears, and its button finishes the activity.
 */
package net.solroza.airtelsc.ui.customer_service

import net.solroza.airtelsc.analytics.AnalyticsTracker
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.google.gson.Gson
import net.solroza.airtelsc.databinding.ActivityCustomerTicketDetailsBinding
import net.solroza.airtelsc.R
import net.solroza.airtelsc.core.CoreBaseWithBackActivity
import net.solroza.airtelsc.core.showPopUpDialog
import net.solroza.airtelsc.extension.convertDateFormat
import net.solroza.airtelsc.extension.formatTitle
import net.solroza.airtelsc.extension.getColorCompat
import net.solroza.airtelsc.utils.events_logger.ViewEvent
import net.solroza.airtelsc.model.support.ActiveTicketResponse

class CustomerTicketDetailsActivity :
    CoreBaseWithBackActivity<CustomerServiceViewModel, ActivityCustomerTicketDetailsBinding>() {

    /**
     * Stays null when the extra is absent, and setupUI takes that as "ticket not found".
     */
    private var ticket: ActiveTicketResponse.Ticket? = null

    override fun getPageBackgroundColor(): Int =
        getColorCompat(this, R.color.page_bg_purple_light)

    override fun initTitleView(titleView: TextView) {
        titleView.text = getString(R.string.complaint_status_header_2)
    }

    override fun inflateBinding(): ActivityCustomerTicketDetailsBinding {
        return ActivityCustomerTicketDetailsBinding.inflate(layoutInflater)
    }

    override fun initData() {
        super.initData()
        // Gson returns null for a null JSON string, so a missing "ticket" extra leaves the field
        // null rather than throwing.
        ticket = Gson().fromJson(
            intent.getStringExtra("ticket"),
            ActiveTicketResponse.Ticket::class.java
        )
    }

    override fun setupUI() {
        // The mutable property is copied into a local val so the null check below smart-casts it
        // for the rest of the block.
        val ticket = ticket
        if (ticket != null) {
            // formatTitle can return null, and then the title view keeps its layout text.
            ticket.ticketId?.let { formatTitle(it)?.let { title -> binding.tvTicketTitle.text = title } }
            binding.ticketDetails.apply {
                if (ticket.statusDetail != null) {
                    // Reformat the first timestamp found inside the status text
                    val pattern = "[0-9]{4}-[0-9]{2}-[0-9]{2} [0-9]{2}:[0-9]{2}"
                    val regex = Regex(pattern)
                    val result = regex.find(ticket.statusDetail)
                    tvCreatedDate.text = if (result != null) {
                        // String.replace swaps every occurrence of the matched text, but a
                        // different timestamp later in the text stays in the yyyy-MM-dd HH:mm
                        // form.
                        ticket.statusDetail.replace(
                            result.value,
                            result.value.convertDateFormat(
                                "yyyy-MM-dd HH:mm",
                                "dd MMMM, yyyy"
                            )
                        )
                    } else ticket.statusDetail
                } else {
                    // With no status detail, both the date row container and its text are hidden,
                    // not left blank.
                    dateContainer.visibility = View.GONE
                    tvCreatedDate.visibility = View.GONE
                }

                // A null createdAt sets the text to null, which leaves the view empty but still
                // visible.
                tvCreatedAt.text = ticket.createdAt?.convertDateFormat(
                    "yyyy-MM-dd HH:mm",
                    "dd MMMM, yyyy"
                )

                // Only the exact strings "In Progress" and "Closed" change the timeline; any other
                // status, or null, keeps the layout's default dots and colours.
                when (ticket.status) {
                    "In Progress" -> {
                        ivStatusDot.setImageResource(R.drawable.icon_dot)
                        tvStatus.setTextColor(
                            ContextCompat.getColor(
                                this@CustomerTicketDetailsActivity,
                                R.color.black_text
                            )
                        )
                        // Only non-empty remarks are shown, so the remarks view keeps its layout
                        // visibility when there are none.
                        if (!ticket.inProgressRemarks.isNullOrEmpty()) {
                            tvProgressRemarks.visibility = View.VISIBLE
                            tvProgressRemarks.text = ticket.inProgressRemarks
                        }
                    }
                    "Closed" -> {
                        ivStatusDot.setImageResource(R.drawable.icon_dot)
                        // A closed ticket has passed through the in-progress step too, so both
                        // dots are set and both labels are darkened.
                        ivClosedDot.setImageResource(R.drawable.icon_dot)
                        tvClosedStatus.setTextColor(
                            ContextCompat.getColor(
                                this@CustomerTicketDetailsActivity,
                                R.color.black_text
                            )
                        )
                        tvStatus.setTextColor(
                            ContextCompat.getColor(
                                this@CustomerTicketDetailsActivity,
                                R.color.black_text
                            )
                        )
                        // The closed date row is made visible even when closedAt is null, and in
                        // that case its text is empty.
                        tvClosedDate.visibility = View.VISIBLE
                        tvClosedDate.text = ticket.closedAt?.convertDateFormat(
                            "yyyy-MM-dd HH:mm",
                            "dd MMMM, yyyy"
                        )
                    }
                }
            }
            // Only null hides a field here, so an empty string still shows the label with blank
            // text. The same holds for the three checks below.
            if (ticket.resolutionRemarks == null) {
                binding.tvRemarksLabel.visibility = View.GONE
                binding.tvRemarks.visibility = View.GONE
            } else {
                binding.tvRemarks.text = ticket.resolutionRemarks
            }
            if (ticket.problem == null) {
                binding.tvProblemLabel.visibility = View.GONE
                binding.tvProblem.visibility = View.GONE
            } else {
                binding.tvProblem.text = ticket.problem
            }
            if (ticket.category == null) {
                binding.tvCategoryLabel.visibility = View.GONE
                binding.tvCategory.visibility = View.GONE
            } else {
                binding.tvCategory.text = ticket.category
            }
            if (ticket.subCategory == null) {
                binding.tvSubCategoryLabel.visibility = View.GONE
                binding.tvSubCategory.visibility = View.GONE
            } else {
                binding.tvSubCategory.text = ticket.subCategory
            }
        } else {
            // finish is passed as the button action, so dismissing the dialog closes this screen.
            showPopUpDialog(
                "Ticket Not Found!\nPlease reselect ticket.",
                null,
                buttonAction = ::finish
            )
        }

        // Logged on every setupUI call, including when the ticket was missing.
        AnalyticsTracker.logViewEvent(ViewEvent.CUSTOMER_TICKET_STATUS)
    }
}
