/*
 * Turns a list of SecondaryAccountItem records into RecyclerView rows of three kinds: account
 * rows, ADD/REMOVE action rows, and an ADD_OVERFLOW row that only shows its inflated layout.
 * getItemViewType maps each item's type to a number, onCreateViewHolder inflates the binding for
 * that number, and onBindViewHolder casts the holder by the same item type, so the three methods
 * must agree. Clicks go to the optional callbacks given at construction: account rows pass their
 * position, action rows pass the item type. The action row reads the whole item list and
 * GlobalVariable.retryCount to show how many more users can be added.
 */
package net.solroza.airtelsc.ui.secondary_account_mgmt.secondary_ac_dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import net.solroza.airtelsc.databinding.AccountTypeBinding
import net.solroza.airtelsc.databinding.ActionTypeBinding
import net.solroza.airtelsc.databinding.OverflowTypeBinding
import net.solroza.airtelsc.R
import net.solroza.airtelsc.extension.formatMsisdn
import net.solroza.airtelsc.extension.getDisplayName
import net.solroza.airtelsc.extension.getProfileImage
import net.solroza.airtelsc.extension.toLocalNumber
import net.solroza.airtelsc.utils.GlobalVariable
import net.solroza.airtelsc.utils.SecondaryAccountItemType
import net.solroza.airtelsc.utils.Utils
import model.SecondaryAccountItem

/**
 * isPrimary only affects the checkbox on account rows; any callback may be null, and then the
 * matching click does nothing.
 */
