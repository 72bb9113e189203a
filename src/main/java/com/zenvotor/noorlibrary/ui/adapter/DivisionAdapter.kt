/*
 * Shows a single-choice list of divisions with a check mark on the selected row, and reports each
 * tap through onItemSelected with the item's state, its position and its stateValue. The selection
 * lives in one SelectionState, and every bound holder also registers its view in that object under
 * its position.
 */
package com.zenvotor.noorlibrary.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.zenvotor.noorlibrary.LayoutIds
import com.zenvotor.noorlibrary.ViewIds
import com.zenvotor.noorlibrary.model.roza.StateModel
import com.zenvotor.noorlibrary.util.setOnSafeClick

class DivisionAdapter(val divisions: List<StateModel>) :
    RecyclerView.Adapter<DivisionAdapter.DivisionViewHolder>() {
    val selectionState = SelectionState()
    var onItemSelected: ((item: String, position: Int,stateValue:String) -> Unit)? =null

    inner class DivisionViewHolder(item: View) : RecyclerView.ViewHolder(item) {
        val view = item
        /**
         * A null tag is ignored, and otherwise the view bound last at that position replaces any
         * earlier entry in the map.
         */
        fun registerTag(layoutTag: Int?) {
            if (layoutTag != null)
                selectionState.views[layoutTag] = view
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DivisionViewHolder {
        return DivisionViewHolder(
            LayoutInflater.from(parent.context).inflate(
                LayoutIds.layout_roza_division, parent,
                false
            )
        )
    }


    override fun onBindViewHolder(holder: DivisionViewHolder, position: Int) {
        val tvName = holder.view.findViewById<AppCompatTextView>(ViewIds.tvDivisionName)
        val imgCheck = holder.view.findViewById<ImageView>(ViewIds.imgChecked)

        if (holder.view != null) {
            tvName.text = divisions[position].stateValue
        }
        holder.itemView.tag = position
        holder.registerTag(position)

        // Only the row whose position equals the stored selection shows the check, and INVISIBLE
        // keeps the icon's space so the text does not shift.
        val isSelected = selectionState.getSelectedPosition() == position

        when (isSelected) {
            true-> imgCheck.visibility = View.VISIBLE
            false->imgCheck.visibility = View.INVISIBLE
        }

        holder.itemView.setOnSafeClick {

            // The selection is updated before the callback runs, so a listener that reads
            // selectionState already sees the new choice.
            selectionState.select(position)
            selectionState.notifySelectionChanged()

            onItemSelected?.invoke(
                divisions[position].state,
                position,
                divisions[position].stateValue
            )
        }
    }

    override fun getItemCount(): Int {
        return divisions.size
    }
}
