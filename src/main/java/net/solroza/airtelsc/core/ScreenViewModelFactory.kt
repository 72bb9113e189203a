package net.solroza.airtelsc.core

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * The factory of a legacy screen whose own view model takes repositories over the legacy API client: [create] builds
 * [own]; any other model goes to [others] when given (the tabs' shared models), else [create] serves it too.
 */
fun screenViewModelFactory(
    own: Class<out ViewModel>,
    others: ViewModelProvider.Factory? = null,
    create: () -> ViewModel
): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        if (others != null && modelClass != own) others.create(modelClass) else create() as T
}
