/*
 * Binds Islamic event rows from a possibly null list and sends taps to whichever fragment is
 * current at the time.
 */
package e8

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.zenvotor.noorlibrary.R
import com.zenvotor.noorlibrary.model.islamicevent.IslamicEventListResponse
import com.zenvotor.noorlibrary.util.AppFragmentHolder
import com.zenvotor.noorlibrary.util.ImageLoader
import n7.OnEventClickListener

/** The Islamic events: name, date and picture; a tap goes to the page on screen (an OnEventClickListener). */
class IslamicEventAdapter(private val events: List<IslamicEventListResponse.Data>?) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the inflated row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_islamic_event, parent, false)
        ) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The !! holds because a null list gives a count of zero, so no row is ever bound.
        val event = events!![position]
        holder.itemView.findViewById<AppCompatTextView>(R.id.eventName).text = event.name
        holder.itemView.findViewById<AppCompatTextView>(R.id.eventDate).text = event.date
        // The views are looked up by id again on every bind.
        ImageLoader.load(holder.itemView.findViewById<AppCompatImageView>(R.id.eventImage), event.imageUrl)
        // The fragment is read at tap time; if it is not an OnEventClickListener, the tap does
        // nothing.
        holder.itemView.setOnClickListener {
            (AppFragmentHolder.currentFragment as? OnEventClickListener)?.onEventClicked(event)
        }
    }

    override fun getItemCount(): Int = events?.size ?: 0
}
