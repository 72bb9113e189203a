/*
 * Gives dashboard fragments lazily built shared preferences, a repository built on them, and
 * EventBus registration tied to start and stop.
 */
package com.elvotec.bingemini.screen.dashboard.fragment

import android.content.SharedPreferences
import android.preference.PreferenceManager
import androidx.fragment.app.Fragment
import com.elvotec.bingemini.AppDataSource
import com.elvotec.bingemini.AppDataSourceRepository
import com.elvotec.bingemini.network.APIInterface
import com.google.gson.Gson
import org.greenrobot.eventbus.EventBus

/**
 * A dashboard page: it gets the repository and preferences, and receives the bus's events while
 * started.
 */
abstract class BaseFragment : Fragment() {

    /**
     * Lazy because requireContext() throws before the fragment is attached.
     */
    val preferences: SharedPreferences by lazy { PreferenceManager.getDefaultSharedPreferences(requireContext()) }

    val repository: AppDataSourceRepository by lazy {
        // The same preferences object fills two of the constructor's slots.
        AppDataSourceRepository(AppDataSource(APIInterface.create()), preferences, Gson(), preferences)
    }

    override fun onStart() {
        super.onStart()
        // The check avoids EventBus's exception on double registration; subclasses need at least
        // one @Subscribe method, or register throws.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
    }

    override fun onStop() {
        // Unregisters before super.onStop, so no event reaches a fragment that is stopping.
        EventBus.getDefault().unregister(this)
        super.onStop()
    }
}
