/*
 * Shows secondary accounts in a RecyclerView, each row with a name, a formatted number, an avatar
 * and an action icon picked by comparing the row's normalized msisdn with numbers in
 * GlobalVariable. bind sets the row content and a row click that calls onSelect. onBindViewHolder
 * then replaces that click with onItemClick for every row except the one matching the pin number.
 */
package net.solroza.airtelsc.ui.secondary_account_mgmt.accounts_new

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import net.solroza.airtelsc.databinding.ItemAccountBinding
import model.SecondaryAccountItem
import net.solroza.airtelsc.R
import net.solroza.airtelsc.extension.formatNumber
import net.solroza.airtelsc.extension.getContactName
import net.solroza.airtelsc.extension.getContactPhoto
import net.solroza.airtelsc.extension.normalizeNumber
import net.solroza.airtelsc.utils.GlobalVariable
import net.solroza.airtelsc.utils.Utils

class AccountsListAdapter(
    dataList: ArrayList<SecondaryAccountItem>,
    var onSelect: (position: Int) -> Unit,
    private val onItemClick: (position: Int) -> Unit
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    companion object {}

    /**
     * Holds the caller's list by reference, so changes to it show only after a notify call such as
     * the one in updateData.
     */
    private var items = ArrayList<SecondaryAccountItem>()

    @SuppressLint("NotifyDataSetChanged")
    fun updateData(dataList: ArrayList<SecondaryAccountItem>) {
        // The whole list is swapped and every row redrawn, so no per-item change animations run.
        items = dataList
        notifyDataSetChanged()
    }

    init {
        this.items = dataList
    }

    inner class AccountTypeViewHolder(var binding: ItemAccountBinding) :
        RecyclerView.ViewHolder(binding.root) {

        val mContext: Context by lazy { binding.root.context }

        fun bind(
            position: Int,
            data: SecondaryAccountItem,
            onSelect: (position: Int) -> Unit
        ) {
            // The rapid-click guard drops a tap that follows another too quickly; this listener
            // stays only on the pin row.
            itemView.setOnClickListener {
                if (Utils.isRapidClick()) return@setOnClickListener
                onSelect(position)
            }

            data.apply {
                // Prefer the name saved in the phone's contacts, then the account's own name
                binding.nameText.text = getContactName(
                    mContext,
                    msisdn ?: ""
                ) ?: name ?: ""

                // A null msisdn shows as empty text instead of failing.
                binding.mobileText.text = msisdn?.normalizeNumber()?.formatNumber() ?: ""

                (getContactPhoto(mContext, msisdn ?: "") ?: imageUrl)?.let { photo ->
                    Glide.with(mContext)
                        .load(photo)
                        .placeholder(R.drawable.avatar_placeholder)
                        .error(R.drawable.avatar_placeholder)
                        .into(binding.avatar)
                } ?: binding.avatar.setImageResource(R.drawable.avatar_placeholder)

                // Holders are recycled, so the icon is made visible again here after an earlier
                // row may have hidden it.
                binding.actionIcon.visibility = View.VISIBLE
                // Pin row: a status icon with its listener cleared, so a delete listener left by a
                // recycled holder cannot fire.
                if (GlobalVariable.instance.pin.normalizeNumber() == msisdn?.normalizeNumber()) {
                    binding.actionIcon.setImageResource(R.drawable.ic_account_status)
                    binding.actionIcon.isClickable = false
                    binding.actionIcon.setOnClickListener(null)

                } else {
                    if (GlobalVariable.instance.paymentConfig?.mobileNumber?.normalizeNumber() == msisdn?.normalizeNumber()) {
                        // INVISIBLE keeps the icon's space, so this row lines up with the others.
                        binding.actionIcon.visibility = View.INVISIBLE
                    } else {
                        binding.actionIcon.setImageResource(R.drawable.ic_delete_new)

                        binding.actionIcon.setOnClickListener {
                            onSelect(position)
                        }
                    }
                }
            }


        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as AccountTypeViewHolder).bind(position, items[position], onSelect)
        // Rows other than the pin row route a row tap to onItemClick, replacing bind's onSelect
        // listener.
        if (GlobalVariable.instance.pin.normalizeNumber() != items[position].msisdn?.normalizeNumber()) {
            holder.itemView.setOnClickListener {
                onItemClick(position)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return AccountTypeViewHolder(ItemAccountBinding.inflate(layoutInflater, parent, false))
    }

    override fun getItemCount() = items.size
}
