/*
 * Shows a Hajj guide as a header row followed by one row per Literature step. Each step row shows
 * the step's title, text, serial number and saved done status, and has an expand/collapse section.
 * Because of the header, adapter position p shows steps[p - 1], and that same p is used for the
 * serial number, the status lookup and the radio callbacks. Radio clicks are only reported to
 * ImageChangeListener. Expansion is stored on the item's isExand field, so it is restored whenever
 * the row is bound again.
 */
package com.zenvotor.noorlibrary.ui.adapter.hajjguide

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.zenvotor.noorlibrary.DrawableIds
import com.zenvotor.noorlibrary.LayoutIds
import com.zenvotor.noorlibrary.ViewIds
import com.zenvotor.noorlibrary.data.prefs.AppPreference
import com.zenvotor.noorlibrary.model.literature.Literature
import com.zenvotor.noorlibrary.ui.fragments.hajj.hajjguide.ImageChangeListener
import com.zenvotor.noorlibrary.util.DigitFormatter
import com.zenvotor.noorlibrary.util.setOnClick

class HajjGuideAdapter(
    private val steps: List<Literature>,
    val imageChangeListener: ImageChangeListener
) : RecyclerView.Adapter<HajjGuideAdapter.HajjGuideViewHolder>() {

    /**
     * View type codes that getItemViewType returns and onCreateViewHolder and onBindViewHolder
     * compare against.
     */
    val headerViewType = 0
    val itemViewType = 1

    inner class HajjGuideViewHolder(val view: View) :
        RecyclerView.ViewHolder(view)

    /**
     * Only position 0 is the header, so every later position maps to a step.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == 0) {
            headerViewType
        } else {
            itemViewType
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): HajjGuideAdapter.HajjGuideViewHolder {
        val layoutId = if (viewType == headerViewType) {
            LayoutIds.item_hajj_guide_header
        } else {
            LayoutIds.item_hajj_guide
        }
        return HajjGuideViewHolder(
            LayoutInflater.from(parent.context).inflate(
                layoutId,
                parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: HajjGuideAdapter.HajjGuideViewHolder, position: Int) {
        // Header rows have no data and are left as inflated.
        if (holder.itemViewType == itemViewType) {
            // position 0 is the header row
            val item = steps[position - 1]

            holder.view.findViewById<AppCompatTextView>(ViewIds.appCompatTextView26).text =
                item.title

            holder.view.findViewById<AppCompatTextView>(ViewIds.appCompatTextView27).text =
                item.text

            // The adapter position is the 1-based step number; for example, steps[0] sits at
            // position 1 and shows the formatted "1".
            holder.view.findViewById<AppCompatTextView>(ViewIds.tvSerialStep).text =
                DigitFormatter.formatText(DigitFormatter.formatNumber(position)!!)

            val ivStatus = holder.view.findViewById<AppCompatImageView>(ViewIds.ivStatus)
            val ivItemToogle = holder.view.findViewById<AppCompatImageView>(ViewIds.ivItemToogle)

            val rbDone = holder.view.findViewById<AppCompatRadioButton>(ViewIds.rbDone)
            val rbNotYet = holder.view.findViewById<AppCompatRadioButton>(ViewIds.rbNotYet)

            val clContainerParent =
                holder.view.findViewById<ConstraintLayout>(ViewIds.clContainerParent)
            val clToogle = holder.view.findViewById<ConstraintLayout>(ViewIds.clToogle)

            // The preference key is the position plus the stored offset; for example, position 3
            // with an offset of 10 checks step 13. Both branches set a radio button, so a recycled
            // row never keeps the previous row's choice.
            if (AppPreference.isStepDone(position + AppPreference.getOffset())) {
                ivStatus.visibility = View.VISIBLE
                rbDone.isChecked = true
            } else {
                ivStatus.visibility = View.GONE
                rbNotYet.isChecked = true
            }

            // The listener gets the unshifted position and a state label. This adapter does not
            // change ivStatus or save anything itself.
            rbDone.setOnClick {
                imageChangeListener.onRadioBtnClick(position, "Done")
            }

            rbNotYet.setOnClick {
                imageChangeListener.onRadioBtnClick(position, "NotYet")
            }

            // The click flips both the visible section and item.isExand. The lambda captures the
            // item bound here, so a rebind replaces it with the new row's item.
            clContainerParent.setOnClick {
                if (clToogle.visibility == View.VISIBLE) {
                    item.isExand = false
                    clToogle.visibility = View.GONE
                    ivItemToogle.setImageResource(DrawableIds.ic_expand_more)
                } else if (clToogle.visibility == View.GONE) {
                    item.isExand = true
                    clToogle.visibility = View.VISIBLE
                    ivItemToogle.setImageResource(DrawableIds.ic_expand_less)
                }
            }

            // Applied on every bind because a recycled view still carries the last row's
            // visibility and icon.
            if (item.isExand) {
                clToogle.visibility = View.VISIBLE
                ivItemToogle.setImageResource(DrawableIds.ic_expand_less)
            } else {
                clToogle.visibility = View.GONE
                ivItemToogle.setImageResource(DrawableIds.ic_expand_more)
            }
        }
    }

    /**
     * The extra row is the header, so an empty step list still shows one row.
     */
    override fun getItemCount(): Int = steps.size + 1
}
