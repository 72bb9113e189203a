/*
 * Hilt-injectable ViewModel with no dependencies, state or behaviour of its own.
 */
package com.evnorex.robi_airtel_super_app.ui.viewmodels

import androidx.lifecycle.ViewModel

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

@HiltViewModel
class ContactViewModel @Inject constructor() : ViewModel()
