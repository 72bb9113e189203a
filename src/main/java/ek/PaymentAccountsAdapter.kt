/*
 * Keeps its own list of payment accounts and builds each row in code: a radio button for the name
 * and an unlink button. Clicks hand the listener a copy of the account stamped with its current
 * row index. updateItem later replaces that row by index.
 */
package ek

import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.RadioButton
import androidx.recyclerview.widget.RecyclerView
import net.solroza.airtelsc.model.instant_payments.PaymentAccount

/**
 * The linked payment accounts: each row shows whether it is the primary one (tapping a
 * non-primary row asks to make it primary) and has a button to unlink it. The account handed to
 * the listener carries its row position, so the row can be redrawn later.
 */
class PaymentAccountsAdapter(
    private val listener: PaymentAccountsAdapterListener
) : RecyclerView.Adapter<PaymentAccountsAdapter.AccountViewHolder>() {

    /**
     * An owned copy; setItems replaces its contents, so later changes to the caller's list do not
     * show.
     */
    private val items = arrayListOf<PaymentAccount>()

    class AccountViewHolder(
        val row: LinearLayout,
        val primary: RadioButton,
        val unlink: ImageButton
    ) : RecyclerView.ViewHolder(row)

    fun setItems(list: List<PaymentAccount>) {
        items.clear()
        items.addAll(list)
        // Redraws every row, since the whole list may differ.
        notifyDataSetChanged()
    }

    fun updateItem(account: PaymentAccount, position: Int) {
        // An index outside the list is ignored; for example, position 3 when three accounts are
        // held.
        if (position !in items.indices) return
        items[position] = account
        notifyItemChanged(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AccountViewHolder {
        val context = parent.context
        val primary = RadioButton(context)
        val unlink = ImageButton(context).apply { setImageResource(android.R.drawable.ic_menu_delete) }
        val row = LinearLayout(context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // Weight 1 with zero width gives the radio button all the space left after the unlink
            // button.
            addView(primary, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
            addView(unlink)
        }
        return AccountViewHolder(row, primary, unlink)
    }

    override fun onBindViewHolder(holder: AccountViewHolder, position: Int) {
        val account = items[position]
        holder.primary.text = account.getTitle(holder.row.context).orEmpty() + "  " + account.maskedAccountNo.orEmpty()
        // A null defaultChoice counts as not primary.
        holder.primary.isChecked = account.defaultChoice == true
        holder.primary.setOnClickListener {
            // The index is read at click time, not captured at bind, so it is still correct after
            // rows change.
            val index = holder.bindingAdapterPosition
            if (index == RecyclerView.NO_POSITION) return@setOnClickListener
            val item = items[index]
            // Tapping the row that is already primary does nothing.
            if (item.defaultChoice == true) return@setOnClickListener
            listener.showPrimaryConfirmation(item.copy(position = index))
        }
        holder.unlink.setOnClickListener {
            val index = holder.bindingAdapterPosition
            if (index == RecyclerView.NO_POSITION) return@setOnClickListener
            listener.notifyUnlinkAccount(items[index].copy(position = index))
        }
    }

    override fun getItemCount() = items.size
}
