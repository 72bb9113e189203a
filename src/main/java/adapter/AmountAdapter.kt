/*
 * Shows a fixed list of integer amounts as plain TextView chips and keeps one marked chip, stored
 * as its index. A tap goes through selectItem first and then calls the listener given to
 * setListener. The caller can also call selectItem directly, for example as the typed amount
 * changes. Both paths share the single selected index, so the mark always follows the latest call.
 */
package adapter

import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import net.solroza.airtelsc.extension.localizeDigits

/** The quick amounts as chips: a tap reports the chip's position; the chip of the typed amount is marked. */
class AmountAdapter(private val amounts: List<Int>) : RecyclerView.Adapter<AmountAdapter.ChipHolder>() {

    interface Listener {
        fun onAmountSelected(amount: Int)
    }

    private var listener: Listener? = null
    /**
     * Index into amounts of the marked chip, or NO_POSITION (-1) when no chip is marked; only
     * selectItem changes it.
     */
    private var selected = RecyclerView.NO_POSITION

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    /** Marks the chip showing [amount]; an amount without a chip clears the mark. */
    fun selectItem(amount: Int) {
        // indexOf returns the first match, so with duplicate amounts only the first chip is
        // marked. An amount not in the list gives -1, which equals NO_POSITION and so clears the
        // mark.
        val position = amounts.indexOf(amount)
        if (position == selected) return
        val before = selected
        selected = position
        // Only the old and the new chip are rebound; for example, moving from 0 to 2 redraws
        // positions 0 and 2.
        if (before != RecyclerView.NO_POSITION) notifyItemChanged(before)
        if (position != RecyclerView.NO_POSITION) notifyItemChanged(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChipHolder {
        // 12 dp in pixels; at density 2.0 that is 24 px at the sides and 12 px at the top and
        // bottom.
        val padding = (12 * parent.resources.displayMetrics.density).toInt()
        val chip = TextView(parent.context).apply {
            gravity = Gravity.CENTER
            setPadding(padding, padding / 2, padding, padding / 2)
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        return ChipHolder(chip)
    }

    override fun getItemCount() = amounts.size

    override fun onBindViewHolder(holder: ChipHolder, position: Int) {
        holder.chip.text = localizeDigits(amounts[position].toString())
        holder.chip.isSelected = position == selected
        holder.chip.setOnClickListener {
            // Read at tap time because the holder may have been rebound or moved; NO_POSITION
            // means the view is leaving the list.
            val at = holder.bindingAdapterPosition
            if (at == RecyclerView.NO_POSITION) return@setOnClickListener
            selectItem(amounts[at])
            // The selection changes before the listener runs, so the listener already sees the
            // chip marked; it is passed the index `at`, not the amount.
            listener?.onAmountSelected(at)
        }
    }

    class ChipHolder(val chip: TextView) : RecyclerView.ViewHolder(chip)
}
