/*
 * Turns each request object posted to sportsPageApiDataLiveData into a repository call and exposes
 * the result as resultLiveData, so observers see only the result for the latest request.
 */
package com.elvotec.bingemini.screen.dashboard.fragment.sports

import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import com.elvotec.bingemini.AppDataSourceRepository
import com.elvotec.bingemini.model.SportsPageApiData
import com.elvotec.bingemini.network.Result

class SportsFragmentViewModel(
    private val repository: AppDataSourceRepository,
    val prefManager: SharedPreferences, ) : ViewModel() {

    val sportsPageApiDataLiveData = MutableLiveData<SportsPageApiData>()

    val resultLiveData: LiveData<Result<SportsPageApiData>> = sportsPageApiDataLiveData.switchMap {
        // Reads the value that was just posted, which is the same as the lambda's argument.
        repository.getSportsPageApiData(sportsPageApiDataLiveData.value!!)
    }

}
