/*
 * Hilt-injected ViewModel whose only member is the public VasRepository passed in through its
 * constructor; it keeps no state of its own.
 */
package com.evnorex.robi_airtel_super_app.ui.features.vas.details.success

import androidx.lifecycle.ViewModel

import com.evnorex.robi_airtel_super_app.data.repository.VasRepository

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

@HiltViewModel
class VasSubscribeSuccessViewModel @Inject constructor(val repository: VasRepository) : ViewModel()
