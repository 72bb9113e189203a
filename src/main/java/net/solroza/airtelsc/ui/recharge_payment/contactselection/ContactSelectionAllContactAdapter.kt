/*
 * Lists contacts for the picker by binding each one to a ContactAllContactViewHolder. Any number a
 * holder reports is passed to the recharge callback. setContacts replaces the whole list and
 * redraws every row.
 */
package net.solroza.airtelsc.ui.recharge_payment.contactselection

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import net.solroza.airtelsc.databinding.ContactItemBinding
import net.solroza.airtelsc.model.contact_selection.Contact

class ContactSelectionAllContactAdapter : RecyclerView.Adapter<ContactAllContactViewHolder>() {

  private var contacts: List<Contact> = emptyList()

  private var onRechargeClick: ((String) -> Unit)? = null

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContactAllContactViewHolder {
    val inflater = LayoutInflater.from(parent.context)
    val binding = ContactItemBinding.inflate(inflater, parent, false)
    val holder = ContactAllContactViewHolder(binding)
    // The holder's listener reads onRechargeClick at tap time, so setOnRechargeClickListener may
    // be called before or after holders exist.
    holder.setOnNumberClickListener { contact ->
      onRechargeClick?.invoke(contact)
    }
    return holder
  }

  fun setContacts(contacts: List<Contact>) {
    this.contacts = contacts
    notifyDataSetChanged()
  }

  override fun onBindViewHolder(holder: ContactAllContactViewHolder, position: Int) {
    // Positions come from getItemCount, so they always index inside the current list.
    val contact = contacts[position]
    holder.bind(contact)
  }

  override fun getItemCount(): Int {
    return contacts.size
  }

  fun setOnRechargeClickListener(onRechargeClick: (String) -> Unit) {
    this.onRechargeClick = onRechargeClick
  }

}
