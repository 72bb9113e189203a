/*
 * Works as a mediator observer callback that places the emitted value p1 last, after the current
 * values of thisCombine and other1. If either of those is null, the result is left unchanged.
 */
package net.solroza.airtelsc.utils

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

class Combine5Handler(private val thisCombine: LiveData<Any>,
                      private val other1: LiveData<Any>,
                      private val result: MediatorLiveData<Any>,
                      private val combiner: (Any?, Any?, Any?) -> Any?) : (Any?) -> Unit {

  override fun invoke(p1: Any?) {
    val otherThing1 = thisCombine.value ?: return
    val otherThing2 = other1.value ?: return

    result.value = combiner(otherThing1, otherThing2, p1)
  }

}
