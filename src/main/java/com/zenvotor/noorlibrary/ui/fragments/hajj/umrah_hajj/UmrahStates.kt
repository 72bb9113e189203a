/*
 * Defines the states of two requests: the Umrah package list and the Umrah payment history. Each
 * can be Loading, Success holding the Resource reply, or Error holding an optional message.
 */
package com.zenvotor.noorlibrary.ui.fragments.hajj.umrah_hajj

import com.zenvotor.noorlibrary.data.rest.Resource
import com.zenvotor.noorlibrary.model.umrah_hajj.CheckUmrahReg
import com.zenvotor.noorlibrary.model.umrah_hajj.UmrahHajjModel

/** The Umrah package list request. */
sealed class UmrahPackListState {
    object Loading : UmrahPackListState()
    /**
     * The whole Resource is kept, so consumers read both its data and its other fields from it.
     */
    data class Success(val resource: Resource<UmrahHajjModel>) : UmrahPackListState()
    data class Error(val message: String?) : UmrahPackListState()
}

/** The Umrah payment history request. */
sealed class UmrahHajjState {
    object Loading : UmrahHajjState()
    /**
     * Holds the Resource reply from the payment history request.
     */
    data class Success(val response: Resource<CheckUmrahReg>) : UmrahHajjState()
    data class Error(val message: String?) : UmrahHajjState()
}
