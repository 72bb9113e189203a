/*
 * Holds a replaceable list of notification entities and binds each to an inbox row. The screen
 * passes the two click callbacks at construction and pushes new lists through updateItems;
 * RecyclerView then pulls rows through getItemCount, onCreateViewHolder and onBindViewHolder.
 */
package net.solroza.airtelsc.ui.notification

import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import net.solroza.airtelsc.R
import notificationdata.NotificationEntity

/** The inbox rows: title, text and when it came; a tap opens it, the bin icon deletes it. */
class NotificationAdapter(
    private val onItemClick: (NotificationEntity) -> Unit,
    private val onDeleteIconClick: (NotificationEntity) -> Unit
) : RecyclerView.Adapter<NotificationAdapter.ViewHolder>() {

    private var items: List<NotificationEntity> = emptyList()

    fun updateItems(notifications: List<NotificationEntity>?) {
        // A null list is treated as empty. The reference is kept as given, not copied, and every
        // row is then rebound.
        items = notifications.orEmpty()
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_notification_inbox, parent, false)
    )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.title.text = item.title
        holder.body.text = item.body
        // The timestamp is read as epoch milliseconds and shown relative to now, such as "5
        // minutes ago". The text is not refreshed until the row is bound again.
        holder.time.text = DateUtils.getRelativeTimeSpanString(item.timestamp)
        // Both listeners are set again on every bind, so a recycled row always reports the entity
        // it now shows.
        holder.itemView.setOnClickListener { onItemClick(item) }
        holder.delete.setOnClickListener { onDeleteIconClick(item) }
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.tvNotificationTitle)
        val body: TextView = view.findViewById(R.id.tvNotificationBody)
        val time: TextView = view.findViewById(R.id.tvNotificationTime)
        val delete: View = view.findViewById(R.id.ivNotificationDelete)
    }
}