class SecondaryAccountListAdapter(
    private val isPrimary: Boolean,
    dataList: List<SecondaryAccountItem>,
    private var onItemClick: ((position: Int) -> Unit)?,
    private var onItemLongClick: ((position: Int) -> Unit)?,
    private var onActionClick: ((type: SecondaryAccountItemType) -> Unit)?,
    private var onMoreClick: ((position: Int) -> Unit)?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Replaced as a whole by updateItems; the ADD action row also counts the SECONDARY_ACCOUNT
     * entries in it.
     */
    private var items: List<SecondaryAccountItem> = dataList

    @SuppressLint("NotifyDataSetChanged")
    fun updateItems(dataList: ArrayList<SecondaryAccountItem>) {
        // The list is swapped and every row is rebound, since no per-item change is worked out.
        items = dataList
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The casts below rely on getItemViewType giving 1 for ADD and REMOVE and 0 for other
        // non-overflow types, so that onCreateViewHolder built the matching holder.
        when (items[position].type) {
            SecondaryAccountItemType.ADD, SecondaryAccountItemType.REMOVE -> {
                (holder as ActionTypeViewHolder).bindAction(
                    data = items[position],
                    onActionClick = onActionClick
                )
            }
            // The overflow row has nothing to bind.
            SecondaryAccountItemType.ADD_OVERFLOW -> return
            else -> (holder as AccountTypeViewHolder).bind(
                position = position,
                data = items[position],
                onItemClick = onItemClick,
                onItemLongClick = onItemLongClick,
                onMoreClick = onMoreClick,
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Type 1 has no branch of its own and falls to else, which builds the action holder.
        return when(viewType) {
            0 -> AccountTypeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                .run { AccountTypeViewHolder(this) }

            2 -> OverflowTypeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                .run { OverflowTypeViewHolder(this) }

            else -> ActionTypeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                .run { ActionTypeViewHolder(this) }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        return when(items[position].type) {
            SecondaryAccountItemType.ADD, SecondaryAccountItemType.REMOVE -> 1
            SecondaryAccountItemType.ADD_OVERFLOW -> 2
            else -> 0
        }
    }

    inner class AccountTypeViewHolder(private val binding: AccountTypeBinding) : RecyclerView.ViewHolder(binding.root) {

        private val mContext: Context by lazy { binding.root.context }

        fun bind(
            position: Int,
            data: SecondaryAccountItem,
            onItemClick: ((position: Int) -> Unit)?,
            onItemLongClick: ((position: Int) -> Unit)?,
            onMoreClick: ((position: Int) -> Unit)?,
        ) {

            // Listeners capture the position passed at bind time; the long click returns true so
            // the event is consumed and no plain click follows it.
            itemView.setOnLongClickListener {
                onItemLongClick?.invoke(position)
                return@setOnLongClickListener true
            }

            itemView.setOnClickListener { onItemClick?.invoke(position) }
            binding.buttonMore.setOnClickListener { onMoreClick?.invoke(position) }

            // A name found by msisdn comes first, then the item's own name, and an empty string if
            // both are null.
            val displayName = getDisplayName(mContext, data.msisdn.orEmpty())
                .run { this ?: data.name } ?: ""
            binding.textDisplayName.setText(displayName)
            binding.textPhoneNumber.setText(data.msisdn?.formatMsisdn()?.toLocalNumber().orEmpty())

            // Other account types leave the label text unchanged.
            if (data.type == SecondaryAccountItemType.PRIMARY_ACCOUNT) {
                binding.textAccountType.setText(mContext.getString(R.string.primary))
            } else if (data.type == SecondaryAccountItemType.SECONDARY_ACCOUNT) {
                binding.textAccountType.setText(mContext.getString(R.string.secondary))
            }

            // Same fallback as the name: a profile image found by msisdn, else imageUrl. Glide
            // shows the placeholder while loading and on error; the placeholder is set directly
            // only when both sources are null.
            getProfileImage(mContext, data.msisdn.orEmpty())
                .run { this?: data.imageUrl }
                ?.run {
                    Glide.with(mContext)
                        .load(this)
                        .placeholder(R.drawable.avatar_placeholder)
                        .error(R.drawable.avatar_placeholder)
                        .into(binding.imageView)
                } ?: binding.imageView.setImageResource(R.drawable.avatar_placeholder)

            // The checkbox is display only; it is ticked only when this adapter was built for a
            // primary user and the row's msisdn equals GlobalVariable.pin.
            binding.checkBox.isClickable = false
            binding.checkBox.isChecked = isPrimary && (GlobalVariable.pin == data.msisdn)
        }
    }

    inner class ActionTypeViewHolder(private val binding: ActionTypeBinding) : RecyclerView.ViewHolder(binding.root) {

        private val mContext: Context by lazy { itemView.context }

        fun bindAction(
            data: SecondaryAccountItem,
            onActionClick: ((type: SecondaryAccountItemType) -> Unit)?
        ) {

            itemView.setOnClickListener {
                // Taps that Utils.isRapidClick flags as repeated are dropped before the callback
                // runs.
                if (Utils.isRapidClick()) return@setOnClickListener
                onActionClick?.invoke(data.type)
            }

            when(data.type) {
                SecondaryAccountItemType.ADD -> {
                    binding.textTitle.setText(mContext.getString(R.string.add_another_user))

                    // Counts secondary rows across the whole adapter list, which this inner class
                    // can read; for example retryCount 5 with two SECONDARY_ACCOUNT items gives 3.
                    val remaining = GlobalVariable.retryCount -
                            items.count { it.type == SecondaryAccountItemType.SECONDARY_ACCOUNT }

                    binding.textView.setText(
                        mContext.getString(
                            R.string.secondary_acc_popup_can_add_x_users,
                            remaining
                        )
                    )
                }
                // Only REMOVE sets the icon; ADD keeps whatever the layout shows.
                SecondaryAccountItemType.REMOVE -> {
                    binding.textTitle.setText(mContext.getString(R.string.unlink_from_parent_account))
                    binding.imageIcon.setImageResource(R.drawable.ic_unlink_secondary_account)
                }
                else -> {}
            }
        }
    }

    /**
     * Holds the overflow layout only; onBindViewHolder returns before touching it.
     */
    inner class OverflowTypeViewHolder(private val binding: OverflowTypeBinding) : RecyclerView.ViewHolder(binding.root) {

        private val mContext: Context by lazy { itemView.context }
    }

    companion object
}
