/*
 * Binds each saved zakat calculation into item_zakat. The delete button hands the listener the
 * row's position together with the whole list.
 */
package com.zenvotor.noorlibrary.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zenvotor.noorlibrary.LayoutIds
import com.zenvotor.noorlibrary.ViewIds
import com.zenvotor.noorlibrary.model.zakat.ZakatModel

/** The saved zakat calculations; the delete button of a row goes to the listener. */
class ZakatListAdapter(
    private val zakatList: List<ZakatModel>,
    private val listener: ItemClickListener,
) : RecyclerView.Adapter<ZakatListAdapter.Holder>() {

    interface ItemClickListener {
        fun onItemClick(postion: Int, zakat: List<ZakatModel>)
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(parent.context).inflate(LayoutIds.item_zakat, parent, false))

    override fun getItemCount(): Int = zakatList.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val zakat = zakatList[position]
        // Joins the non-null parts with two spaces; assets get a "+" and debts a "-". For example,
        // assets 1000.0, no debts and zakat 25.0 read "+1000.0  25.0" after the creation text.
        holder.itemView.findViewById<TextView>(ViewIds.tvZakatInfo).text = listOfNotNull(
            zakat.createdOn,
            zakat.totalAssets?.let { "+$it" },
            zakat.totalDebts?.let { "-$it" },
            zakat.zakatAmount?.toString(),
        ).joinToString("  ")
        holder.itemView.findViewById<View>(ViewIds.btnDelete).setOnClickListener {
            // The position is read at tap time, so it follows any moves after binding. It is
            // RecyclerView.NO_POSITION (-1) when the row is no longer bound.
            listener.onItemClick(holder.bindingAdapterPosition, zakatList)
        }
    }
}
