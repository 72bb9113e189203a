/*
 * Wraps a one-argument function as a LiveData Observer that forwards each value to it. Equality
 * and hashing follow the wrapped function, so two wrappers around the same function compare equal.
 */
package net.solroza.airtelsc.ui.confirm_purchase

import androidx.lifecycle.Observer
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionAdapter

class LiveDataObserver(private val function: Function1<Any?, Unit>) : Observer<Any?>, FunctionAdapter {


    override fun onChanged(t: Any?) {
        function.invoke(t)
    }

    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter &&
                this.functionDelegate == other.functionDelegate
    }

    override fun getFunctionDelegate() = function

    override fun hashCode() = function.hashCode()


}
