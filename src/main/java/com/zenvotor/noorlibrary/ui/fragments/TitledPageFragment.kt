package com.zenvotor.noorlibrary.ui.fragments

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.zenvotor.noorlibrary.callbacks.DetailsCallBack

/**
 * A page of DetailsActivity whose toolbar shows the "pageTitle" argument; DetailsActivity calls
 * updateToolbarForThisFragment when the page comes back on top.
 */
abstract class TitledPageFragment : Fragment() {

    protected val detailsCallback: DetailsCallBack?
        get() = activity as? DetailsCallBack

    protected open fun pageTitle(): String? = arguments?.getString("pageTitle")

    override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        updateToolbarForThisFragment()
    }

    fun updateToolbarForThisFragment() {
        pageTitle()?.let { detailsCallback?.setTitle(it) }
    }
}
