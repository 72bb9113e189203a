/*
 * Renders a list of PurchaseItem entries in a RecyclerView, each row switching between two
 * layouts. onCreateViewHolder builds a single holder type from ItemSmartPlanPurchaseBinding, and
 * onBindViewHolder hands the entry at the position to its bind. Items with an icon show the loaded
 * image and a title. Items without one show the subtitle and a marker whose visibility follows the
 * selected flag. Because rows are recycled, both branches set the visibility of the title,
 * description container and icon.
 */
package net.solroza.airtelsc.ui.smart_plan_new.purchase

import net.solroza.airtelsc.databinding.ItemSmartPlanPurchaseBinding
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide

class SmartPlanPurchaseItemAdapter(private val purchaseItems: ArrayList<PurchaseItem>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding =
            ItemSmartPlanPurchaseBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )

        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return purchaseItems.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Holders of any other type are left unbound, but onCreateViewHolder only ever creates
        // ViewHolder.
        if (holder is ViewHolder) {
            val data = purchaseItems[position]
            holder.bind(data)
        }
    }

    inner class ViewHolder(val binding: ItemSmartPlanPurchaseBinding) :
        RecyclerView.ViewHolder(binding.root) {

        val context: Context by lazy { binding.root.context }

        fun bind(data: PurchaseItem) {
            when (data.hasIcon()) {
                true -> {
                    Glide.with(context)
                        .load(data.iconUrl())
                        .into(binding.ivIcon)

                    binding.tvTitle.text = data.title()

                    binding.tvTitle.visibility = View.VISIBLE
                    binding.descriptionContainer.visibility = View.GONE
                    binding.ivIcon.visibility = View.VISIBLE
                }
                else -> {
                    binding.tvDescription.text = data.subtitle()

                    binding.descriptionContainer.visibility = View.VISIBLE
                    // INVISIBLE keeps the title's space in the layout, unlike the GONE used for
                    // the description container in the icon branch.
                    binding.tvTitle.visibility = View.INVISIBLE
                    binding.tvSubscriptionTitle.visibility = if (data.isSelected()) View.VISIBLE else View.GONE
                    // Cancels any Glide load left on this recycled holder, so an icon from an
                    // earlier item does not appear in a row without one.
                    Glide.with(context).clear(binding.ivIcon)
                    when (data.isSelected()) {
                        false -> {
                            binding.ivIcon.visibility = View.INVISIBLE
                        }
                        else -> binding.ivIcon.visibility = View.VISIBLE
                    }
                }
            }
        }
    }

}
