/*
 * Holds the injected PackageRepository that the gift OTP helpers reach for provisioning calls.
 */
package com.evnorex.robi_airtel_super_app.ui.features.pack_details.gift.otp

import androidx.lifecycle.ViewModel

import com.evnorex.robi_airtel_super_app.data.repository.PackageRepository

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

/**
 * Hilt builds it with the repository.
 */
@HiltViewModel
class PackGiftOtpViewModel @Inject constructor(
    val packageRepository: PackageRepository
) : ViewModel()
