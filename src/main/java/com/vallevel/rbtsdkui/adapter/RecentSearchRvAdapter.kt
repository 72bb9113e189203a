/*
 * Shows recent search strings as tappable chips, one per list entry, and passes a tapped chip's
 * text to a FragmentLoadMoreChipListener through its getText method. The list is kept by
 * reference, so callers that change it must notify the adapter themselves.
 */
package com.vallevel.rbtsdkui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.NonNull
import androidx.recyclerview.widget.RecyclerView
import com.vallevel.rbtsdkui.R
import com.vallevel.rbtsdkui.fragment.FragmentLoadMoreChipListener

class RecentSearchRvAdapter : RecyclerView.Adapter<RecentSearchRvAdapter.ViewHolder> {
    val listener: FragmentLoadMoreChipListener
    val items: ArrayList<String>

    constructor(mList: ArrayList<String>, listener: FragmentLoadMoreChipListener) {
        items = mList
        this.listener = listener
    }

    public override fun getItemCount(): Int {
        return items.size
    }

    public override fun onBindViewHolder(@NonNull holder: ViewHolder, position: Int) {
        // The click lambda captures this text, so a reused holder reports the string from its
        // latest bind.
        val text = items.get(position)
        holder.textView.text = text
        // Hands the tapped recent search term back to the listener
        holder.textView.setOnClickListener { listener.getText(text) }
    }

    @NonNull
    public override fun onCreateViewHolder(@NonNull parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context)
            .inflate(R.layout.rbt_item_recent_chip_list, parent, false))
    }

    /**
     * Looks up the chip's text view once at creation, so each bind only sets the text and the
     * listener.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val textView: TextView

        init {
            textView = itemView.findViewById<TextView>(R.id.tv_recent_item)
        }
    }
}
