/*
 * A Hilt-injected ViewModel that exposes an AccountRepository and declares no state or methods of
 * its own.
 */
package com.evnorex.robi_airtel_super_app.ui.features.do_not_disturb

import androidx.lifecycle.ViewModel
import com.evnorex.robi_airtel_super_app.data.repository.AccountRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class DoNotDisturbViewModel @Inject constructor(
    val accountRepository: AccountRepository,
) : ViewModel()
