/*
 * Hands a ViewModelProvider the player-control view model, built around one
 * PlayerControlRepository.
 */
package com.zenvotor.noorlibrary.viewModel.common

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zenvotor.noorlibrary.data.repository.PlayerControlRepository
import com.zenvotor.noorlibrary.viewModel.quran.PlayerControlViewModel

class PlayerControlViewModelFactory(private val repository: PlayerControlRepository) : ViewModelProvider.Factory {
    /**
     * Every create call returns a new PlayerControlViewModel whatever modelClass names, so the
     * cast to T is unchecked.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = PlayerControlViewModel(repository) as T
}
