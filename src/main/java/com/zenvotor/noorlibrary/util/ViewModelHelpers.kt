/*
 * Turns a one-argument ViewModel constructor into a function that, for each argument, returns a
 * NewInstanceFactory whose create calls that constructor and casts the result unchecked to the
 * requested class.
 */
package com.zenvotor.noorlibrary.util

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

fun <T : ViewModel, A> singleArgViewModelFactory(constructor: (A) -> T): (A) -> ViewModelProvider.NewInstanceFactory {
    return { arg: A ->
        object : ViewModelProvider.NewInstanceFactory() {
            @Suppress("UNCHECKED_CAST")
            override fun <V : ViewModel> create(modelClass: Class<V>): V {
                return constructor(arg) as V
            }
        }
    }
}
