package net.solroza.airtelsc.core

import androidx.lifecycle.ViewModel
import androidx.viewbinding.ViewBinding

/** A CoreBaseFragment whose screen names its binding factory inflateViewBinding(). */
abstract class BaseBindingFragment<VM : ViewModel, VB : ViewBinding> : CoreBaseFragment<VM, VB>() {

    abstract fun inflateViewBinding(): VB

    override fun createBinding(): VB = inflateViewBinding()
}
