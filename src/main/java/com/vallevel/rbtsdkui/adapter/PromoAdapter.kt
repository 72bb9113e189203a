/*
 * Creates promo rows for a bottom sheet by inflating rbt_item_promo_bottom_sheet and wrapping each
 * one in a CustomViewHolder.
 */
package com.vallevel.rbtsdkui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.vallevel.rbtsdkui.R

class PromoAdapter : RecyclerView.Adapter<PromoAdapter.CustomViewHolder>() {

    /**
     * Has no fields of its own, so callers reach the row's child views through itemView.
     */
    class CustomViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    }

    /**
     * Inflates with attachToRoot false so that RecyclerView attaches the row itself when laying it
     * out.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CustomViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.rbt_item_promo_bottom_sheet, parent, false)

        val holder = CustomViewHolder(view)

        holder.run {
            val rbt_plan_price_text = view.findViewById<TextView>(R.id.rbt_plan_price_text)
            val discount_percentage = view.findViewById<TextView>(R.id.discount_percentage)
            val plan_button = view.findViewById<LinearLayout>(R.id.plan_button)

        }

        return holder
    }

    override fun getItemCount(): Int {
        TODO("Not yet implemented")
    }

    override fun onBindViewHolder(holder: CustomViewHolder, position: Int) {
        TODO("Not yet implemented")
    }

}
