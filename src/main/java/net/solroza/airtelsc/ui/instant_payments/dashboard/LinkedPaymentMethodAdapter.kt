/*
 * Keeps its own list of PaymentAccount rows, whose isSelected flags hold the selection, and shows
 * them as the platform's single-choice rows. A row tap rewrites every flag, redraws all rows and
 * passes the chosen account on. The query methods read the same flags and match accounts by
 * lowercased type to tell whether a bKash or Nagad account is linked or selected.
 */
package net.solroza.airtelsc.ui.instant_payments.dashboard

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckedTextView
import androidx.recyclerview.widget.RecyclerView
import net.solroza.airtelsc.model.instant_payments.PaymentAccount
import net.solroza.airtelsc.utils.QuickPayment

/**
 * The user's linked (tokenized) bKash/Nagad accounts as single-choice rows. Choosing a row marks
 * it selected, clears the others and reports it to onAccountSelected.
 */
class LinkedPaymentMethodAdapter(
    private val onAccountSelected: (PaymentAccount) -> Unit
) : RecyclerView.Adapter<LinkedPaymentMethodAdapter.AccountViewHolder>() {

    private val accounts = arrayListOf<PaymentAccount>()

    class AccountViewHolder(val row: CheckedTextView) : RecyclerView.ViewHolder(row)

    fun submitPaymentAccounts(list: List<PaymentAccount>) {
        accounts.clear()
        accounts.addAll(list)
        notifyDataSetChanged()
    }

    fun addPaymentAccount(account: PaymentAccount) {
        accounts.add(account)
        // The new account goes last, so only that one row is inserted.
        notifyItemInserted(accounts.size - 1)
    }

    /**
     * Clears every flag without calling onAccountSelected.
     */
    fun clearSelection() {
        accounts.forEach { it.isSelected = false }
        notifyDataSetChanged()
    }

    fun isBkashLinked() = accounts.any { it.isOfType(QuickPayment.BKash) }

    fun isNagadLinked() = accounts.any { it.isOfType(QuickPayment.Nagad) }

    /**
     * Returns the first selected account of that type, or null when there is none.
     */
    fun getSelectedBkashAccount() = accounts.firstOrNull { it.isSelected && it.isOfType(QuickPayment.BKash) }

    fun getSelectedNagadAccount() = accounts.firstOrNull { it.isSelected && it.isOfType(QuickPayment.Nagad) }

    fun isBkashAccountSelected() = getSelectedBkashAccount() != null

    fun isNagadAccountSelected() = getSelectedNagadAccount() != null

    /**
     * The account's type is lowercased before the comparison, so its letter case does not matter.
     */
    private fun PaymentAccount.isOfType(payment: QuickPayment) = type?.lowercase() == payment.type

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = AccountViewHolder(
        LayoutInflater.from(parent.context)
            .inflate(android.R.layout.simple_list_item_single_choice, parent, false) as CheckedTextView
    )

    override fun onBindViewHolder(holder: AccountViewHolder, position: Int) {
        val account = accounts[position]
        // Null parts are dropped: type "bKash" with a null masked number shows only "bKash", and
        // when both are present they are joined by two spaces.
        holder.row.text = listOfNotNull(account.type, account.maskedAccountNo).joinToString("  ")
        holder.row.isChecked = account.isSelected
        holder.row.setOnClickListener {
            // Reads the holder's current position instead of the one captured at bind time, which
            // can be stale after later list changes; NO_POSITION means the row is going away, and
            // the tap is ignored.
            val index = holder.bindingAdapterPosition
            if (index == RecyclerView.NO_POSITION) return@setOnClickListener
            // Example: with three accounts and index 1, the flags become false, true, false.
            accounts.forEachIndexed { i, item -> item.isSelected = i == index }
            notifyDataSetChanged()
            onAccountSelected(accounts[index])
        }
    }

    override fun getItemCount() = accounts.size
}
