package com.zenvotor.noorlibrary.viewModel

import androidx.lifecycle.ViewModel
import com.zenvotor.noorlibrary.data.repository.PrayerLearningRepository

/** The prayer-learning screens' view model over their repository. */
class PrayerLearningViewModel(private val repository: PrayerLearningRepository) : ViewModel()
