package net.solroza.airtelsc.core

import androidx.lifecycle.ViewModel
import androidx.viewbinding.ViewBinding

/**
 * Base of the dashboard tab fragments: a CoreBaseFragment whose screens also set up their views in
 * initViews(), which runs after setupViews().
 */
abstract class BaseFragment<VM : ViewModel, VB : ViewBinding> : CoreBaseFragment<VM, VB>() {

    open fun initViews() {}

    override fun setupViews() {
        super.setupViews()
        initViews()
    }
}
