/*
 * A Hilt-injected view model that only holds the account repository for other code to use and has
 * no logic of its own.
 */
package com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.accounts_tab

import androidx.lifecycle.ViewModel

import com.evnorex.robi_airtel_super_app.data.repository.AccountRepository

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

@HiltViewModel
class AddAccountViewModel @Inject constructor(
    val accountRepository: AccountRepository,
) : ViewModel()
