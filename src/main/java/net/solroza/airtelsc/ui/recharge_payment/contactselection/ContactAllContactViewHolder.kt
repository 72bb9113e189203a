/*
 * Shows one row in the all-contacts list, with a name, an uppercase initial, and either the single
 * number or a collapsible inner list of numbers. bind fills the row, and the More button toggles
 * the inner list while animating its arrow. Taps from the inner adapter, or from the whole row, go
 * to the callback set through setOnNumberClickListener. The expanded flag tracks which way the
 * arrow points and is reset when a single-number contact is bound.
 */
package net.solroza.airtelsc.ui.recharge_payment.contactselection

import android.animation.ObjectAnimator
import android.view.View
import android.widget.ImageView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import net.solroza.airtelsc.databinding.ContactItemBinding
import net.solroza.airtelsc.R
import net.solroza.airtelsc.custom_view.RecyclerDividerDecoration
import net.solroza.airtelsc.model.contact_selection.Contact

class ContactAllContactViewHolder(val binding: ContactItemBinding) :
    RecyclerView.ViewHolder(binding.root) {


  /**
   * The inner adapter reads onNumberClick at tap time, so a listener set after construction still
   * receives the number.
   */
  private val numberAdapter = ContactNumberAdapter { number ->
    onNumberClick?.invoke(number)
  }


  private var onNumberClick: ((String) -> Unit)? = null

  var expanded = false

  init {
    // setup inner number recycleview
    binding.rvContactNumber.layoutManager = LinearLayoutManager(binding.root.context)
    binding.rvContactNumber.adapter = numberAdapter
    // expand or collapse the number list
    binding.buttonMore.setOnClickListener {


      if (binding.rvContactNumber.visibility == View.VISIBLE) {
        binding.rvContactNumber.visibility = View.GONE
      } else {
        binding.rvContactNumber.visibility = View.VISIBLE
      }
      rotateArrow(binding.buttonMore)

    }
  }

  fun bind(contact: Contact) {
    binding.tvContactName.text = contact.name
    binding.tvContactNumber.text = contact.numbers.toString()
    // An empty name gives an empty initial instead of an exception.
    val initial = contact.name.firstOrNull()?.toString()?.uppercase().orEmpty()
    binding.tvInitial.text = initial
    if (contact.numbers.size > 1) {
      binding.buttonMore.visibility = View.VISIBLE
      binding.tvContactNumber.visibility = View.GONE
      numberAdapter.setNumbers(contact.numbers)

      val ctx =
          ResourcesCompat.getDrawable(
              itemView.resources,
              R.drawable.recyclerview_divider_delete_acc,
              itemView.context.theme
          )

      // Holders are recycled and bind runs on each reuse, so the divider is added only when none
      // exists yet.
      if (ctx != null && binding.rvContactNumber.itemDecorationCount == 0)
        binding.rvContactNumber.addItemDecoration(RecyclerDividerDecoration(ctx))

    } else {
      binding.buttonMore.visibility = View.GONE
      binding.rvContactNumber.visibility = View.GONE
      binding.buttonMore.rotation = 0f
      expanded = false
      binding.tvContactNumber.visibility = View.VISIBLE
      binding.tvContactNumber.text = contact.numbers[0]
    }
    // Single-number rows are clickable as a whole. Multi-number rows clear the row listener so a
    // recycled holder does not keep the previous contact's click.
    if (contact.numbers.size <= 1) {
      binding.root.setOnClickListener {
        onNumberClick?.invoke(contact.numbers[0])
      }
    } else {
      binding.root.setOnClickListener(null)
    }
  }

  private fun rotateArrow(view: View) {
    // Example: when collapsed (expanded false), the arrow animates from 0 to 180 degrees over 500
    // ms. expanded then becomes true, so the next tap animates it from 180 back to 0.
    val rotationAngle = if (expanded) 180f else 0f
    val endAngle = if (expanded) 0f else 180f
    ObjectAnimator.ofFloat(
        view, View.ROTATION,
        rotationAngle,
        endAngle
    ).apply {
      duration = 500
      start()
    }
    expanded = !expanded
  }

  fun setOnNumberClickListener(onNumberClick: (String) -> Unit) {
    this.onNumberClick = onNumberClick

  }
}
