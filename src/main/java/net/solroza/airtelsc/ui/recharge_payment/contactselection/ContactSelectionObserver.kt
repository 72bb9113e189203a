/*
 * Wraps a lambda as a LiveData Observer that invokes it with each value the observed LiveData
 * emits.
 */
package net.solroza.airtelsc.ui.recharge_payment.contactselection

import androidx.lifecycle.Observer

class ContactSelectionObserver<T>(private val function: (T) -> Unit) : Observer<T> {
  override fun onChanged(value: T) {
    function.invoke(value)
  }
}
