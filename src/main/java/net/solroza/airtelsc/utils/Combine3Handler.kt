/*
 * Acts as a MediatorLiveData observer callback. When its own source emits p1, it passes p1 as the
 * first combiner argument, along with the current values of other1 and other2. If either of those
 * is null, nothing is posted.
 */
package net.solroza.airtelsc.utils

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

class Combine3Handler(private val other1: LiveData<Any>,
                      private val other2: LiveData<Any>,
                      private val result: MediatorLiveData<Any>,
                      private val combiner: (Any?, Any?, Any?) -> Any?) : (Any?) -> Unit {

  override fun invoke(p1: Any?) {
    val otherThing1 = other1.value ?: return
    val otherThing2 = other2.value ?: return

    result.value = combiner(p1, otherThing1, otherThing2)
  }

}
