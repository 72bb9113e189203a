package com.zenvotor.noorlibrary.viewModel.common

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zenvotor.noorlibrary.data.prefs.AppPreference
import com.zenvotor.noorlibrary.model.common.ContentSetting
import common.ContentSettingState
import listeners.ContentSettingChange

/** The content settings shared by the pages of one activity; an update tells them to redraw. */
class ContentSettingViewModel : ViewModel() {

    val contentSettingLiveData = MutableLiveData<ContentSettingState>()

    /** The Qurbani pages' view of the changes. */
    @JvmName("contentSettingChanges")
    fun getContentSettingLiveData(): LiveData<ContentSettingChange> = contentSettingLiveData.map { ContentSettingChange.Changed }

    /** Keeps [setting] and tells the observers (from any thread). */
    fun update(setting: ContentSetting) {
        AppPreference.saveContentSetting(setting)
        contentSettingLiveData.postValue(ContentSettingState.Updated)
    }
}

class ContentSettingViewModelFactory : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = ContentSettingViewModel() as T
}
