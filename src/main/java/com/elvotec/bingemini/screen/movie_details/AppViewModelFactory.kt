/*
 * Builds every view model that the app asks for with a repository and shared preferences, passing
 * both values unchanged to each constructor. create picks the constructor by exact class equality,
 * so a subclass of a listed view model does not match. Any class not listed throws
 * IllegalArgumentException. The result is cast to T without a check, which only holds because each
 * branch builds the class it matched.
 */
package com.elvotec.bingemini.screen.movie_details

import android.content.SharedPreferences
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.elvotec.bingemini.AppDataSourceRepository
import com.elvotec.bingemini.screen.dashboard.fragment.sports.SportsFragmentViewModel
import com.elvotec.bingemini.screen.more_products.MoreProductsActivityVM
import com.elvotec.bingemini.screen.subscription.PackageSubscriptionViewModel
import com.elvotec.bingemini.screen.subscription.SubscriptionPackListActivityVM
import com.elvotec.bingemini.screen.subscription.base.BasePaymentViewModel
import com.elvotec.bingemini.screen.subscription.dob.DobPaymentViewModel
import com.elvotec.bingemini.screen.tv_details.WatchTvFragmentViewModel

/**
 * One factory instance hands the same repository and SharedPreferences to every view model it
 * creates.
 */
class AppViewModelFactory(
    private val repository: AppDataSourceRepository,
    private val appPreference: SharedPreferences
) :
    ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return when {
            // Each branch compares against one concrete class with ==, so the order of the
            // branches does not change the result.
            modelClass == MovieDetailsActivityVM::class.java -> {
                MovieDetailsActivityVM(repository,appPreference)
            }
            modelClass == WatchTvFragmentViewModel::class.java -> {
                WatchTvFragmentViewModel(repository,appPreference)
            }
            modelClass == SubscriptionPackListActivityVM::class.java -> {
                SubscriptionPackListActivityVM(repository,appPreference)
            }
            modelClass == DobPaymentViewModel::class.java -> {
                DobPaymentViewModel(repository,appPreference)
            }
            modelClass == BasePaymentViewModel::class.java -> {
                BasePaymentViewModel(repository,appPreference)
            }
            modelClass == SportsFragmentViewModel::class.java -> {
                SportsFragmentViewModel(repository,appPreference)
            }
            modelClass == MoreProductsActivityVM::class.java -> {
                MoreProductsActivityVM(repository,appPreference)
            }
            modelClass == PackageSubscriptionViewModel::class.java -> {
                PackageSubscriptionViewModel(repository,appPreference)
            }

            else -> throw IllegalArgumentException("ViewModel create failed!")
        } as T
    }
}
